// Stand-in for the engine's com.wiyun.engine.opengl.Texture2D: a PNG's path and size (nothing is uploaded).
package com.wiyun.engine.opengl;

import com.wiyun.engine.nodes.Director;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Texture2D {
    private final String path;
    private final float width, height;

    private Texture2D(String path, InputStream in) throws IOException {
        this.path = path;
        try (DataInputStream d = new DataInputStream(in)) {
            // Only the PNG header's width and height are read in this stub; the engine's Texture2D
            // decodes the image into a GL texture.
            d.skipBytes(16); // signature, IHDR length and type
            width = d.readInt();
            height = d.readInt();
        }
    }

    /** A PNG from the assets. */
    public static Texture2D make(String assetPath) {
        return makePNG(assetPath);
    }

    /** A PNG from the assets. */
    public static Texture2D makePNG(String assetPath) {
        Texture2D t = TextureManager.getInstance().textures.get(assetPath);
        if (t != null) return t;
        try {
            t = new Texture2D(assetPath, Director.getInstance().getContext().getAssets().open(assetPath));
        } catch (IOException e) {
            throw new IllegalStateException("texture asset " + assetPath, e);
        }
        TextureManager.getInstance().textures.put(assetPath, t);
        return t;
    }

    /** A PNG file. */
    public static Texture2D makeFile(String filePath) {
        Texture2D t;
        try {
            t = new Texture2D(filePath, new FileInputStream(filePath));
        } catch (IOException e) {
            throw new IllegalStateException("texture file " + filePath, e);
        }
        TextureManager.getInstance().textures.put(filePath, t);
        return t;
    }

    /**
     * Does nothing in this stub; the engine's texture changes its filtering.
     */
    public void setAntiAlias(boolean antiAlias) {
    }

    public String getPath() {
        return path;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
