/*
 * Sets up the magic box stage with a curtain, a play button and the magic box, then waits for a
 * tap on the play button. That tap removes the button, turns off touch, slides the curtain up over
 * one second and, when the slide ends, calls startMove on the box's business object. The ad view
 * is centered at the top.
 */
package com.ralbetec.jalnoren.circus.layer;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.business.S2_MagicBoxBo;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class S2_MagicBoxLayer extends SYLayerAd{
	public S2_MagicBoxBo bo = new S2_MagicBoxBo(this);
	/**
	 * level, acc and luckyNum are kept in fields and also passed to the magic box setup.
	 */
	public S2_MagicBoxLayer(int level,float acc,int luckyNum){
		// Stored before the bo calls, so the values are already on the layer while setup runs.
		this.luckyNum = luckyNum;
		this.level = level;
		this.acc = acc;
		this.setTouchEnabled(true);
		AudioManager.playBackgroundMusic(R.raw.s2_bgmusic);
		bo.addBackground(Textures.s2_bg, this);
		bo.addCurtain();
		bo.addButton();
		bo.addMagicBox(this,level,acc,luckyNum);
		bo.addBackButton(50,getHeight()-50);
		
	}
	
	public int k;
	public int total = 5;
	public float acc = 0;
	public int level;
	public int luckyNum;
	@Override
	public boolean wyTouchesBegan(MotionEvent arg0) {
		WYPoint point = Director.getInstance().convertToGL(arg0.getX(), arg0.getY());
		// Touches outside the play button are still consumed, since the method returns true either
		// way.
		if(bo.play.hitTest(point.x, point.y)){
			AudioManager.playEffect(R.raw.crab);
			this.removeChild(bo.play, true);
			AudioManager.playEffect(R.raw.s2_curup,3);
			curtainMove();
			this.setTouchEnabled(false);
		}
		return true;
	}
	
	public void curtainMove(){
		
		MoveBy moveBy = (MoveBy) MoveBy.make(1, 0,520).autoRelease();
		bo.curSprite.runAction(moveBy);
		// The one-second delay matches the MoveBy duration, so the box starts moving as the
		// curtain finishes rising.
		scheduleOnce(new TargetSelector(bo.s2_Box.bo, "startMove(float)",new Object[]{0f}), 1);
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		return params;
	}

	
}
