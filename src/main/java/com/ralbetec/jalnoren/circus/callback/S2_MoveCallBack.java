/*
 * Runs when a box's side-to-side move stops. After a 0.2 s pause, num decides the next step: 0
 * chains moveThreeAction and any other value chains moveFourAction, both on the box's bo.
 */
package com.ralbetec.jalnoren.circus.callback;

import com.ralbetec.jalnoren.circus.business.S2_BoxBo;
import com.ralbetec.jalnoren.circus.sprite.S2_Box;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 左右移动
 */
public class S2_MoveCallBack implements Action.Callback{
	S2_Box s2_Box;
	int num;
	S2_BoxBo s2BoxBo;
	public S2_MoveCallBack(S2_Box s2_Box,int num,S2_BoxBo s2BoxBo){
		this.s2_Box = s2_Box;
		this.num = num;
		this.s2BoxBo = s2BoxBo;
	}
	public void onStart(int arg0) {
		
	}
	public void onStop(int arg0) {
		// The selector is found by name, so nextAction must keep its name and its float parameter.
		CallFunc call = CallFunc.make(new TargetSelector(this, "nextAction(float)", new Object[]{0f}));
		DelayTime delay = DelayTime.make(0.2f);
		// The delay comes first in the sequence, which gives the 0.2 s gap before nextAction runs.
		Sequence seq = (Sequence) Sequence.make(delay,call).autoRelease();
		s2_Box.runAction(seq);
	}
	public void onUpdate(int arg0, float arg1) {
		
	}
	public void nextAction(float i){
		if(num == 0){
			s2_Box.bo.moveThreeAction(num);
		}else{
			s2_Box.bo.moveFourAction(num);
		}
	}
}
