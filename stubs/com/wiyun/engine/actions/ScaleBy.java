// Stand-in for the engine's com.wiyun.engine.actions.ScaleBy.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class ScaleBy extends Action {
    private final float by;
    private float sx0, sy0;

    protected ScaleBy(float duration, float scale) {
        this.duration = duration;
        by = scale;
    }

    public static ScaleBy make(float duration, float scale) {
        return new ScaleBy(duration, scale);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        sx0 = target.getScaleX();
        sy0 = target.getScaleY();
    }

    @Override
    public void update(float t) {
        float f = 1 + (by - 1) * t;
        target.setScale(sx0 * f, sy0 * f);
    }

    @Override
    public Action reverse() {
        return new ScaleBy(duration, 1 / by);
    }
}
