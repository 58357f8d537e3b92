package com.ralbetec.jalnoren.base;

import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.types.WYColor4B;

/**
 * A layer filled with one colour and alpha.
 */
public class SYColorLayer extends ColorLayer {

    /**
     * color holds red, green, blue and alpha, each from 0 to 255.
     */
    public SYColorLayer(WYColor4B color) {
        super(color);
    }
}
