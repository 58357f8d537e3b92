// Stand-in for the engine's com.wiyun.engine.nodes.Layer: a screen-sized node placed by its lower-left corner.
package com.wiyun.engine.nodes;

public class Layer extends Node {

    public Layer() {
        setAnchor(0, 0);
        setContentSize(Director.getInstance().baseWidth, Director.getInstance().baseHeight);
    }

    public static Layer make() {
        return new Layer();
    }
}
