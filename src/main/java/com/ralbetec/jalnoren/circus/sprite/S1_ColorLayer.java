/*
 * Fills a layer with white at alpha 50 of 255, a faint translucent tint.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.SYColorLayer;
import com.wiyun.engine.types.WYColor4B;

public class S1_ColorLayer extends SYColorLayer {
	public S1_ColorLayer() {
		super(WYColor4B.make(255, 255, 255, 50));
	}
}
