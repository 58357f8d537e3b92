// Stand-in for the engine's com.wiyun.engine.nodes.Sprite: a node showing a texture or a frame rect of it.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Sprite extends Node {
    Texture2D texture;
    WYRect textureRect;

    protected Sprite(Texture2D tex) {
        this(tex, null);
    }

    protected Sprite(Texture2D tex, WYRect texRect) {
        texture = tex;
        if (texRect != null) {
            setTextureRect(texRect);
        } else if (tex != null) {
            setContentSize(tex.getWidth(), tex.getHeight());
        }
    }

    public static Sprite make(Texture2D tex) {
        return new Sprite(tex);
    }

    public static Sprite make(Texture2D tex, WYRect texRect) {
        return new Sprite(tex, texRect);
    }

    public void setTexture(Texture2D tex) {
        texture = tex;
        if (textureRect == null && tex != null) setContentSize(tex.getWidth(), tex.getHeight());
    }

    public Texture2D getTexture() {
        return texture;
    }

    /** Shows only this rect of the texture (image pixels, origin top-left); the node takes its size. */
    public void setTextureRect(WYRect rect) {
        textureRect = rect;
        setContentSize(rect.width, rect.height);
    }

    public WYRect getTextureRect() {
        return textureRect;
    }

    @Override
    protected String describe() {
        return super.describe() + " " + (texture == null ? "-" : texture.getPath())
                + (textureRect == null ? "" : " " + textureRect)
                + (alpha < 255 ? " alpha=" + alpha : "");
    }
}
