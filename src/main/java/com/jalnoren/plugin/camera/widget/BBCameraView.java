/*
 * Shows the preview of the camera held by BBCameraCore on a SurfaceView. When the surface is
 * created or changed, the view sets the camera's rotation for the screen orientation and picks
 * sizes from the root size given to it. It then starts the preview, and creation also sets the
 * capture flags in BBConst. setRootViewSize must be called before those callbacks run.
 * surfaceDestroyed, which BBCameraUtil also calls directly, stops the preview, releases the camera
 * and nulls it in BBCameraCore.
 */
package com.jalnoren.plugin.camera.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * @Description: SurfaceView
 */
public class BBCameraView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * The constructor casts its context, so it must be given an Activity, otherwise a
     * ClassCastException is thrown.
     */
    private Activity activity;
    /**
     * The reference size for choosing preview and picture sizes. It is 0 until setRootViewSize is
     * called.
     */
    private int mRootViewWidth;
    private int mRootViewHeight;

    public BBCameraView(Context context) {
        super(context);
        activity = (Activity) context;
        // 这个回调是用来观察surface是否创建、改变或销毁的抽象方法。
        getHolder().addCallback(this);
    }
    
    /**
     * 设置摄像头预览宽高
     * 
     * @param rootViewWidth
     * @param rootViewHeight
     */
    public void setRootViewSize(int rootViewWidth, int rootViewHeight) {
        mRootViewWidth = rootViewWidth;
        mRootViewHeight = rootViewHeight;
    }
    
    /**
     * 取得RootView的宽度
     * 
     * @return
     */
    public int getRootViewWidth() {
        return mRootViewWidth;
    }
    
    /**
     * 取得RootView的高度
     * 
     * @return
     */
    public int getRootViewHeight() {
        return mRootViewHeight;
    }

    /**
     * 开启摄像头后，初始化可以显示的大小
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // get Camera parameters
            Camera.Parameters parameters = BBCameraCore.getCameraInstance().getParameters();

            // Any orientation other than landscape, including undefined, is treated as portrait.
            if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                // 如果是竖屏
                parameters.set("orientation", "portrait");
                // setDisplayOrientation turns the on-screen preview, and setRotation sets the
                // rotation recorded for the saved JPEG.
                BBCameraCore.getCameraInstance().setDisplayOrientation(90);
                parameters.setRotation(90);
            } else {
                // 如果是横屏
                parameters.set("orientation", "landscape");
                BBCameraCore.getCameraInstance().setDisplayOrientation(0);
                parameters.setRotation(0);
            }

            // Sizes are picked against the root size, not the surface's own size.
            Camera.Size previewSize = BBCameraCore.getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), mRootViewWidth, mRootViewHeight);
            Camera.Size pictureSize = BBCameraCore.getOptimalPictureSize(parameters.getSupportedPictureSizes(), mRootViewWidth, mRootViewHeight);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);

            // The parameters must be applied before the display is attached and the preview
            // starts.
            BBCameraCore.getCameraInstance().setParameters(parameters);

            BBCameraCore.getCameraInstance().setPreviewDisplay(holder);
            // 开始预览 
            BBCameraCore.getCameraInstance().startPreview();
            // 加载完成后可以拍照，此处设置可以拍照
            BBConst.safeToTakePicture = true;
            // Also frees photograph's wait loop, which polls this flag every 100 ms.
            BBConst.canAutoFocus = true;
        } catch (IOException e) {
            // If attaching the surface fails, both flags keep their old values, so a pending
            // photograph request may keep waiting.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Repeats the setup of surfaceCreated. Sizes still come from the root size, not from the
        // width and height passed in.
        try {
            // get Camera parameters
            Camera.Parameters parameters = BBCameraCore.getCameraInstance().getParameters();

            if (activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                // 如果是竖屏
                parameters.set("orientation", "portrait");
                BBCameraCore.getCameraInstance().setDisplayOrientation(90);
                parameters.setRotation(90);
            } else {
                // 如果是横屏
                parameters.set("orientation", "landscape");
                BBCameraCore.getCameraInstance().setDisplayOrientation(0);
                parameters.setRotation(0);
            }

            Camera.Size previewSize = BBCameraCore.getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), mRootViewWidth, mRootViewHeight);
            Camera.Size pictureSize = BBCameraCore.getOptimalPictureSize(parameters.getSupportedPictureSizes(), mRootViewWidth, mRootViewHeight);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);

            BBCameraCore.getCameraInstance().setParameters(parameters);

            BBCameraCore.getCameraInstance().setPreviewDisplay(holder);
            // 开始预览
            BBCameraCore.getCameraInstance().startPreview();

            // This focus pass is separate from capture. When it succeeds, the focus lock is
            // cancelled again.
            BBCameraCore.getCameraInstance().autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (success) {
                        try {
                            BBCameraCore.getCameraInstance().cancelAutoFocus();
                        } catch (Exception e) {
                            // 忽略取消对焦时的异常
                        }
                    }
                }
            });

        } catch (Exception e) {
            // 忽略设置摄像头参数时的异常
            return;
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview stops before the camera is released, and the release is followed by nulling
        // it.
        BBCameraCore.getCameraInstance().stopPreview();
        // After this, later surface events for this holder no longer reach the view, so a released
        // camera is not set up again.
        holder.removeCallback(this);
        BBCameraCore.getCameraInstance().release();
        // Makes BBCameraCore.isCameraNull true, which closeCamera, onPause and switchCamera check.
        BBCameraCore.setCameraNull();
    }

}
