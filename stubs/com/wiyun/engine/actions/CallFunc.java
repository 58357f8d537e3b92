// Stand-in for the engine's com.wiyun.engine.actions.CallFunc: an instant action calling a selector.
package com.wiyun.engine.actions;

import com.wiyun.engine.utils.TargetSelector;

public class CallFunc extends Action {
    private final TargetSelector selector;

    protected CallFunc(TargetSelector selector) {
        this.selector = selector;
    }

    public static CallFunc make(TargetSelector selector) {
        return new CallFunc(selector);
    }

    /** Calls the public no-argument method named selector on target. */
    public static CallFunc make(Object target, String selector) {
        return new CallFunc(new TargetSelector(target, selector, null));
    }

    @Override
    protected float advance(float dt) {
        selector.invoke();
        return dt;
    }
}
