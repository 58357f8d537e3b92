package com.ralbetec.jalnoren.circus;

import android.app.Application;

import com.ralbetec.jalnoren.box.BoxConst;
import com.wiyun.engine.sound.AudioManager;

import org.apache.commons.io.FileUtils;

import java.io.File;

/**
 * The tests' application (robolectric.properties): each test starts on a fresh device. The game's storage paths are
 * fixed when first read, so all tests of a run share them; the files an earlier test's game left there go, and so
 * do the sounds it played.
 */
public class FreshDevice extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The parent of the root goes, so files an earlier test left beside the root are removed
        // too.
        FileUtils.deleteQuietly(new File(BoxConst.SDCARD_ROOT_PATH).getParentFile());
        // These audio fields are static and outlive the previous test's application, so they are
        // reset here.
        AudioManager.effects.clear();
        AudioManager.music = 0;
        AudioManager.takeLog();
    }
}
