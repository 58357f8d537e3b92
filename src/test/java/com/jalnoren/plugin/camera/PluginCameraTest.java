/*
 * Checks the camera plug-in on a PluginExample host whose device has a back camera at id 0. Only
 * tests that open or switch declare the front camera at id 1. open() follows the device's order:
 * open camera 1, run the looper, then create the view's surface. Photograph tests take the picture
 * through the DeviceCamera shadow and read the file saved at jalnoren/camera/pic.jpg under
 * external storage. tearDown closes the camera and runs the looper after every test, so no test
 * leaves a camera open for the next.
 */
package com.jalnoren.plugin.camera;

import static com.jalnoren.plugin.PluginExample.declareCamera;
import static com.jalnoren.plugin.PluginExample.focusDone;
import static com.jalnoren.plugin.PluginExample.idle;
import static com.jalnoren.plugin.PluginExample.surfaceCreated;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;

import com.jalnoren.managers.GameCallbackManager;
import com.jalnoren.plugin.PluginExample;
import com.jalnoren.plugin.camera.widget.BBCameraCore;
import com.jalnoren.plugin.camera.widget.BBCameraView;
import com.jalnoren.plugin.camera.widget.BBConst;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PluginExample.DeviceCamera.class)
public class PluginCameraTest {
    private Activity activity;
    private PluginCamera plugin;

    @Before
    public void setUp() {
        activity = PluginExample.startHost();
        declareCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        plugin = new PluginCamera();
        plugin.setActivity(activity);
        plugin.onCreate();
    }

    @After
    public void tearDown() {
        plugin.closeCamera();
        idle();
    }

    private void open() {
        declareCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        plugin.openCamera(1, 0, 0);
        idle();
        surfaceCreated(activity);
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void hasCameraAndCanSwitchCameraFollowTheDeclaredCameras() {
        assertTrue(plugin.hasCamera());
        // With only the back camera declared there is nothing to switch to.
        assertFalse(plugin.canSwitchCamera());
        declareCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // The answer is read from the declared cameras on each call, so declaring the front one
        // later turns it true without reopening.
        assertTrue(plugin.canSwitchCamera());
    }

    @Test
    public void openCameraShowsThePreviewBeneathTheGame() {
        open();
        ViewGroup bottom = (ViewGroup) content().getChildAt(0);
        // Two children: a container at index 0 holding the camera view, beneath the game's view at
        // index 1.
        assertEquals(2, content().getChildCount());
        assertTrue(bottom.getChildAt(0) instanceof BBCameraView);
        assertTrue(bottom.getChildAt(0).isShown());
        assertTrue(shadowOf(BBCameraCore.getCameraInstance()).isPreviewing());
    }

    @Test
    public void switchCameraTogglesBackAndFront() {
        open();
        plugin.switchCamera(0);
        idle();
        // Each switch toggles the position between 1 and 2.
        assertEquals(2, plugin.getCamarePosition());
        plugin.switchCamera(0);
        idle();
        assertEquals(1, plugin.getCamarePosition());
    }

    @Test
    public void photographSavesThePictureCoveringTheGameAndCallsBack() {
        open();
        plugin.photograph(0, 0, null);
        idle();
        focusDone();
        idle();
        File pic = new File(Environment.getExternalStorageDirectory(), "jalnoren/camera/pic.jpg");
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the stored width and height are read and no bitmap is
        // built.
        BitmapFactory.decodeFile(pic.getPath(), size);
        // picture 800x600, decoded at half size, scaled by 2 to cover 800x480
        assertEquals(800, size.outWidth);
        assertEquals(600, size.outHeight);
        // The callback sent to the game carries the saved file's path after the '='.
        assertEquals("PHOTOGRAPH_CALLBACK GLOBAL_PHOTOGRAPH_PATH=" + pic.getPath(),
                GameCallbackManager.received.get(GameCallbackManager.received.size() - 1));
    }

    @Test
    public void photographBeforeThePreviewWaitsForItAndASecondPhotographIsTakenToo() {
        BBConst.canAutoFocus = false;
        declareCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        plugin.openCamera(1, 0, 0);
        // The photograph is asked for before the looper has run and before the surface exists; the
        // test expects it to wait for the preview and not be lost.
        plugin.photograph(0, 0, null);
        idle();
        surfaceCreated(activity);
        // Moves the looper clock 100 ms on, so tasks posted with a delay up to then also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        focusDone();
        idle();
        plugin.photograph(0, 0, null);
        idle();
        focusDone();
        idle();
        // startHost emptied the list, so exactly two callbacks means both photographs were taken
        // and reported.
        assertEquals(2, GameCallbackManager.received.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // there, as on a device, a bitmap scaled by one is the same bitmap
    public void photographAlreadyAtTheGameSizeIsSavedUnscaled() throws IOException {
        // The BBConst sizes are static and shared by every test, so the finally block sets them
        // back to 800x480 even if a step throws.
        BBConst.GAMEVIEW_WIDTH = 400;
        BBConst.GAMEVIEW_HEIGHT = 300;
        try {
            open();
            plugin.photograph(0, 0, null);
            idle();
            focusDone();
            idle();
        } finally {
            BBConst.GAMEVIEW_WIDTH = 800;
            BBConst.GAMEVIEW_HEIGHT = 480;
        }
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        try (FileInputStream pic = new FileInputStream(new File(Environment.getExternalStorageDirectory(), "jalnoren/camera/pic.jpg"))) {
            BitmapFactory.decodeStream(pic, null, size);
        }
        // picture 800x600, decoded at half size, is the game's 400x300 already
        assertEquals(400, size.outWidth);
        assertEquals(300, size.outHeight);
    }

    @Test
    public void closeCameraReleasesTheCamera() {
        open();
        Camera camera = BBCameraCore.getCameraInstance();
        plugin.closeCamera();
        idle();
        // The camera fetched before closing is the one checked, not whatever getCameraInstance
        // returns now.
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(plugin.isCameraOpen());
        // Only the game's view is left, because the container goes with the camera.
        assertEquals(1, content().getChildCount());
    }

    @Test
    public void pauseReleasesAndResumeAddsTheCameraAgain() {
        open();
        Camera camera = BBCameraCore.getCameraInstance();
        plugin.onPause();
        idle();
        assertTrue(shadowOf(camera).isReleased());
        plugin.onResume();
        idle();
        surfaceCreated(activity);
        ViewGroup bottom = (ViewGroup) content().getChildAt(0);
        // One camera view after resume: the paused view was replaced, not joined by a second one.
        assertEquals(1, bottom.getChildCount());
        // assertSame on the class checks the exact type, so a subclass would fail.
        assertSame(BBCameraView.class, bottom.getChildAt(0).getClass());
        assertTrue(shadowOf(BBCameraCore.getCameraInstance()).isPreviewing());
    }
}
