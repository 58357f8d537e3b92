/*
 * Exposes camera operations to the host plugin framework by forwarding lifecycle callbacks and
 * camera queries to the shared BBCameraUtil singleton. No camera state is kept here; every call
 * reaches the same instance through getInstance(), so state set by one call is seen by the next.
 */
package com.jalnoren.plugin.camera;

import android.content.Intent;

import com.jalnoren.plugin.camera.util.BBCameraUtil;
import com.jalnoren.plugins.BBPlugin;

public class PluginCamera extends BBPlugin {

    @Override
    public void onCreate() {
        // Hands the activity inherited from BBPlugin to the singleton.
        BBCameraUtil.getInstance().setActivity(mActivity);
    }

    @Override
    public void onResume() {
        BBCameraUtil.getInstance().onResume();
    }

    @Override
    public void onPause() {
        BBCameraUtil.getInstance().onPause();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestory() {
        BBCameraUtil.getInstance().onDestory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onFinish() {

    }

    public boolean hasCamera() {
        return BBCameraUtil.getInstance().hasCamera();
    }

    public boolean canSwitchCamera() {
        return BBCameraUtil.getInstance().canSwitchCamera();
    }

    /**
     * The position is passed through unchanged; BBCameraUtil decides what each value selects.
     */
    public void switchCamera(Integer position) {
        BBCameraUtil.getInstance().switchCamera(position);

    }

    public int getCamarePosition() {
        return BBCameraUtil.getInstance().getCamarePosition();
    }

    public boolean isCameraOpen() {
        return BBCameraUtil.getInstance().isCameraOpen();

    }

    /**
     * Only position is forwarded to the singleton.
     */
    public void openCamera(Integer position, Integer fnSuccess, Integer fnFail) {
        BBCameraUtil.getInstance().openCamera(position);

    }

    public void closeCamera() {
        BBCameraUtil.getInstance().closeCamera();
    }

    public void photograph(Integer fnSuccess, Integer fnFail, String path) {
        BBCameraUtil.getInstance().photograph();
    }
}
