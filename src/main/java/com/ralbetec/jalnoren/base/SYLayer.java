package com.ralbetec.jalnoren.base;

import com.wiyun.engine.nodes.Layer;

/**
 * Base of the game's layers. Keys are on, so the back key reaches onBackButton (RestLayer asks
 * to quit there). Touches stay off until a layer turns them on: S3_ThrowLayer must not take a
 * tap before its monkey is ready.
 */
public class SYLayer extends Layer {

    /**
     * Subclass constructors reach this one implicitly, so every layer gets key events.
     */
    public SYLayer() {
        setKeyEnabled(true);
    }
}
