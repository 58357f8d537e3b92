package com.jalnoren.plugin.camera.widget;

import com.jalnoren.app.App;

/**
 * @Description: 公共属性
 */
public class BBConst {
    /** 游戏画面宽 */
    public static int GAMEVIEW_WIDTH = App.get().baseWidth;
    /** 游戏画面高 */
    public static int GAMEVIEW_HEIGHT = App.get().baseHeight;
    
    /** 1：后置，2：前置，-1：未设置 */
    public static int CAMERA_FACE = -1;

    /* 拍照 */
    /** 能否拍照 */
    public static boolean safeToTakePicture = false;
    /** 能否自动对焦 */
    public static boolean canAutoFocus = false;
    
}
