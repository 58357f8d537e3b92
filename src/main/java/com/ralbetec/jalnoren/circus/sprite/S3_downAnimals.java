/*
 * Builds an animal sprite whose extrusionAction plays a short two-frame animation once, with the
 * frames picked by rand. The constructor only stores rand and rects, so nothing animates until
 * extrusionAction is called.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class S3_downAnimals extends SYSprite {

	public int rand;
	public WYRect[] rects;

	public static S3_downAnimals make(Texture2D tex,WYRect rect,final int rand,WYRect[] rects) {
		return new S3_downAnimals(tex,rect,rand,rects);
	}

	public S3_downAnimals(Texture2D tex,WYRect rect,final int rand,WYRect[] rects) {
		super(tex,rect);
		this.rand = rand;
		this.rects = rects;
		
	}
	
	public void extrusionAction(){
		Animation animation = new Animation(0, 0f);
		// For rand 0 to 8 the frames are rects[rand] then rects[rand + 9], so rand 4 shows 4 then
		// 13 and rects needs 18 entries. Each frame lasts 0.2 s and the action does not repeat.
		// Any other rand adds no frames.
		switch(rand){
		case 0:
			animation.addFrame(0.2f, rects[0],rects[9]);
			break;
		case 1:
			animation.addFrame(0.2f, rects[1],rects[10]);
			break;
		case 2:
			animation.addFrame(0.2f, rects[2],rects[11]);
			break;
		case 3:
			animation.addFrame(0.2f, rects[3],rects[12]);
			break;
		case 4:
			animation.addFrame(0.2f, rects[4],rects[13]);
			break;
		case 5:
			animation.addFrame(0.2f, rects[5],rects[14]);
			break;
		case 6:
			animation.addFrame(0.2f, rects[6],rects[15]);
			break;
		case 7:
			animation.addFrame(0.2f, rects[7],rects[16]);
			break;
		case 8:
			animation.addFrame(0.2f, rects[8],rects[17]);
			break;
		}
		 Animate animate = (Animate) Animate.make(animation).autoRelease();
		this.runAction(animate);
	}

}
