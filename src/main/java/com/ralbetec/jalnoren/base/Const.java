/*
 * Holds app-wide constants as interface fields: ad and statistics identifiers, the device locale's
 * language and country, the screen width and height read from the engine Director's Activity
 * window, and an external-storage folder for screenshots. WIDTH and HEIGHT cast the Director's
 * context to Activity during initialization, so it must already be an Activity when these fields
 * are first read.
 */
package com.ralbetec.jalnoren.base;

import android.app.Activity;
import android.os.Environment;

import com.wiyun.engine.nodes.Director;

import java.util.Locale;

/**
 * 常量接口类
 * 
 */
public interface Const {

    /**
     * 广告ID
     */
    public static final String ADVIEW_ID = "YOUR_ADVIEW_ID";
    /**
     * 统计ID
     */
    public static final String DOLPHIN_APP_ID = "YOUR_DOLPHIN_APP_ID";
    public static final String DOLPHIN_PUBLISHER_ID = "YOUR_DOLPHIN_PUBLISHER_ID";

    /**
     * Read once when the interface is initialized, so a locale change while the process keeps
     * running is not seen here.
     */
    public static final String LANGUAGE = Locale.getDefault().getLanguage();
    public static final String country = Locale.getDefault().getCountry();

    /**
     * 当前屏幕宽带
     */
    public static final float WIDTH = ((Activity) Director.getInstance().getContext())
            .getWindow().getWindowManager().getDefaultDisplay().getWidth();
    /**
     * 当前屏幕高度
     */
    public static final float HEIGHT = ((Activity) Director.getInstance().getContext())
            .getWindow().getWindowManager().getDefaultDisplay().getHeight();

    /**
     * 图片保存地址
     */
    public static final String PHOTO_PATH = Environment
            .getExternalStorageDirectory().toString()
            + "/com.ralbetec.jalnoren/circus/screenshot/";
}
