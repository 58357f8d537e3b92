package com.ralbetec.jalnoren.box.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.box.BoxTextures;

/**
 * 白天的熊猫 (8:00 to 17:59); cut from the rest screen's item atlas.
 */
public class BoxRestLayer_Day_Panda extends SYSprite
{
	public BoxRestLayer_Day_Panda()
	{
		// Same atlas as the night items, placed at 400,200.
		super(BoxTextures.box_rest_item,
				SYZwoptexManager.getFrameRect("box/rest/night_item.plist", "panda_day.png"), 400, 200);
	}
}
