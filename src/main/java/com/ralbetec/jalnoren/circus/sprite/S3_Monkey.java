/*
 * Builds the monkey sprite anchored at its top edge. rotateAction starts an endless swing and
 * keeps the repeat action in re, so other code can reach it.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.circus.layer.S3_ThrowLayer;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class S3_Monkey extends SYSprite {
	public S3_ThrowLayer throwLayer;
	public Sprite animals;
	public WYRect wyRect;
	public RepeatForever re;

	public static S3_Monkey make(Texture2D tex,
			S3_ThrowLayer throwLayer) {
		return new S3_Monkey(tex, throwLayer);
	}

	public S3_Monkey(Texture2D tex,
			S3_ThrowLayer throwLayer) {
		super(tex);
		// An anchor y of 1 puts the pivot on the top edge, so any rotation swings the body below
		// that point.
		this.setAnchorY(1f);
	}

	public static S3_Monkey make(Texture2D texbody,
			WYRect wyRect, S3_ThrowLayer throwLayer) {
		return new S3_Monkey(texbody, wyRect, throwLayer);
	}

	public S3_Monkey(Texture2D texbody, WYRect wyRect,
			S3_ThrowLayer throwLayer) {
		super(texbody);
		this.wyRect = wyRect;
		this.setAnchorY(1f);
	}

	public void rotateAction() {
		
		// One pass between the two given angles takes 2 s. The sequence plays it and then its
		// reverse, and RepeatForever loops that pair.
		RotateTo rt = (RotateTo) RotateTo.make(2f, 30f, -70).autoRelease();
		Sequence sq = (Sequence) Sequence.make(rt, rt.reverse()).autoRelease();
		re = (RepeatForever) RepeatForever.make(sq).autoRelease();
		runAction(re);
	}
}
