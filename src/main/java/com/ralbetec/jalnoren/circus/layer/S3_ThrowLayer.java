/*
 * Throws an animal at the angle of the monkey sprite when touched inside this layer's bounds,
 * using the parent S3_RohanLayer for the flight.
 */
package com.ralbetec.jalnoren.circus.layer;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.circus.business.S3_ThrowLayerBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYPoint;

public class S3_ThrowLayer extends SYLayer {
	public S3_RohanLayer layer ;
	public S3_ThrowLayerBo bo = new S3_ThrowLayerBo(this);

	public S3_ThrowLayer(S3_RohanLayer layer) {
		this.layer = layer;
		bo.addMonkey();
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent arg0) {
		WYPoint p = Director.getInstance().convertToGL(arg0.getX(),
				arg0.getY());
		if (this.hitTest(p.x, p.y)) {
			// Negates the monkey's rotation, so -30 becomes 30 and 20 becomes -20.
			float angle = bo.monkey.getRotation();
			if (angle < 0)
				angle = Math.abs(angle);
			else
				angle = -angle;
			if (bo.animals.isVisible()) {
				// An existing sprite is reused with region rects[rand] and reset to the top edge
				// at a tenth of the width; otherwise flyAnimals starts the throw.
				if (bo.sprite != null) {
					bo.animals.setVisible(false);
					bo.sprite.setTextureRect(bo.rects[bo.rand]);
					bo.sprite.setRotation(bo.monkey.getRotation());
					bo.sprite.setPosition(getWidth() / 10, getHeight());
					bo.flyAction(angle,layer);
				} else {
					bo.flyAnimals(angle,layer);
				}

			}
		}
		return true;
	}
}
