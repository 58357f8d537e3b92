// Stand-in for the engine's com.wiyun.engine.actions.RotateBy.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RotateBy extends Action {
    private final float angle;
    private float r0;

    protected RotateBy(float duration, float angle) {
        this.duration = duration;
        this.angle = angle;
    }

    public static RotateBy make(float duration, float angle) {
        return new RotateBy(duration, angle);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        r0 = target.getRotation();
    }

    @Override
    public void update(float t) {
        target.setRotation(r0 + angle * t);
    }
}
