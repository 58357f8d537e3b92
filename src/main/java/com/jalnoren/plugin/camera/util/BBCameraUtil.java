/*
 * Lets game code show a camera preview behind the game view, switch between the back and front
 * camera, and take pictures. Each public call only wraps its request in a Message for mHandler,
 * whose methods then do the view and camera work one at a time, in call order, on the handler's
 * Looper thread. That work shares the static isCameraOpen, the static flags in BBConst and the
 * camera held by BBCameraCore with BBCameraView and BBCameraPictureCallback. setActivity must run
 * before open, switch or photograph requests are handled. A picture's saved path comes back
 * through savePictureFinish and is passed on to the game.
 */
package com.jalnoren.plugin.camera.util;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.managers.GameCallbackManager;
import com.jalnoren.plugin.camera.widget.BBCameraCore;
import com.jalnoren.plugin.camera.widget.BBCameraPictureCallback;
import com.jalnoren.plugin.camera.widget.BBCameraView;
import com.jalnoren.plugin.camera.widget.BBConst;
import com.jalnoren.utils.ReflectUtil;

import java.io.IOException;

/**
 * @Description: 拍照功能
 */
public class BBCameraUtil implements BBCameraPictureCallback.ISavePictureCallback {

    /**
     * Set only by setActivity. The handler builds the container, the preview view and the picture
     * callback from it, so it must be set before those messages are handled.
     */
    private Activity activity;
    /**
     * Full-screen container holding the current BBCameraView. openCamera creates a new one each
     * time, and onPause empties it but keeps it in the content.
     */
    private RelativeLayout mJalnorenBottomView;
    /**
     * The preview view added last. addCameraView replaces it on every open and resume, and
     * closeCamera, onPause and switchCamera release the camera through it.
     */
    private BBCameraView mCameraView;
    /**
     * Static and shared by every caller. It is true only after an OPEN_CAMERA message has been
     * handled, and it turns false again only when CLOSE_CAMERA is handled.
     */
    private static boolean isCameraOpen;

    /**
     * Passed to takePicture so the camera can report the shutter moment; the body does nothing
     * with it.
     */
    private Camera.ShutterCallback mShutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            // 这里可以发送收声音
        }
    };

    /**
     * Created with the singleton, so messages run on the Looper of the thread that first calls
     * getInstance. Each request is finished before the next one starts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BBCameraHandlerWhat.SWITCH_CAMERA:
                    switchCamera(msg);
                    break;
                case BBCameraHandlerWhat.OPEN_CAMERA:
                    openCamera();
                    break;
                case BBCameraHandlerWhat.CLOSE_CAMERA:
                    closeCamera();
                    break;
                case BBCameraHandlerWhat.ON_RESUME:
                    onResume();
                    break;
                case BBCameraHandlerWhat.ON_PAUSE:
                    onPause();
                    break;
                case BBCameraHandlerWhat.ON_STOP:
                    onStop();
                    break;
                case BBCameraHandlerWhat.ON_DESTORY:
                    onDestory();
                    break;
                case BBCameraHandlerWhat.PHOTOGRAPH:
                    photograph();
                    break;
                case BBCameraHandlerWhat.SAVEPICTUREFINISH:
                    savePictureFinish(msg);
                    break;
            }
        }

        /** 摄像头切换 */
        private void switchCamera(Message msg) {
            // 切换摄像头
            int pos = msg.getData().getInt("pos");
            // pos为0的话就在前置和后置之间切换，如果是1和2就改成1,2
            if (pos == 0) {
                // Toggle for pos 0: a face of 1 becomes 2, and any other face, including the unset
                // -1, becomes 1 (back).
                if (BBConst.CAMERA_FACE == 1) {
                    BBConst.CAMERA_FACE = 2;
                } else {
                    BBConst.CAMERA_FACE = 1;
                }
            } else {
                // Any nonzero pos is stored as given. For values other than 1 and 2, neither open
                // branch below runs.
                BBConst.CAMERA_FACE = pos;
            }

            // When the camera is closed, only the stored face changes and nothing is reopened.
            if (mCameraView != null && isCameraOpen) {
                // The game's size is the reference for choosing preview and picture sizes from the
                // ones the camera supports.
                int rootviewWidth = App.get().gameWidth;
                int rootviewHeight = App.get().gameHight;

                // surfaceDestroyed also removes the view's holder callback. The newly opened
                // camera is therefore set up and started here, not by the view's own surface
                // callbacks.
                if (!BBCameraCore.isCameraNull()) {
                    // 释放当前摄像头
                    mCameraView.surfaceDestroyed(mCameraView.getHolder());
                    // 切换摄像头
                    if (BBConst.CAMERA_FACE == 1) {
                        BBCameraCore.openBackCamera();
                        BBConst.CAMERA_FACE = 1;
                    } else if (BBConst.CAMERA_FACE == 2) {
                        BBCameraCore.openFrontCamera();
                        BBConst.CAMERA_FACE = 2;
                    }
                }

                // The parameters are read from the camera that was just opened, because the
                // supported sizes differ between the front and back cameras.
                Camera.Parameters parameters = BBCameraCore.getCameraInstance().getParameters();
                Camera.Size previewSize = BBCameraCore.getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), rootviewWidth, rootviewHeight);
                Camera.Size pictureSize = BBCameraCore.getOptimalPictureSize(parameters.getSupportedPictureSizes(), rootviewWidth, rootviewHeight);
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                parameters.setPictureSize(pictureSize.width, pictureSize.height);

                // Parameters are applied before the display is attached and the preview starts.
                BBCameraCore.getCameraInstance().setParameters(parameters);
                try {
                    BBCameraCore.getCameraInstance().setPreviewDisplay(mCameraView.getHolder());
                    BBCameraCore.getCameraInstance().startPreview();
                } catch (IOException e) {
                    e.printStackTrace();
                    // If attaching the surface fails, the new camera is released and nulled, so
                    // isCameraNull is true until a later open.
                    BBCameraCore.getCameraInstance().release();
                    BBCameraCore.setCameraNull();
                }
            }
        }

        /** 打开摄像头 */
        private void openCamera() {
            // A new container is built on every open; closeCamera takes it out of the content again.
            mJalnorenBottomView = new RelativeLayout(activity);
            // MATCH_PARENT in both directions, so the preview can be centred over the whole
            // content area.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mJalnorenBottomView.setLayoutParams(layoutParams);
            // First child of the content, so the game is drawn over the camera picture.
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(mJalnorenBottomView, 0);

            // addCameraView runs before the flag is set. Nothing here checks isCameraOpen, so each
            // OPEN_CAMERA message adds another container.
            addCameraView();

            isCameraOpen = true;
        }

        /** 关闭摄像头 */
        private void closeCamera() {
            // Both conditions must hold. If the camera was already nulled, the container and the
            // flag are both left as they are.
            if (!BBCameraCore.isCameraNull() && isCameraOpen) {
                // Cleared first, so later resume, pause and switch messages treat the camera as
                // closed.
                isCameraOpen = false;
                mCameraView.surfaceDestroyed(mCameraView.getHolder());
                // The preview view leaves the container before the container leaves the content.
                mJalnorenBottomView.removeAllViews();
                ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(mJalnorenBottomView);
            }
        }

        /** 拍照 */
        private void photograph() {
            // Focusing and capture are started from the activity's UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Until the preview is shown and can focus, this looks again in 100 ms; the UI
                    // thread, which sets those, is not held up meanwhile.
                    if (mCameraView == null || !mCameraView.isShown() || !BBConst.canAutoFocus) {
                        // The retry goes through mHandler, so it is queued on that handler's
                        // Looper.
                        mHandler.postDelayed(this, 100);
                        return;
                    }
                    // Cleared before focusing so a second photograph request waits here until
                    // this picture is saved or surfaceCreated sets it true again.
                    BBConst.canAutoFocus = false;
                    // Capture waits for the focus result. Nothing is taken until onAutoFocus is
                    // called.
                    BBCameraCore.getCameraInstance().autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean success, Camera camera) {
                            // safeToTakePicture is set true by surfaceCreated and again after a
                            // save. Clearing it after takePicture allows one capture per saved
                            // picture.
                            if (BBConst.safeToTakePicture) {
                                // The callback gets this singleton as its ISavePictureCallback, so
                                // the saved path arrives at savePictureFinish below.
                                camera.takePicture(mShutterCallback, null, new BBCameraPictureCallback(activity, BBCameraUtil.this));
                                BBConst.safeToTakePicture = false;
                            }
                        }
                    });

                }
            });
        }

        /** 断点继续 */
        private void onResume() {
            // Each resume creates a new BBCameraView in the same container; onPause has removed the
            // previous one.
            if (isCameraOpen) {
                // Adds a new view to the container that the open step built. The view's
                // surfaceCreated then restarts the preview and the capture flags.
                addCameraView();
            }
        }

        /** 断点 */
        private void onPause() {
            // Releases the camera and removes the view, but keeps the container and isCameraOpen.
            // This lets the next resume add a view again.
            if (!BBCameraCore.isCameraNull() && isCameraOpen) {
                mCameraView.surfaceDestroyed(mCameraView.getHolder());
                mJalnorenBottomView.removeAllViews();
            }
        }

        private void onStop() {

        }

        private void onDestory() {

        }

        /** 保存图片完成 */
        private void savePictureFinish(Message msg) {

        }

        // Puts a new preview view into the container. If a camera is available, it sizes the view
        // so the picture's aspect ratio covers the whole game area.
        private void addCameraView() {
            // The constructor registers the view for its own surface callbacks, which later start
            // the preview.
            mCameraView = new BBCameraView(activity);
            mJalnorenBottomView.addView(mCameraView);
            // 判断是否能够获取相机
            if (BBCameraCore.getCameraInstance() != null) {
                int rootviewWidth = App.get().gameWidth;
                int rootviewHeight = App.get().gameHight;

                Camera.Parameters parameters = BBCameraCore.getCameraInstance().getParameters();

                // 把相机大小转换为预览框需要参照大小的比例
                Camera.Size pictureSize = BBCameraCore.getOptimalPictureSize(parameters.getSupportedPictureSizes(), rootviewWidth, rootviewHeight);
                // Scale factors that would fit the picture's width and its height to the game
                // size.
                float widthPicturePro = (float) rootviewWidth / pictureSize.width;
                float heightPicturePro = (float) rootviewHeight / pictureSize.height;

                // 取比较大的比例
                float newPro = 0f;
                // Taking the larger factor makes the view cover the game area. For a 1280x720 game
                // and a 1600x1200 picture, the factors are 0.8 and 0.6. With 0.8 the view is
                // 1280x960, centred, so it spreads 120 px past the top and bottom edges.
                if (widthPicturePro > heightPicturePro) {
                    newPro = widthPicturePro;
                } else {
                    newPro = heightPicturePro;
                }

                // 计算预览框的宽高
                int newWidth = (int) (pictureSize.width * newPro);
                int newHeight = (int) (pictureSize.height * newPro);

                // The view chooses its preview and picture sizes from these values when its
                // surface is created or changed.
                mCameraView.setRootViewSize(App.get().gameWidth, App.get().gameHight);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newWidth, newHeight);
                // -1 is the value of RelativeLayout.TRUE, which turns the rule on.
                params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);// 居中
                mCameraView.setLayoutParams(params);
                // Keeps the camera surface behind the activity's window, where the game is drawn.
                mCameraView.setZOrderOnTop(false);
            }

            // 摄像头参数设置(指定宽高)
            mCameraView.getHolder().setFixedSize(176, 144);
        }
    };

    /**
     * The nested holder class builds the instance the first time getInstance touches it.
     */
    private static class CameraUtilHolder {
        private static final BBCameraUtil INSTANCE = new BBCameraUtil();
    }

    private BBCameraUtil() {
    }

    /**
     * The first call also creates mHandler, so it must come from a thread that has a Looper.
     */
    public static synchronized BBCameraUtil getInstance() {
        return CameraUtilHolder.INSTANCE;
    }

    public void setActivity(Activity act) {
        activity = act;
    }

    /**
     * The lifecycle forwards only queue a message, and the work runs later on mHandler's thread.
     */
    public void onResume() {
        Message msg = Message.obtain();
        msg.what = BBCameraHandlerWhat.ON_RESUME;
        mHandler.sendMessage(msg);
    }

    /**
     * On handling, this releases the camera if it is open, but the open state is kept for the next
     * resume.
     */
    public void onPause() {
        Message msg = Message.obtain();
        msg.what = BBCameraHandlerWhat.ON_PAUSE;
        mHandler.sendMessage(msg);
    }

    public void onStop() {
        Message msg = Message.obtain();
        msg.what = BBCameraHandlerWhat.ON_STOP;
        mHandler.sendMessage(msg);
    }

    public void onDestory() {
        Message msg = Message.obtain();
        msg.what = BBCameraHandlerWhat.ON_DESTORY;
        mHandler.sendMessage(msg);
    }

    /** 是否有摄像头功能 */
    public boolean hasCamera() {
        return BBCameraCore.hasCamera(activity);
    }

    /** 是否可以切换摄像头 */
    public boolean canSwitchCamera() {
        return BBCameraCore.canSwitchCamera(activity);
    }

    /** 获取当前那个摄像头是打开的 */
    public int getCamarePosition() {
        // Maps the core's facing value (1 for front, 0 for back, as in Camera.CameraInfo) to the
        // numbering of BBConst.CAMERA_FACE: front becomes 2, back becomes 1, anything else becomes
        // -1.
        int pos = -1;
        if (BBCameraCore.getCurrentCameraFacing() == 1) {
            // 前置
            pos = 2;
        } else if (BBCameraCore.getCurrentCameraFacing() == 0) {
            // 后置
            pos = 1;
        }
        return pos;
    }

    /** 摄像头是否打开 */
    public boolean isCameraOpen() {
        // Set asynchronously, so it can still be false right after openCamera returns, until the
        // message is handled.
        return isCameraOpen;
    }

    /** 打开摄像头 */
    public void openCamera(int pos) {
        // -1 表示保持当前的摄像头设置
        if (pos != -1) {
            // The face is stored right away, before the queued open is handled.
            BBConst.CAMERA_FACE = pos;
        }
        try {
            // Calls glClearTransparent(true) on a new renderer instance through reflection;
            // closeCamera passes false. If this fails, the error is printed and the camera still
            // opens.
            Object owner = ReflectUtil.newInstance("org.cocos2dx.lib.Cocos2dxRenderer");
            ReflectUtil.invokeMethod(owner, "glClearTransparent", new Object[]{true});
        } catch (Exception e) {
            e.printStackTrace();
        }
        Message msg = Message.obtain();
        msg.what = BBCameraHandlerWhat.OPEN_CAMERA;
        mHandler.sendMessage(msg);
    }

    /** 关闭摄像头 */
    public void closeCamera() {
        try {
            Object owner = ReflectUtil.newInstance("org.cocos2dx.lib.Cocos2dxRenderer");
            ReflectUtil.invokeMethod(owner, "glClearTransparent", new Object[]{false});
        } catch (Exception e) {
            e.printStackTrace();
        }
        Message msg = Message.obtain();
        msg.what = BBCameraHandlerWhat.CLOSE_CAMERA;
        mHandler.sendMessage(msg);
    }

    /** 切换摄像头 */
    public void switchCamera(int pos) {
        Message msg = Message.obtain();
        Bundle data = new Bundle();
        // Read back under the same "pos" key. A value of 0 toggles between the cameras.
        data.putInt("pos", pos);
        msg.setData(data);
        msg.what = BBCameraHandlerWhat.SWITCH_CAMERA;
        mHandler.sendMessage(msg);
    }

    /** 拍照 */
    public void photograph() {
        Message msg = Message.obtain();
        msg.what = BBCameraHandlerWhat.PHOTOGRAPH;
        mHandler.sendMessage(msg);
    }

    /**
     * Message codes for mHandler. Each value must stay distinct, because handleMessage tells the
     * requests apart by them.
     */
    public class BBCameraHandlerWhat {
        /** 切换摄像头 */
        public static final int SWITCH_CAMERA = 1;
        /** 打开摄像头 */
        public static final int OPEN_CAMERA = 2;
        /** 关闭摄像头 */
        public static final int CLOSE_CAMERA = 3;
        /** 断点 */
        public static final int ON_PAUSE = 5;
        /** 断点继续 */
        public static final int ON_RESUME = 4;
        /** 停止 */
        public static final int ON_STOP = 6;
        /** 退出游戏 */
        public static final int ON_DESTORY = 7;
        /** 拍照 */
        public static final int PHOTOGRAPH = 8;
        /** 保存图片结束 */
        public static final int SAVEPICTUREFINISH = 9;
    }

    @Override
    public void savePictureFinish(String picturePath) {
        // Called by BBCameraPictureCallback on its handler thread once the picture is written. The
        // path goes to the game under these two keys.
        GameCallbackManager.gameCallback("PHOTOGRAPH_CALLBACK", "GLOBAL_PHOTOGRAPH_PATH", picturePath);
    }

}
