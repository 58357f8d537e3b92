package com.ralbetec.jalnoren.base.util;

import com.wiyun.engine.opengl.Texture2D;

/**
 * PNG textures from the assets.
 */
public class Texture2DUtil {

    public static Texture2D makePNG(String assetPath) {
        return Texture2D.makePNG(assetPath);
    }

    /** The same, smoothed when scaled (the level 3 backgrounds and arrow). */
    public static Texture2D makePNG_AntiAlias(String assetPath) {
        Texture2D tex = Texture2D.makePNG(assetPath);
        // Set right after making, before any sprite draws with it.
        tex.setAntiAlias(true);
        return tex;
    }
}
