/*
 * Removes a sprite from its ParallaxNode once the action it watches stops.
 */
package com.ralbetec.jalnoren.circus.callback;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.nodes.ParallaxNode;
import com.wiyun.engine.nodes.Sprite;

/**
 * 星星消失后
 */
public class S3_ParticleCallBack implements Action.Callback {
	Sprite sprite;
	ParallaxNode parallax;
	public S3_ParticleCallBack(Sprite sprite,ParallaxNode parallax) {
		this.sprite = sprite;
		this.parallax = parallax;
	}
	public void onStart(int arg0) {
		
	}

	public void onStop(int arg0) {
		// The true flag asks the engine to clean up the sprite's actions as it is removed.
		parallax.removeChild(sprite, true);
	}

	public void onUpdate(int arg0, float arg1) {
		
	}

}
