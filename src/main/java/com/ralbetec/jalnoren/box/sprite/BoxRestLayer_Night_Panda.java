package com.ralbetec.jalnoren.box.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.box.BoxTextures;

/**
 * 夜晚的熊猫 (18:00 to 7:59), beside the moon; cut from the rest screen's item atlas.
 */
public class BoxRestLayer_Night_Panda extends SYSprite
{
	public BoxRestLayer_Night_Panda()
	{
		// Same atlas as the day panda, placed lower and to the right, at 600,160.
		super(BoxTextures.box_rest_item,
				SYZwoptexManager.getFrameRect("box/rest/night_item.plist", "panda_night.png"), 600, 160);
	}
}
