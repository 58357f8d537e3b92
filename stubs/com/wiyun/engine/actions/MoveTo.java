// Stand-in for the engine's com.wiyun.engine.actions.MoveTo.
package com.wiyun.engine.actions;

public class MoveTo extends Action {
    private final float sx, sy, ex, ey;

    protected MoveTo(float duration, float startX, float startY, float endX, float endY) {
        this.duration = duration;
        sx = startX;
        sy = startY;
        ex = endX;
        ey = endY;
    }

    public static MoveTo make(float duration, float startX, float startY, float endX, float endY) {
        return new MoveTo(duration, startX, startY, endX, endY);
    }

    @Override
    public void update(float t) {
        target.setPosition(sx + (ex - sx) * t, sy + (ey - sy) * t);
    }

    @Override
    public Action reverse() {
        return new MoveTo(duration, ex, ey, sx, sy);
    }
}
