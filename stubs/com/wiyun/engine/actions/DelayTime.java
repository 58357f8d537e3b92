// Stand-in for the engine's com.wiyun.engine.actions.DelayTime.
package com.wiyun.engine.actions;

public class DelayTime extends Action {

    protected DelayTime(float duration) {
        this.duration = duration;
    }

    public static DelayTime make(float duration) {
        return new DelayTime(duration);
    }
}
