// Stand-in for the engine's com.wiyun.engine.box2d.dynamics.World (over jbox2d).
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.box2d.dynamics.joints.MouseJoint;
import com.wiyun.engine.box2d.dynamics.joints.MouseJointDef;
import com.wiyun.engine.box2d.dynamics.joints.RevoluteJointDef;

import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;

public class World {

    public interface IQueryCallback {
        /** Gets the fixture's handle (see Fixture.from); false ends the query. */
        boolean reportFixture(int fixturePointer);
    }

    private final org.jbox2d.dynamics.World world = new org.jbox2d.dynamics.World(new Vec2(0, -10));

    public Body createBody(BodyDef bd) {
        return new Body(world.createBody(bd.def));
    }

    public int createJoint(MouseJointDef jd) {
        return MouseJoint.register((org.jbox2d.dynamics.joints.MouseJoint) world.createJoint(jd.getJDef()));
    }

    /**
     * This stub returns only an identity hash that nothing here can turn back into a joint, where
     * the engine returns the joint's pointer.
     */
    public int createJoint(RevoluteJointDef jd) {
        return System.identityHashCode(world.createJoint(jd.getJDef()));
    }

    public void destroyJoint(MouseJoint joint) {
        world.destroyJoint(joint.getJJoint());
    }

    public Body getFirstBody() {
        org.jbox2d.dynamics.Body b = world.getBodyList();
        return b == null ? null : (Body) b.getUserData();
    }

    public void step(float timeStep, int velocityIterations, int positionIterations) {
        world.step(timeStep, velocityIterations, positionIterations);
    }

    public void clearForces() {
        world.clearForces();
    }

    public void queryAABB(final IQueryCallback callback, float lbX, float lbY, float ubX, float ubY) {
        world.queryAABB(f -> callback.reportFixture(((Fixture) f.getUserData()).getPointer()),
                new AABB(new Vec2(lbX, lbY), new Vec2(ubX, ubY)));
    }
}
