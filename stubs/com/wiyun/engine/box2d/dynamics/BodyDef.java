// Stand-in for the engine's com.wiyun.engine.box2d.dynamics.BodyDef (over jbox2d).
package com.wiyun.engine.box2d.dynamics;

import org.jbox2d.dynamics.BodyType;

public class BodyDef {
    final org.jbox2d.dynamics.BodyDef def = new org.jbox2d.dynamics.BodyDef();

    public static BodyDef make() {
        return new BodyDef();
    }

    /**
     * The engine's destroy frees the native def; this stub's destroy does nothing.
     */
    public void destroy() {
    }

    public void setAngularDamping(float damping) {
        def.angularDamping = damping;
    }

    public void setPosition(float x, float y) {
        def.position.set(x, y);
    }

    /** 0 static, 1 kinematic, 2 dynamic. */
    public void setType(int type) {
        def.type = BodyType.values()[type];
    }
}
