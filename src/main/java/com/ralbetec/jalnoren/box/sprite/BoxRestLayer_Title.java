package com.ralbetec.jalnoren.box.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.baseex.SYZwoptexManager;
import com.ralbetec.jalnoren.box.BoxTextures;

/**
 * 休息界面的标题: asks the child to rest the eyes; cut from the rest screen's item atlas.
 */
public class BoxRestLayer_Title extends SYSprite
{
	public BoxRestLayer_Title()
	{
		// Placed at 400,420, near the top and centred on 800.
		super(BoxTextures.box_rest_item,
				SYZwoptexManager.getFrameRect("box/rest/night_item.plist", "title.png"), 400, 420);
	}
}
