// Stand-in for the engine's com.wiyun.engine.actions.ScaleTo.
package com.wiyun.engine.actions;

public class ScaleTo extends Action {
    private final float from, to;

    protected ScaleTo(float duration, float startScale, float endScale) {
        this.duration = duration;
        from = startScale;
        to = endScale;
    }

    public static ScaleTo make(float duration, float startScale, float endScale) {
        return new ScaleTo(duration, startScale, endScale);
    }

    @Override
    public void update(float t) {
        target.setScale(from + (to - from) * t);
    }

    @Override
    public Action reverse() {
        return new ScaleTo(duration, to, from);
    }
}
