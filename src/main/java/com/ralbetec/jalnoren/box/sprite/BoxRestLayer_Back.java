package com.ralbetec.jalnoren.box.sprite;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.box.RestLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYPoint;

/**
 * 返回按钮 of the rest screen, top left: a tap does what the back key does there, so the layer
 * asks whether to quit or return.
 */
public class BoxRestLayer_Back extends SYSprite
{
	RestLayer layer;

	public BoxRestLayer_Back(RestLayer layer)
	{
		// The frame comes from the rest item atlas. Position 50,430 is the top left of the screen.
		super(BoxTextures.box_rest_item,
				SYZwoptexManager.getFrameRect("box/rest/night_item.plist", "back.png"), 50, 430);
		this.layer = layer;
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event)
	{
		// Touch coordinates come with y pointing down; convertToGL gives the GL point that hitTest
		// expects.
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		if (hitTest(p.x, p.y))
		{
			// RestLayer answers the back key in onBackButton.
			layer.wyKeyDown(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Only a touch on the button is taken. Any other touch returns false.
			return true;
		}
		return false;
	}
}
