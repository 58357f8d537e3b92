/*
 * Shows a photo album page starting at a given index and plays a slide sound after a horizontal
 * swipe. Touch-down records the start x, each move flags a swipe once the finger drifts more than
 * 5 pixels sideways, and touch-up plays the sound once and clears the flag; every handler then
 * passes the event on to the base layer.
 */
package com.ralbetec.jalnoren.circus.layer;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.business.S1_AlbumBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

public class S1_Album extends SYLayer{

	S1_AlbumBo bo = new S1_AlbumBo(this);
	public S1_Album(int startIndex){
		
		this.setTouchEnabled(true);
		this.setTouchPriority(100);
		bo.addBackground(Textures.s1_albumBg, this);
		bo.addPhoto(startIndex);
		bo.addBackButton(50, getHeight()-50);
	}
	/**
	 * GL-space x of the latest touch-down, compared against each move to tell a swipe from a tap.
	 */
	float startx = 0;
	 
	@Override
	public boolean wyTouchesBegan(MotionEvent arg0) {
		WYPoint point = Director.getInstance().convertToGL(arg0.getX(), arg0.getY());
		startx = point.x;
		return super.wyTouchesBegan(arg0);
	}
	

	@Override
	public boolean wyTouchesMoved(MotionEvent arg0) {
		WYPoint point = Director.getInstance().convertToGL(arg0.getX(), arg0.getY());
		if(Math.abs(point.x - startx) > 5)
		isMoving = true;
		return super.wyTouchesMoved(arg0);
	}
	
	boolean isMoving = false;
	@Override
	public boolean wyTouchesEnded(MotionEvent arg0) {
		if(isMoving){
			AudioManager.playEffect(R.raw.s1_picmove, 3);
			isMoving = false;
		}
		return super.wyTouchesEnded(arg0);
	}

	
}
