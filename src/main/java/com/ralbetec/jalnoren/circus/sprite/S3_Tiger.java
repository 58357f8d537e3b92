/*
 * Builds a tiger sprite that starts looping an eleven-frame animation from its texture as soon as
 * it is constructed.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class S3_Tiger extends SYSprite {

	public WYRect[] rects;

	public static S3_Tiger make(Texture2D tex, WYRect rect,WYRect[] rects) {
		return new S3_Tiger(tex, rect, rects);
	}

	public S3_Tiger(Texture2D tex, WYRect rect,WYRect[] rects) {
		super(tex, rect);
		this.rects = rects;
		Animation animation = new Animation(0, 0f);
		// Uses rects[1] through rects[11], so the array needs at least 12 entries. At 0.2 s per
		// frame, one loop lasts 2.2 s.
		animation.addFrame(0.2f,rects[1], rects[2], rects[3], rects[4], rects[5], rects[6], rects[7], rects[8], rects[9], rects[10], rects[11]);
		
		Animate animate = (Animate)Animate.make(animation).autoRelease();
		RepeatForever repeatForever = (RepeatForever)RepeatForever.make(animate).autoRelease();
		this.runAction(repeatForever);
	}

}
