// Stand-in for the engine's com.wiyun.engine.nodes.AtlasLabel: text drawn with character rects of a texture.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class AtlasLabel extends Label {
    final Texture2D texture;
    final CharMap map;

    protected AtlasLabel(String text, Texture2D tex, CharMap map) {
        super("", 0);
        texture = tex;
        this.map = map;
        setText(text);
    }

    public static AtlasLabel make(String text, Texture2D tex, CharMap map) {
        return new AtlasLabel(text, tex, map);
    }

    @Override
    public void setText(String text) {
        this.text = text;
        if (map == null) return;
        float w = 0, h = 0;
        for (int i = 0; i < text.length(); i++) {
            WYRect r = map.rects.get((int) text.charAt(i));
            if (r != null) {
                w += r.width;
                h = Math.max(h, r.height);
            }
        }
        setContentSize(w, h);
    }

    @Override
    protected String describe() {
        return super.describe() + " " + texture.getPath();
    }
}
