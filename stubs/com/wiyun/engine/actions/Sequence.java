// Stand-in for the engine's com.wiyun.engine.actions.Sequence: runs its actions one after another.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Sequence extends Action {
    private final Action[] actions;
    private int current;

    protected Sequence(Action[] actions) {
        this.actions = actions;
        for (Action a : actions) duration += a.getDuration();
    }

    public static Sequence make(Action action1, Action... actions) {
        Action[] all = new Action[actions.length + 1];
        all[0] = action1;
        System.arraycopy(actions, 0, all, 1, actions.length);
        return new Sequence(all);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        current = 0;
        actions[0].start(target);
    }

    @Override
    protected float advance(float dt) {
        elapsed += dt;
        float left = dt;
        while (current < actions.length) {
            left = actions[current].step(left);
            if (left < 0) return -1;
            current++;
            if (current < actions.length) actions[current].start(target);
        }
        return left;
    }
}
