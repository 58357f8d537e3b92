// Stand-in for the engine's com.wiyun.engine.actions.JumpTo.
package com.wiyun.engine.actions;

public class JumpTo extends Action {
    private final float sx, sy, ex, ey, height;
    private final int jumps;

    protected JumpTo(float duration, float startX, float startY, float endX, float endY, float height, int jumps) {
        this.duration = duration;
        sx = startX;
        sy = startY;
        ex = endX;
        ey = endY;
        this.height = height;
        this.jumps = jumps;
    }

    public static JumpTo make(float duration, float startX, float startY, float endX, float endY, float height, int jumps) {
        return new JumpTo(duration, startX, startY, endX, endY, height, jumps);
    }

    @Override
    public void update(float t) {
        float frac = (t * jumps) % 1f;
        target.setPosition(sx + (ex - sx) * t, sy + (ey - sy) * t + height * 4 * frac * (1 - frac));
    }
}
