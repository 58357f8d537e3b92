/*
 * Builds the still animal shown before a throw, choosing its anchor from rand so each animal frame
 * pivots at its own point.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.circus.layer.S3_ThrowLayer;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class S3_PreThrowAnimals extends SYSprite {
	public S3_ThrowLayer throwLayer;
	public Sprite animals;
	public WYRect wyRect;
	public RepeatForever re;
	public int rand;
	
	public static S3_PreThrowAnimals make(Texture2D tex,WYRect wyRect,int rand) {
		return new S3_PreThrowAnimals(tex,wyRect,rand);
	}

	public S3_PreThrowAnimals(Texture2D tex, WYRect wyRect, int rand) {
		super(tex, wyRect);
		this.wyRect = wyRect;
		
		// anchor depends on which animal frame is shown
		switch (rand) {
		// Only values 0 to 8 are handled, and any other rand keeps the default anchor. Cases 0, 5
		// and 6 share one anchor, and cases 2 and 3 change only y. S3_ThrowAnimals repeats these x
		// values with each y raised by 1.5.
		case 0:
			setAnchor(0.35f, 0.75f);
			break;
		case 1:
			setAnchor(0.4f, 0.8f);
			break;
		case 2:
			setAnchorY(0.6f);
			break;
		case 3:
			setAnchorY(0.8f);
			break;
		case 4:
			setAnchor(0.5f, 0.8f);
			break;
		case 5:
			setAnchor(0.35f, 0.75f);
			break;
		case 6:
			setAnchor(0.35f, 0.75f);
			break;
		case 7:
			setAnchor(0.2f, 0.8f);
			break;
		case 8:
			setAnchor(0.3f, 0.8f);
			break;
		}
	}
}
