// Stand-in for the engine's com.wiyun.engine.actions.ease.EaseBounceOut: its action's time bounced at the end.
package com.wiyun.engine.actions.ease;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.nodes.Node;

public class EaseBounceOut extends Action {
    private final Action inner;

    protected EaseBounceOut(Action inner) {
        this.inner = inner;
        duration = inner.getDuration();
    }

    public static EaseBounceOut make(MoveBy action) {
        return new EaseBounceOut(action);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        inner.start(target);
    }

    /** When the ease ends, its action is stepped to its end too, so a callback set on it hears onStop. */
    @Override
    protected float advance(float dt) {
        float left = super.advance(dt);
        if (left >= 0) inner.step(inner.getDuration());
        return left;
    }

    @Override
    public void update(float t) {
        float b;
        if (t < 1 / 2.75f) {
            b = 7.5625f * t * t;
        } else if (t < 2 / 2.75f) {
            t -= 1.5f / 2.75f;
            b = 7.5625f * t * t + 0.75f;
        } else if (t < 2.5f / 2.75f) {
            t -= 2.25f / 2.75f;
            b = 7.5625f * t * t + 0.9375f;
        } else {
            t -= 2.625f / 2.75f;
            b = 7.5625f * t * t + 0.984375f;
        }
        inner.update(b);
    }
}
