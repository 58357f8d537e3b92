// Stand-in for the engine's com.wiyun.engine.actions.RotateTo.
package com.wiyun.engine.actions;

public class RotateTo extends Action {
    private final float from, to;

    protected RotateTo(float duration, float startAngle, float endAngle) {
        this.duration = duration;
        from = startAngle;
        to = endAngle;
    }

    public static RotateTo make(float duration, float startAngle, float endAngle) {
        return new RotateTo(duration, startAngle, endAngle);
    }

    @Override
    public void update(float t) {
        target.setRotation(from + (to - from) * t);
    }

    @Override
    public Action reverse() {
        return new RotateTo(duration, to, from);
    }
}
