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
import android.view.ViewGroup;

import com.jalnoren.managers.GameCallbackManager;
import com.jalnoren.plugin.PluginExample;
import com.jalnoren.plugin.camera.widget.BBCameraCore;
import com.jalnoren.plugin.camera.widget.BBCameraView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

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
        assertFalse(plugin.canSwitchCamera());
        declareCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        assertTrue(plugin.canSwitchCamera());
    }

    @Test
    public void openCameraShowsThePreviewBeneathTheGame() {
        open();
        ViewGroup bottom = (ViewGroup) content().getChildAt(0);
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
        BitmapFactory.decodeFile(pic.getPath(), size);
        // picture 800x600, decoded at half size, scaled by 2 to cover 800x480
        assertEquals(800, size.outWidth);
        assertEquals(600, size.outHeight);
        assertEquals("PHOTOGRAPH_CALLBACK GLOBAL_PHOTOGRAPH_PATH=" + pic.getPath(),
                GameCallbackManager.received.get(GameCallbackManager.received.size() - 1));
    }

    @Test
    public void closeCameraReleasesTheCamera() {
        open();
        Camera camera = BBCameraCore.getCameraInstance();
        plugin.closeCamera();
        idle();
        assertTrue(shadowOf(camera).isReleased());
        assertFalse(plugin.isCameraOpen());
        assertEquals(0, ((ViewGroup) content().getChildAt(0)).getChildCount());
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
        assertEquals(2, bottom.getChildCount());
        assertSame(BBCameraView.class, bottom.getChildAt(1).getClass());
        assertTrue(shadowOf(BBCameraCore.getCameraInstance()).isPreviewing());
    }
}
