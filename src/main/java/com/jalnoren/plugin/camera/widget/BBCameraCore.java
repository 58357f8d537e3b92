package com.jalnoren.plugin.camera.widget;

import android.app.Activity;
import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: opens and releases the camera, chooses its sizes
 */
public class BBCameraCore {
    /** Largest difference of aspect ratio still taken as the same */
    private static final double ASPECT_TOLERANCE = 0.1;

    /**
     * The one open camera, shared by all callers. It is null when none is open or opening failed,
     * and mCameraFacing is kept in step with it.
     */
    private static Camera mCamera;
    /** Facing of the open camera (0 back, 1 front), -1 when none is open */
    private static int mCameraFacing = -1;

    /** The open camera; with none open, opens the one CAMERA_FACE names (2 front, else back); null if it cannot. */
    public static Camera getCameraInstance() {
        // A camera is opened only when none is open. A later call returns the same camera even if
        // CAMERA_FACE has changed since.
        if (mCamera == null) {
            if (BBConst.CAMERA_FACE == 2) {
                openFrontCamera();
            } else {
                openBackCamera();
            }
        }
        return mCamera;
    }

    public static void openBackCamera() {
        open(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public static void openFrontCamera() {
        open(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    private static void open(int facing) {
        int id = findCamera(facing);
        try {
            // With no camera of this facing, Camera.open is not called and mCamera becomes null.
            mCamera = id == -1 ? null : Camera.open(id);
        } catch (RuntimeException e) {
            // in use by another app, or no permission
            e.printStackTrace();
            mCamera = null;
        }
        // Set after the open, so the facing is -1 whenever mCamera is null, including after a
        // failed open.
        mCameraFacing = mCamera == null ? -1 : facing;
    }

    /** Id of the first camera with this facing, -1 if there is none */
    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                // Ids are checked in order, so with two cameras of one facing the lower id wins.
                return i;
            }
        }
        return -1;
    }

    public static boolean isCameraNull() {
        return mCamera == null;
    }

    /** Called once the camera has been released */
    public static void setCameraNull() {
        // Both fields are cleared together so isCameraNull and getCurrentCameraFacing agree. The
        // release itself is left to the caller.
        mCamera = null;
        mCameraFacing = -1;
    }

    /**
     * act is not read here. A camera of either facing counts.
     */
    public static boolean hasCamera(Activity act) {
        return Camera.getNumberOfCameras() > 0;
    }

    /** Switching needs both a back and a front camera */
    public static boolean canSwitchCamera(Activity act) {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_BACK) != -1
                && findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT) != -1;
    }

    /** 0 back, 1 front, -1 when no camera is open */
    public static int getCurrentCameraFacing() {
        return mCameraFacing;
    }

    /** Of the sizes with the aspect ratio of w:h (all sizes if none has it), the one whose height is nearest h. */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        Camera.Size optimal = null;
        for (Camera.Size size : sameRatio(sizes, w, h)) {
            // Strict < keeps the earlier of two sizes that are equally near. Example: for h 720,
            // heights 720 and 1080 give the 720 one. An empty list gives null.
            if (optimal == null || Math.abs(size.height - h) < Math.abs(optimal.height - h)) {
                optimal = size;
            }
        }
        return optimal;
    }

    /**
     * Of the sizes with the aspect ratio of w:h (all sizes if none has it), the smallest that covers
     * w x h; the largest if none covers it.
     */
    public static Camera.Size getOptimalPictureSize(List<Camera.Size> sizes, int w, int h) {
        Camera.Size smallestCover = null;
        Camera.Size largest = null;
        for (Camera.Size size : sameRatio(sizes, w, h)) {
            int area = size.width * size.height;
            // Both sides must be covered. Example: for w 1280, h 720, size 1920x1080 covers but
            // 1024x576 does not.
            if (size.width >= w && size.height >= h
                    && (smallestCover == null || area < smallestCover.width * smallestCover.height)) {
                smallestCover = size;
            }
            if (largest == null || area > largest.width * largest.height) {
                largest = size;
            }
        }
        // An empty sizes list leaves both null, so the result is null.
        return smallestCover != null ? smallestCover : largest;
    }

    private static List<Camera.Size> sameRatio(List<Camera.Size> sizes, int w, int h) {
        List<Camera.Size> same = new ArrayList<Camera.Size>();
        for (Camera.Size size : sizes) {
            // Example: 1280:720 is about 1.778. 1920x1080 (1.778) is kept, while 1280x960 (1.333,
            // off by 0.44) is left out.
            if (Math.abs((double) size.width / size.height - (double) w / h) <= ASPECT_TOLERANCE) {
                same.add(size);
            }
        }
        // The whole list is the fallback, so a size is still chosen when none matches the ratio.
        return same.isEmpty() ? sizes : same;
    }
}
