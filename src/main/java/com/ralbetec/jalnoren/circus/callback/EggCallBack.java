/*
 * Runs when an egg action stops and hides the case's animals sprite. When i is 2, it first sets
 * the case sprite to rect 4 of the box's rects and hides sprite1.
 */
package com.ralbetec.jalnoren.circus.callback;

import com.ralbetec.jalnoren.circus.sprite.S2_Case;
import com.wiyun.engine.actions.Action;

/**
 * 破壳之后
 */
public class EggCallBack implements Action.Callback{
	S2_Case s2Case;
	int i;
	public EggCallBack(S2_Case s2Case,int i){
		this.s2Case = s2Case;
		this.i = i;
	}
	public void onStart(int arg0) {
		
	}

	public void onStop(int arg0) {
		if(i==2){
			s2Case.sprite.setTextureRect(s2Case.s2_Box.bo.rects[4]);
			s2Case.sprite1.setVisible(false);
		}
		s2Case.animals.setVisible(false);
	}

	public void onUpdate(int arg0, float arg1) {
		
	}

}
