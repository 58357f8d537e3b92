/*
 * Runs both plug-ins through one Robolectric host activity and prints what the host sees after
 * each call, with no assertions. The camera plug-in goes first: open, photograph, switch twice,
 * pause, resume and close. Then the ad plug-in adds and removes banners and takes an activity
 * result. The static helpers startHost, declareCamera, idle, surfaceCreated and focusDone play the
 * host and the device, and the plug-ins' own tests share them. The DeviceCamera shadow turns a
 * taken picture into a real JPEG. Work a plug-in posts to the main looper shows only after idle(),
 * so almost every call is followed by it.
 */
package com.jalnoren.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.bbmodule.system.jni.CallNative;
import com.jalnoren.managers.AppKeyManager;
import com.jalnoren.managers.GameCallbackManager;
import com.jalnoren.plugin.bbada003.PluginBBAdA003;
import com.jalnoren.plugin.camera.PluginCamera;
import com.jalnoren.plugin.camera.widget.BBCameraCore;
import com.jalnoren.umeng.BBUmengAnalytics;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * The plug-in host's part for both plug-ins, printing what the host sees:
 * mvn -q test -Dtest=PluginExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PluginExample.DeviceCamera.class)
public class PluginExample {

    @Test
    public void run() {
        Activity activity = startHost();
        // A back camera at id 0 and a front one at id 1, so hasCamera and canSwitchCamera both
        // print true.
        declareCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        declareCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);

        PluginCamera camera = new PluginCamera();
        camera.setActivity(activity);
        camera.onCreate();
        System.out.println("hasCamera " + camera.hasCamera() + ", canSwitchCamera " + camera.canSwitchCamera());
        camera.openCamera(1, 0, 0);
        idle();
        // The surface is created by hand after the looper has run, as a device would do once the
        // view is on screen; the preview runs after that.
        surfaceCreated(activity);
        System.out.println("openCamera(1): content " + children(activity) + ", position " + camera.getCamarePosition()
                + ", renderer transparent " + Cocos2dxRenderer.transparent);
        camera.photograph(0, 0, null);
        idle();
        // focusDone answers the autofocus callback on the current camera; only after it and
        // another idle() does the photograph callback show up in GameCallbackManager.received.
        focusDone();
        idle();
        // The last callback reads "PHOTOGRAPH_CALLBACK GLOBAL_PHOTOGRAPH_PATH=<path>", so the text
        // after the first '=' is the saved file.
        String path = GameCallbackManager.received.get(GameCallbackManager.received.size() - 1);
        Bitmap pic = BitmapFactory.decodeFile(path.substring(path.indexOf('=') + 1));
        System.out.println("photograph: " + path + " (" + pic.getWidth() + "x" + pic.getHeight() + ", game 800x480)");
        // Each switch toggles the position, here from 1 to 2 and then back to 1.
        camera.switchCamera(0);
        idle();
        System.out.println("switchCamera(0): position " + camera.getCamarePosition());
        camera.switchCamera(0);
        idle();
        System.out.println("switchCamera(0): position " + camera.getCamarePosition());
        // Kept before pausing, so the released check looks at the camera that was open rather than
        // whatever getCameraInstance returns afterwards.
        Camera device = BBCameraCore.getCameraInstance();
        camera.onPause();
        idle();
        System.out.println("onPause: released " + shadowOf(device).isReleased());
        camera.onResume();
        idle();
        // Resume puts in a camera view again, and its surface has to be created again before it
        // previews.
        surfaceCreated(activity);
        System.out.println("onResume: content " + children(activity) + ", previewing " + shadowOf(BBCameraCore.getCameraInstance()).isPreviewing());
        device = BBCameraCore.getCameraInstance();
        camera.closeCamera();
        idle();
        System.out.println("closeCamera: released " + shadowOf(device).isReleased() + ", open " + camera.isCameraOpen()
                + ", renderer transparent " + Cocos2dxRenderer.transparent);

        PluginBBAdA003 ad = new PluginBBAdA003();
        ad.setActivity(activity);
        ad.onCreate();
        ad.addAd(4);
        System.out.println("addAd(4): content " + children(activity));
        ad.removeAd();
        System.out.println("removeAd: content " + children(activity));
        ad.addAd(2);
        System.out.println("addAd(2): content " + children(activity));
        ad.removeAd();
        // Request code 8405 makes the plug-in send one analytics event and post one native
        // message, which the two recorders then print.
        ad.onActivityResult(8405, Activity.RESULT_OK, null);
        System.out.println("onActivityResult(8405): analytics " + BBUmengAnalytics.get().sent + ", native " + CallNative.posted);
    }

    /** The host fills in its values and shows the game in a new activity. */
    public static Activity startHost() {
        // App and AppKeyManager are shared singletons, so every test that starts a host gets the
        // same values set here.
        App app = App.get();
        app.channel = "example";
        app.gameWidth = 1280;
        app.gameHight = 720;
        app.baseWidth = 800;
        app.baseHeight = 480;
        // The ad plug-in reads these keys; buildAdView02 returns null while mBaiduAppId is null,
        // as the ad test shows.
        app.METADATA.putString("and_gdt_appid", "gdt-app");
        app.METADATA.putString("and_gdt_bannerposid", "gdt-banner");
        AppKeyManager.get().mBaiduAdAppId = "baidu-space";
        AppKeyManager.get().mBaiduAppId = "baidu-app";
        // The recorders are static lists, so they are emptied here or entries from an earlier test
        // would count.
        GameCallbackManager.received.clear();
        BBUmengAnalytics.get().sent.clear();
        CallNative.posted.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain View stands for the game's view; the camera plug-in puts its container beneath
        // it at index 0, and the banner is added after it.
        activity.setContentView(new View(activity));
        return activity;
    }

    public static void declareCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        // Registered with the shadow camera so that the plug-in counts and opens it like a
        // device's camera.
        ShadowCamera.addCameraInfo(id, info);
    }

    public static void idle() {
        // Runs every task posted to the main looper that is due now; tasks posted with a delay
        // still wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device creates the surface of each camera view on screen that still listens to it. */
    public static void surfaceCreated(Activity activity) {
        // Takes the content's first child as the camera container and casts each of its children
        // to SurfaceView.
        ViewGroup container = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < container.getChildCount(); i++) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) container.getChildAt(i)).getFakeSurfaceHolder();
            // Iterates over a copy, so a callback that adds or removes holder callbacks while it
            // runs does not disturb the loop.
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
            }
        }
    }

    /** The device reports the focus it was asked for. */
    public static void focusDone() {
        Camera device = BBCameraCore.getCameraInstance();
        // Reports focus success on the camera that is open now, which lets a pending picture go
        // ahead.
        shadowOf(device).invokeAutoFocusCallback(true, device);
    }

    private static String children(Activity activity) {
        StringBuilder text = new StringBuilder();
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // Each content child is listed by simple class name; a group with children adds its
            // child count and its first child's name, as in "Name(1 BBCameraView)".
            text.append(i == 0 ? "[" : ", ").append(child.getClass().getSimpleName());
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0) {
                text.append("(").append(((ViewGroup) child).getChildCount()).append(" ")
                        .append(((ViewGroup) child).getChildAt(0).getClass().getSimpleName()).append(")");
            }
        }
        return text.append("]").toString();
    }

    /** A device camera: the picture is a JPEG of the picture size set in the parameters. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The JPEG's size comes from the parameters the plug-in set, so tests can check how
            // the plug-in scales it; in PluginCameraTest it is 800x600.
            Camera.Size size = camera.getParameters().getPictureSize();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The shutter callback runs before the JPEG one, both at once on the calling thread;
            // the raw callback is never called.
            shutter.onShutter();
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }
}
