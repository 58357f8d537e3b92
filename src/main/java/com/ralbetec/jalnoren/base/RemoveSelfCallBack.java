package com.ralbetec.jalnoren.base;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.Node;

/**
 * Set on an action so that its node is removed from its parent when the action ends.
 */
public class RemoveSelfCallBack implements Action.Callback {

    public void onStart(int actionPointer) {
    }

    public void onStop(int actionPointer) {
        Node node = Action.from(actionPointer).getTarget();
        // The target is expected to still have a parent when the action stops. true is passed as
        // the cleanup flag.
        node.getParent().removeChild(node, true);
    }

    public void onUpdate(int actionPointer, float t) {
    }
}
