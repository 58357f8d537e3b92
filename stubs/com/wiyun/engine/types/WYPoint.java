// Stand-in for the engine's com.wiyun.engine.types.WYPoint.
package com.wiyun.engine.types;

public class WYPoint {
    public float x;
    public float y;

    public static WYPoint make(float x, float y) {
        WYPoint p = new WYPoint();
        p.x = x;
        p.y = y;
        return p;
    }

    @Override
    public String toString() {
        return "(" + Math.round(x) + "," + Math.round(y) + ")";
    }
}
