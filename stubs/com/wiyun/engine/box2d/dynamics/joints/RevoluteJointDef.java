// Stand-in for the engine's com.wiyun.engine.box2d.dynamics.joints.RevoluteJointDef (over jbox2d).
package com.wiyun.engine.box2d.dynamics.joints;

import com.wiyun.engine.box2d.dynamics.Body;

public class RevoluteJointDef {
    private final org.jbox2d.dynamics.joints.RevoluteJointDef def = new org.jbox2d.dynamics.joints.RevoluteJointDef();

    public static RevoluteJointDef make() {
        return new RevoluteJointDef();
    }

    public org.jbox2d.dynamics.joints.RevoluteJointDef getJDef() {
        return def;
    }

    /**
     * The engine's destroy frees the native def; this stub's destroy does nothing.
     */
    public void destroy() {
    }

    public void setBodyA(Body b) {
        def.bodyA = b.getJBody();
    }

    public void setBodyB(Body b) {
        def.bodyB = b.getJBody();
    }

    public void setLocalAnchorA(float x, float y) {
        def.localAnchorA.set(x, y);
    }

    public void setLocalAnchorB(float x, float y) {
        def.localAnchorB.set(x, y);
    }
}
