// Stand-in for the engine's com.wiyun.engine.box2d.Box2D: the node holding a physics world (jbox2d underneath).
package com.wiyun.engine.box2d;

import com.wiyun.engine.box2d.dynamics.World;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

public class Box2D extends Node {
    /** Pixels per metre. */
    static final float PTM = 32;
    private final World world = new World();
    private Box2DRender render;

    protected Box2D() {
        setAnchor(0, 0);
        setContentSize(Director.getInstance().getBaseWidth(), Director.getInstance().getBaseHeight());
    }

    public static Box2D make() {
        return new Box2D();
    }

    public World getWorld() {
        return world;
    }

    /**
     * Ignores the flag and draws nothing, unlike the engine's Box2D node, where true draws the
     * world's shapes for debugging.
     */
    public void setDebugDraw(boolean flag) {
    }

    public void setBox2DRender(Box2DRender render) {
        this.render = render;
    }

    public float pixel2Meter(float pixel) {
        return pixel / PTM;
    }

    public float meter2Pixel(float meter) {
        return meter * PTM;
    }

    @Override
    protected String describe() {
        return super.describe() + (render == null ? "" : render.describe());
    }
}
