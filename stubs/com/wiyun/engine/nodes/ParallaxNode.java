// Stand-in for the engine's com.wiyun.engine.nodes.ParallaxNode: children shifted by an offset times their ratio.
package com.wiyun.engine.nodes;

import java.util.HashMap;
import java.util.Map;

public class ParallaxNode extends Node {
    final Map<Node, float[]> ratios = new HashMap<>();
    float offsetX, offsetY;
    float minX = -Float.MAX_VALUE, minY = -Float.MAX_VALUE, maxX = Float.MAX_VALUE, maxY = Float.MAX_VALUE;

    protected ParallaxNode() {
        setAnchor(0, 0);
    }

    public static ParallaxNode make() {
        return new ParallaxNode();
    }

    /** The child stays where it is placed; it moves by ratio times the later offsets. */
    public void addChild(Node child, int z, float ratioX, float ratioY) {
        ratios.put(child, new float[]{ratioX, ratioY});
        addChild(child, z);
    }

    @Override
    public void removeChild(Node child, boolean cleanup) {
        ratios.remove(child);
        super.removeChild(child, cleanup);
    }

    /** Moves the offset by (dx, dy), kept within the min/max bounds. */
    public void offsetBy(float dx, float dy) {
        float nx = Math.max(minX, Math.min(maxX, offsetX + dx));
        float ny = Math.max(minY, Math.min(maxY, offsetY + dy));
        dx = nx - offsetX;
        dy = ny - offsetY;
        offsetX = nx;
        offsetY = ny;
        for (Map.Entry<Node, float[]> e : ratios.entrySet()) {
            Node c = e.getKey();
            c.setPosition(c.x + dx * e.getValue()[0], c.y + dy * e.getValue()[1]);
        }
    }

    public void setMinX(float x) {
        minX = x;
    }

    public void setMinY(float y) {
        minY = y;
    }

    public void setMaxX(float x) {
        maxX = x;
    }

    public void setMaxY(float y) {
        maxY = y;
    }
}
