/*
 * A sprite placed at a given point that keeps rotating in place, turning -360 degrees every 8
 * seconds for as long as it runs.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Chair extends SYSprite {

	public static Chair make(Texture2D tex, WYRect rect, float x, float y)
	{
		return new Chair(tex, rect, x, y);
	}
	
	public Chair(Texture2D tex, WYRect rect, float x, float y)
	{
		super(tex, rect);

		setPosition(x, y);
		
    	// The -360 sign sets the direction of the turn, and 8 is the seconds per full turn.
    	RotateBy rt = (RotateBy) RotateBy.make(8, -360).autoRelease();
    	RepeatForever forever = (RepeatForever) RepeatForever.make(rt).autoRelease();
    	runAction(forever);
	}
	
}
