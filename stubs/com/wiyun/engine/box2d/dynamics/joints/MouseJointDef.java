// Stand-in for the engine's com.wiyun.engine.box2d.dynamics.joints.MouseJointDef (over jbox2d).
package com.wiyun.engine.box2d.dynamics.joints;

import com.wiyun.engine.box2d.dynamics.Body;

public class MouseJointDef {
    private final org.jbox2d.dynamics.joints.MouseJointDef def = new org.jbox2d.dynamics.joints.MouseJointDef();

    public static MouseJointDef make() {
        return new MouseJointDef();
    }

    public org.jbox2d.dynamics.joints.MouseJointDef getJDef() {
        return def;
    }

    public void setBodyA(Body b) {
        def.bodyA = b.getJBody();
    }

    public void setBodyB(Body b) {
        def.bodyB = b.getJBody();
    }

    public void setTarget(float x, float y) {
        def.target.set(x, y);
    }

    public void setMaxForce(float maxForce) {
        def.maxForce = maxForce;
    }
}
