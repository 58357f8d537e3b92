/*
 * A sprite that keeps bobbing in place with a small jump lasting 2 seconds.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.wiyun.engine.actions.JumpBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class HotBall extends SYSprite {
	
	float x, y;
	public static HotBall make(Texture2D tex, WYRect rect, float x, float y)
	{
		return new HotBall(tex, rect, x, y);
	}
	
	public HotBall(Texture2D tex, WYRect rect, float x, float y)
	{
		super(tex, rect, x, y);
		
		this.x = x;
		this.y = y;
		
		// Zero displacement with a height of 5 and one jump means each cycle rises 5 units and
		// lands back on the same spot, so repeating it causes no drift.
		JumpBy jt = (JumpBy) JumpBy.make(2, 0, 0, 5, 1).autoRelease();
		RepeatForever r = (RepeatForever) RepeatForever.make(jt).autoRelease();
		runAction(r);
	}
	

}
