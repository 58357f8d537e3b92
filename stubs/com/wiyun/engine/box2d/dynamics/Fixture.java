// Stand-in for the engine's com.wiyun.engine.box2d.dynamics.Fixture (over jbox2d); int handles stand for pointers.
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.BaseWYObject;

import org.jbox2d.common.Vec2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Fixture extends BaseWYObject {
    private static final Map<Integer, Fixture> HANDLES = new ConcurrentHashMap<>();
    final org.jbox2d.dynamics.Fixture fixture;

    Fixture(org.jbox2d.dynamics.Fixture fixture) {
        this.fixture = fixture;
        fixture.setUserData(this);
        HANDLES.put(getPointer(), this);
    }

    /**
     * Only fixtures made by this stub are found, and any other pointer gives null, unlike the
     * engine, which wraps the pointer it gets.
     */
    public static Fixture from(int pointer) {
        return HANDLES.get(pointer);
    }

    public Body getBody() {
        return (Body) fixture.getBody().getUserData();
    }

    public boolean testPoint(float x, float y) {
        return fixture.testPoint(new Vec2(x, y));
    }
}
