/*
 * Shows a semi-transparent failure image at (400, 240) on an ad layer whose ad view is centered at
 * the top.
 */
package com.ralbetec.jalnoren.circus.layer;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.nodes.Sprite;

public class S3_FailLayer extends SYLayerAd {
	public S3_FailLayer(){
		this.setTouchEnabled(true);
		Sprite sp = Sprite.make(Textures.s3_fail);
		sp.setPosition(400, 240);
		// Alpha 180 leaves the sprite partly see-through.
		sp.setAlpha(180);
		this.addChild(sp);
	}
	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		return params;
	}

}
