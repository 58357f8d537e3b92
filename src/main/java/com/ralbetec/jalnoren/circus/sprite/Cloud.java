/*
 * A sprite that drifts 20 units to the right of its start point over 3 seconds and back again,
 * repeated forever.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class Cloud extends SYSprite {

	/**
	 * Holds the start position passed to the constructor.
	 */
	float x, y;
	public static Cloud make(Texture2D tex, WYRect rect, float x, float y)
	{
		return new Cloud(tex, rect, x, y);
	}

	public Cloud(Texture2D tex, WYRect rect, float x, float y)
	{
		super(tex, rect, x, y);
		
		this.x = x;
		this.y = y;
		
		setPosition(x, y);
		
    	MoveTo mt = (MoveTo) MoveTo.make(3, x, y, x+20, y).autoRelease();
    	// The reversed move returns to the start point, so each cycle ends where it began and the
    	// cloud never wanders.
    	Sequence s = (Sequence) Sequence.make(mt, mt.reverse()).autoRelease();
    	RepeatForever r = (RepeatForever) RepeatForever.make(s).autoRelease();
    	runAction(r);
	}
	

}
