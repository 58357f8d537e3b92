// Stand-in for the engine's com.wiyun.engine.actions.JumpBy.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class JumpBy extends Action {
    private final float dx, dy, height;
    private final int jumps;
    private float x0, y0;

    protected JumpBy(float duration, float x, float y, float height, int jumps) {
        this.duration = duration;
        dx = x;
        dy = y;
        this.height = height;
        this.jumps = jumps;
    }

    public static JumpBy make(float duration, float x, float y, float height, int jumps) {
        return new JumpBy(duration, x, y, height, jumps);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        x0 = target.getPositionX();
        y0 = target.getPositionY();
    }

    @Override
    public void update(float t) {
        float frac = (t * jumps) % 1f;
        target.setPosition(x0 + dx * t, y0 + dy * t + height * 4 * frac * (1 - frac));
    }
}
