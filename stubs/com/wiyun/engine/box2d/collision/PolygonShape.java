// Stand-in for the engine's com.wiyun.engine.box2d.collision.PolygonShape (over jbox2d).
package com.wiyun.engine.box2d.collision;

public class PolygonShape {
    private final org.jbox2d.collision.shapes.PolygonShape shape = new org.jbox2d.collision.shapes.PolygonShape();

    public static PolygonShape make() {
        return new PolygonShape();
    }

    public void setAsBox(float halfWidth, float halfHeight) {
        shape.setAsBox(halfWidth, halfHeight);
    }

    public org.jbox2d.collision.shapes.PolygonShape getJShape() {
        return shape;
    }
}
