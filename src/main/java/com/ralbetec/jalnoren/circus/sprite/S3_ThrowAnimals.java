/*
 * Builds the animal sprite thrown by the monkey. It is drawn at 0.7 scale at the given point,
 * copies the monkey's current rotation, and gets an anchor above its frame chosen by rand.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.circus.layer.S3_ThrowLayer;
import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class S3_ThrowAnimals extends SYSprite {

	S3_ThrowLayer throwLayer;
	public WYRect rects;
	float x;
	float y;
	float rotation;
	int rand;

	/**
	 * Returns the base type, so callers cast to S3_ThrowAnimals to reach its fields.
	 */
	public static BaseWYObject make(Texture2D texbody, WYRect rects,
			int rand, float rotation, float x, float y,
			S3_ThrowLayer throwLayer) {
		
		return new S3_ThrowAnimals(texbody, rects, rand, rotation, x, y, throwLayer);
	}

	protected S3_ThrowAnimals(Texture2D texbody, WYRect rects,
			int rand, float rotation, float x, float y,
			S3_ThrowLayer throwLayer) {
		super(texbody, rects);
		
		
		this.rotation = rotation;
		this.x = x;
		this.y = y;
		this.throwLayer = throwLayer;
		this.rects = rects;
		this.rand = rand;
		setScale(0.7f);
		setPosition(x, y);
		// Reads throwLayer.bo.monkey, so the layer and its monkey must exist before construction.
		// The rotation argument is only stored.
		setRotation(throwLayer.bo.monkey.getRotation());

		// Each y anchor is the S3_PreThrowAnimals value plus 1.5, so 0.75 becomes 2.25. The frame
		// therefore hangs below the position point, and the copied rotation turns it around that
		// point. Values outside 0 to 8 keep the default anchor.
		switch (rand) {
		case 0:
			setAnchor(0.35f, 2.25f);
			
			break;
		case 1:
			setAnchor(0.4f, 2.3f);
			
			break;
		case 2:
			setAnchorY(2.1f);
			
			break;
		case 3:
			setAnchorY(2.3f);
			
			break;
		case 4:
			setAnchor(0.5f, 2.3f);
			
			break;
		case 5:
			setAnchor(0.35f, 2.25f);
			
			break;
		case 6:
			setAnchor(0.35f, 2.25f);

			break;
		case 7:
			setAnchor(0.2f, 2.3f);
			
			break;
		case 8:
			setAnchor(0.3f, 2.3f);
			
			break;
		}
	}

	public void addCollisionSpace() {
	}

}
