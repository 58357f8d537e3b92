// Stand-in for the engine's com.wiyun.engine.actions.Action: stepped each frame by the node running it.
package com.wiyun.engine.actions;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.nodes.Node;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Action extends BaseWYObject {

    public interface Callback {
        void onStart(int actionPointer);

        void onStop(int actionPointer);

        void onUpdate(int actionPointer, float t);
    }

    private static final Map<Integer, Action> RUNNING = new ConcurrentHashMap<>();
    protected float duration;
    protected float elapsed;
    protected Node target;
    private Callback callback;
    private boolean begun;
    private boolean done;

    /** The running action with this handle (the int callbacks receive). */
    public static Action from(int pointer) {
        return RUNNING.get(pointer);
    }

    public Node getTarget() {
        return target;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Action reverse() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + ".reverse");
    }

    public float getDuration() {
        return duration;
    }

    public boolean isDone() {
        return done;
    }

    /** Binds the action to its node and rewinds it; the node calls step each frame. */
    public void start(Node target) {
        this.target = target;
        elapsed = 0;
        begun = false;
        done = false;
        RUNNING.put(getPointer(), this);
    }

    /** Called by the node when it drops the action. */
    public void stop() {
        RUNNING.remove(getPointer());
    }

    /** Advances by dt seconds; returns the time left over once the action has ended, else -1. */
    public float step(float dt) {
        if (!begun) {
            begun = true;
            if (callback != null) callback.onStart(getPointer());
        }
        float left = advance(dt);
        if (callback != null) callback.onUpdate(getPointer(), duration <= 0 ? 1 : Math.min(1, elapsed / duration));
        if (left >= 0) {
            done = true;
            if (callback != null) callback.onStop(getPointer());
            stop();
        }
        return left;
    }

    /** Default timing: update(t) with t in [0, 1] over the duration. */
    protected float advance(float dt) {
        elapsed += dt;
        update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
        return elapsed >= duration ? elapsed - duration : -1;
    }

    /** Applies the action at fraction t of its duration. */
    public void update(float t) {
    }
}
