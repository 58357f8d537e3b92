// Stand-in for the engine's com.wiyun.engine.nodes.INodeVirtualMethods: Java hooks a node calls on its life events.
package com.wiyun.engine.nodes;

public interface INodeVirtualMethods {
    void jOnEnter();

    void jOnExit();

    void jOnEnterTransitionDidFinish();

    void jDraw();
}
