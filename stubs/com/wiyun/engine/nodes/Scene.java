// Stand-in for the engine's com.wiyun.engine.nodes.Scene: the root node the Director runs.
package com.wiyun.engine.nodes;

public class Scene extends Node {

    public Scene() {
        setAnchor(0, 0);
        setContentSize(Director.getInstance().baseWidth, Director.getInstance().baseHeight);
    }

    public static Scene make() {
        return new Scene();
    }
}
