// Stand-in for the engine's com.wiyun.engine.actions.FadeTo.
package com.wiyun.engine.actions;

public class FadeTo extends Action {
    private final int from, to;

    protected FadeTo(float duration, int fromAlpha, int toAlpha) {
        this.duration = duration;
        from = fromAlpha;
        to = toAlpha;
    }

    public static FadeTo make(float duration, int fromAlpha, int toAlpha) {
        return new FadeTo(duration, fromAlpha, toAlpha);
    }

    @Override
    public void update(float t) {
        target.setAlpha(Math.round(from + (to - from) * t));
    }
}
