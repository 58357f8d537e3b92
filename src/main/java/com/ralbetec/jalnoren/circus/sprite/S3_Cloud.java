/*
 * Builds a cloud sprite that drifts sideways forever. The constructor picks a duration and
 * distance from index, then loops a move followed by its reverse.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class S3_Cloud extends SYSprite {

	int index;

	public static S3_Cloud make(Texture2D tex, WYRect rect, int index) {
		return new S3_Cloud(tex, rect, index);
	}

	public S3_Cloud(Texture2D tex, WYRect rect, int index) {
		super(tex, rect);
		this.index = index;
		moveAction(index);
	}

	public void moveAction(int index) {
		float time = 0;
		float x = 0;
		
		// Index 1 moves 280 right over 5 s, 2 moves 400 right over 15 s, and 3 moves 540 left over
		// 13 s. Any other index leaves both at zero, so the cloud stays still.
		switch (index) {
		case 1:
			time = 5f;
			x = 280f;
			break;
		case 2:
			time = 15f;
			x = 400f;
			break;
		case 3:
			time = 13;
			x = -540f;
			break;
		}
		MoveBy mb = (MoveBy) MoveBy.make(time,x,0).autoRelease();
		Sequence s = (Sequence) Sequence.make(mb, mb.reverse()).autoRelease();
		RepeatForever r = (RepeatForever) RepeatForever.make(s).autoRelease();
		runAction(r);
	}

}
