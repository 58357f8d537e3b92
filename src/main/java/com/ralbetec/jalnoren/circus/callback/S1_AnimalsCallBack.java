/*
 * Runs when an animal's pop-up scale action stops and turns touch back on for the animal and its
 * layers. The title sound for num plays only on the first stop.
 */
package com.ralbetec.jalnoren.circus.callback;

import com.ralbetec.jalnoren.circus.sprite.S1_Animals;
import com.wiyun.engine.actions.Action;

/**
 * 弹出的动物缩放之后
 */
public class S1_AnimalsCallBack implements Action.Callback{
	public S1_Animals animals;
	int num;
	public S1_AnimalsCallBack(S1_Animals animals,int num){
		this.animals = animals;
		this.num = num;
	}
	public void onStart(int arg0) {
		
	}

	public void onStop(int arg0) {
		animals.setEnabled(true);
		animals.bo.layer.setEnabled(true);
		animals.layer.setTouchEnabled(true);
		// isSound stays true after the first play, so later stops of the same animal stay silent.
		if(!animals.isSound){
			animals.playTitleSound(num);
			animals.isSound = true;
		}
	}

	public void onUpdate(int arg0, float arg1) {
		
	}
}
