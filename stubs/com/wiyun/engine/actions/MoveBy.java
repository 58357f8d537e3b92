// Stand-in for the engine's com.wiyun.engine.actions.MoveBy.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class MoveBy extends Action {
    private final float dx, dy;
    private float x0, y0;

    protected MoveBy(float duration, float x, float y) {
        this.duration = duration;
        dx = x;
        dy = y;
    }

    public static MoveBy make(float duration, float x, float y) {
        return new MoveBy(duration, x, y);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        x0 = target.getPositionX();
        y0 = target.getPositionY();
    }

    @Override
    public void update(float t) {
        target.setPosition(x0 + dx * t, y0 + dy * t);
    }

    @Override
    public Action reverse() {
        return new MoveBy(duration, -dx, -dy);
    }
}
