// Stand-in for the engine's com.wiyun.engine.box2d.dynamics.FixtureDef (over jbox2d).
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.box2d.collision.PolygonShape;

public class FixtureDef {
    final org.jbox2d.dynamics.FixtureDef def = new org.jbox2d.dynamics.FixtureDef();

    public static FixtureDef make() {
        return new FixtureDef();
    }

    /**
     * The engine's destroy frees the native def; this stub's destroy does nothing.
     */
    public void destroy() {
    }

    public void setDensity(float d) {
        def.density = d;
    }

    public void setFriction(float f) {
        def.friction = f;
    }

    public void setShape(PolygonShape shape) {
        def.shape = shape.getJShape();
    }
}
