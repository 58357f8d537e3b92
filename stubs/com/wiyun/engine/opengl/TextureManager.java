// Stand-in for the engine's com.wiyun.engine.opengl.TextureManager: keeps the loaded textures by path.
package com.wiyun.engine.opengl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TextureManager {
    private static final TextureManager INSTANCE = new TextureManager();
    final Map<String, Texture2D> textures = new ConcurrentHashMap<>();

    public static TextureManager getInstance() {
        return INSTANCE;
    }

    public void removeAllTextures() {
        textures.clear();
    }
}
