// Stand-in for the engine's com.wiyun.engine.actions.RepeatForever: restarts its action whenever it ends.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RepeatForever extends Action {
    private final Action action;

    protected RepeatForever(Action action) {
        this.action = action;
        duration = Float.POSITIVE_INFINITY;
    }

    public static RepeatForever make(Action action) {
        return new RepeatForever(action);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        action.start(target);
    }

    @Override
    protected float advance(float dt) {
        float left = action.step(dt);
        // restarted without the time left over, so the frame shows the end state (a sway back at
        // exactly its start angle) and an action without duration cannot spin
        if (left >= 0) action.start(target);
        return -1;
    }
}
