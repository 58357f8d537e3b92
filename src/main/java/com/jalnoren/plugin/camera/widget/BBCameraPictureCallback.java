/*
 * Receives the JPEG bytes from takePicture and handles them on its own Handler. There it restarts
 * the preview and decodes the picture at half size, mirroring it for the front camera. It then
 * scales the picture to cover the game's base size and saves it as pic.jpg, so each new picture
 * replaces the last. Only after a successful decode does it turn the capture flags in BBConst back
 * on and report the path through ISavePictureCallback. One instance is made for each capture.
 */
package com.jalnoren.plugin.camera.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalnoren.utils.SDCardUtil;

import java.io.File;

public class BBCameraPictureCallback implements Camera.PictureCallback {
    /**
     * These hold the latest bytes and camera until the queued message is handled.
     */
    private byte[] mData;
    private Camera mCamera;
    private Activity activity;
    private ISavePictureCallback mSavePictureCallback;

    /**
     * Bound to the Looper of the thread that constructs this callback, so decoding and saving run
     * there and not inside the camera callback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            onPictureTaken(mData, mCamera);

        }

        private void onPictureTaken(byte[] data, Camera camera) {
            Toast.makeText(activity, "saving picture...", Toast.LENGTH_SHORT).show();

            // Restart the preview so that we can take another picture.
            camera.startPreview();

            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Each side is halved, so a 1920x1080 JPEG decodes to 960x540, a quarter of the
                // pixels.
                opts.inSampleSize = 2;

                // 参照图片
                Bitmap srcBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                if (srcBitmap != null) {
                    // 前置摄像头
                    if (BBConst.CAMERA_FACE == 2) {
                        Matrix m = new Matrix();
                        m.postScale(-1, 1); // 镜像水平翻转
                        // A new mirrored bitmap is made, so the source can be recycled right
                        // after.
                        Bitmap flipxBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), m, true);
                        srcBitmap.recycle();
                        srcBitmap = flipxBitmap;
                    }

                    String path = Environment.getExternalStorageDirectory() + "/jalnoren/camera/";
                    // The name is fixed, so every save writes to the same file.
                    String fileName = "pic.jpg";

                    int desWidth = BBConst.GAMEVIEW_WIDTH;
                    int desHeight = BBConst.GAMEVIEW_HEIGHT;

                    int srcWidth = srcBitmap.getWidth();
                    int srcHeight = srcBitmap.getHeight();

                    // Same cover rule as the preview. A 960x540 decode against a 1280x720 base
                    // gives 1.333 on both sides, which makes 1280x720. An 800x600 decode gives
                    // factors of 1.6 and 1.2, and 1.6 makes 1280x960.
                    float widthPicturePro = (float) desWidth / srcWidth;
                    float heightPicturePro = (float) desHeight / srcHeight;
                    // 取比较大的比例
                    float newPro = 0f;
                    if (widthPicturePro > heightPicturePro) {
                        newPro = widthPicturePro;
                    } else {
                        newPro = heightPicturePro;
                    }
                    // 计算缩放后图片的宽高
                    int newWidth = (int) (srcWidth * newPro);
                    int newHeight = (int) (srcHeight * newPro);
                    Bitmap desBitmap = Bitmap.createScaledBitmap(srcBitmap, newWidth, newHeight, true);
                    // At a scale of one the same bitmap comes back, and it is still to be saved.
                    if (null != srcBitmap && !srcBitmap.isRecycled() && srcBitmap != desBitmap) {
                        srcBitmap.recycle();// 回收原图
                    }

                    // The path of the returned File is handed on below.
                    File picPath = SDCardUtil.savePicToSDcard(activity, desBitmap, path, fileName, false);

                    // Recycled only after the save, since the save reads the bitmap's pixels.
                    if (null != desBitmap && !desBitmap.isRecycled()) {
                        desBitmap.recycle();// 及时回收
                    }

                    // Re-enabled only after a successful decode; if decoding returns null or an
                    // OutOfMemoryError occurs, the flags stay false and further captures are
                    // skipped.
                    BBConst.safeToTakePicture = true;
                    BBConst.canAutoFocus = true;

                    // The path is reported after the flags are set again, so the game can request
                    // the next picture straight away.
                    if (mSavePictureCallback != null) {
                        mSavePictureCallback.savePictureFinish(picPath.getPath());
                    }
                }

            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    };

    public BBCameraPictureCallback(Activity act, ISavePictureCallback callback) {
        activity = act;
        mSavePictureCallback = callback;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        mData = data;
        mCamera = camera;

        Message msg = Message.obtain();
        mHandler.sendMessage(msg);

    }

    public interface ISavePictureCallback {

        void savePictureFinish(String picturePath);

    }

}
