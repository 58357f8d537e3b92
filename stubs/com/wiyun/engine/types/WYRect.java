// Stand-in for the engine's com.wiyun.engine.types.WYRect.
package com.wiyun.engine.types;

public class WYRect {
    public float x;
    public float y;
    public float width;
    public float height;

    public static WYRect make(float x, float y, float w, float h) {
        WYRect r = new WYRect();
        r.x = x;
        r.y = y;
        r.width = w;
        r.height = h;
        return r;
    }

    @Override
    public String toString() {
        return "{" + Math.round(x) + "," + Math.round(y) + "," + Math.round(width) + "," + Math.round(height) + "}";
    }
}
