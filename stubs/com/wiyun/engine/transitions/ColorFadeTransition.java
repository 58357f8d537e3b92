// Stand-in for the engine's com.wiyun.engine.transitions.ColorFadeTransition: the Director shows its scene at once.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.types.WYColor3B;

public class ColorFadeTransition extends Scene {
    private final Scene inScene;

    protected ColorFadeTransition(Scene inScene) {
        this.inScene = inScene;
    }

    /**
     * Ignores duration and color; the engine's transition fades through the color.
     */
    public static ColorFadeTransition make(float duration, Scene inScene, WYColor3B color) {
        return new ColorFadeTransition(inScene);
    }

    public Scene getInScene() {
        return inScene;
    }
}
