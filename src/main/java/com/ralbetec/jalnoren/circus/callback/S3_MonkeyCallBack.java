/*
 * Runs when the monkey finishes bending. It plays a bend-and-return rotation, then schedules
 * startRotate to begin the swing. startRotate turns touch back on and, on first use only, hangs
 * the animal to be thrown under the monkey with an arrow under the animal. The animal is stored on
 * the shared S3_ThrowLayerBo, and other callbacks later show it and change its texture.
 */
package com.ralbetec.jalnoren.circus.callback;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.circus.business.S3_ThrowLayerBo;
import com.ralbetec.jalnoren.circus.sprite.S3_Monkey;
import com.ralbetec.jalnoren.circus.sprite.S3_PreThrowAnimals;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 猴子弯腰结束之后
 */
public class S3_MonkeyCallBack implements Action.Callback{
	S3_Monkey monkey;
	S3_ThrowLayerBo bo;
	public S3_MonkeyCallBack(S3_ThrowLayerBo bo,S3_Monkey monkey){
		this.bo = bo;
		this.monkey = monkey;
	}
	public void onStart(int arg0) {
		
	}

	/**
	 * Bends from 0 to 70 degrees, then back to 30, over about 2.1 s including the 0.1 s delay;
	 * startRotate is timed to run right after.
	 */
	public void onStop(int arg0) {
		//弯腰
		RotateTo to = (RotateTo) RotateTo.make(1f, 0f,70).autoRelease();
		RotateTo to1 = (RotateTo) RotateTo.make(1f, 70,30).autoRelease();
		DelayTime delay = DelayTime.make(0.1f);
		Sequence seq = (Sequence) Sequence.make(delay, to,to1).autoRelease();
		monkey.runAction(seq);
		// The selector is found by name, so startRotate must keep its float parameter.
		bo.throwLayer.scheduleOnce(new TargetSelector(this, "startRotate(float)",new Object[]{0f}),2.1f);
	}
	public void onUpdate(int arg0, float arg1) {
		
	}
	public void startRotate(float i){
		monkey.rotateAction();//摇
		// Touch comes back only once the swing starts, so the player cannot throw during the bend.
		bo.throwLayer.setTouchEnabled(true);
		// The animal is made only once and then kept on bo. Later throws reuse it and change its
		// texture elsewhere.
		if(bo.animals == null){
			//实例化 预抛出的动物
			bo.animals = (S3_PreThrowAnimals) S3_PreThrowAnimals.make(Textures.s3_animals, bo.rect,bo.rand).autoRelease();
			// Centred on the monkey's width at y 0 with z -1, so it draws behind the monkey.
			bo.animals.setPosition(monkey.getWidth()/2, 0);
			monkey.addChild(bo.animals, -1);
			// The arrow sits at the animal's centre. Anchor y 1 puts its top edge at that point,
			// so it hangs downward, and z -2 draws it behind the animal.
			SYSprite arrow = new SYSprite(Textures.arrow, bo.animals.getWidth()/2, bo.animals.getHeight()/2);
			arrow.setAnchorY(1);
			bo.animals.addChild(arrow, -2);
		}
	}

}
