// Stand-in for the engine's com.wiyun.engine.actions.Spawn: runs two actions at once.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Spawn extends Action {
    private final Action one, two;
    private float leftOne, leftTwo;

    protected Spawn(Action one, Action two) {
        this.one = one;
        this.two = two;
        duration = Math.max(one.getDuration(), two.getDuration());
    }

    public static Spawn make(Action one, Action two) {
        return new Spawn(one, two);
    }

    @Override
    public void start(Node target) {
        super.start(target);
        one.start(target);
        two.start(target);
        leftOne = -1;
        leftTwo = -1;
    }

    @Override
    protected float advance(float dt) {
        elapsed += dt;
        if (!one.isDone()) leftOne = one.step(dt);
        if (!two.isDone()) leftTwo = two.step(dt);
        return leftOne < 0 || leftTwo < 0 ? -1 : Math.min(leftOne, leftTwo);
    }
}
