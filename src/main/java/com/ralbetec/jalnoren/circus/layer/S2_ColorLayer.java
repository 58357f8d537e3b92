/*
 * Translucent color layer that is touch-enabled but returns false on touch-down, so it claims no
 * touches.
 */
package com.ralbetec.jalnoren.circus.layer;

import android.view.MotionEvent;

import com.wiyun.engine.nodes.ColorLayer;

public class S2_ColorLayer extends ColorLayer{

	public S2_ColorLayer(){
		this.setTouchEnabled(true);
		this.setAlpha(180);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent arg0) {
		return false;
	}
	
}
