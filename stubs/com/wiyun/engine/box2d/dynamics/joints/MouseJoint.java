// Stand-in for the engine's com.wiyun.engine.box2d.dynamics.joints.MouseJoint (over jbox2d); int handles stand for pointers.
package com.wiyun.engine.box2d.dynamics.joints;

import com.wiyun.engine.BaseWYObject;

import org.jbox2d.common.Vec2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MouseJoint extends BaseWYObject {
    private static final Map<Integer, MouseJoint> HANDLES = new ConcurrentHashMap<>();
    private final org.jbox2d.dynamics.joints.MouseJoint joint;

    private MouseJoint(org.jbox2d.dynamics.joints.MouseJoint joint) {
        this.joint = joint;
    }

    /** Wraps a new joint and returns its handle. */
    public static int register(org.jbox2d.dynamics.joints.MouseJoint joint) {
        MouseJoint j = new MouseJoint(joint);
        HANDLES.put(j.getPointer(), j);
        return j.getPointer();
    }

    /**
     * Each handle is handed out once here: from removes it, so a second call with the same pointer
     * gives null, while the engine wraps the pointer anew on every call.
     */
    public static MouseJoint from(int pointer) {
        return HANDLES.remove(pointer);
    }

    public org.jbox2d.dynamics.joints.MouseJoint getJJoint() {
        return joint;
    }

    public void setTarget(float x, float y) {
        joint.setTarget(new Vec2(x, y));
    }
}
