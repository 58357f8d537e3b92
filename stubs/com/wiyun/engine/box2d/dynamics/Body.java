// Stand-in for the engine's com.wiyun.engine.box2d.dynamics.Body (over jbox2d).
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.types.WYPoint;

public class Body extends BaseWYObject {
    final org.jbox2d.dynamics.Body body;

    Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
        body.setUserData(this);
    }

    public org.jbox2d.dynamics.Body getJBody() {
        return body;
    }

    public Fixture createFixture(FixtureDef fd) {
        return new Fixture(body.createFixture(fd.def));
    }

    public float getAngle() {
        return body.getAngle();
    }

    public float getMass() {
        return body.getMass();
    }

    public Body getNext() {
        org.jbox2d.dynamics.Body n = body.getNext();
        return n == null ? null : (Body) n.getUserData();
    }

    /** 0 static, 1 kinematic, 2 dynamic. */
    public int getType() {
        return body.getType().ordinal();
    }

    /** Nothing in the project gives a body user data. */
    public Object getUserData() {
        // Gives null whatever the body holds, unlike the engine's Body, which returns the body's
        // user data.
        return null;
    }

    public WYPoint getWorldCenter() {
        return WYPoint.make(body.getWorldCenter().x, body.getWorldCenter().y);
    }

    public boolean isAwake() {
        return body.isAwake();
    }

    public void setAwake(boolean flag) {
        body.setAwake(flag);
    }
}
