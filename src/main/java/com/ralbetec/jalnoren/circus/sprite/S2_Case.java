/*
 * A box sprite in the second stage's pick-the-box game, owned by an S2_Box whose bo holds the
 * style (caseNum), the shared frame rects and the boxes b1 to b4. The box holding the animal gets
 * it through addAnimals, which shows it laughing; 2 s later preToMove closes the lid. A touch on a
 * box makes wyTouchesBegan clear every marker, disable all boxes and call showCase. showCase
 * either celebrates with particles and schedules bo.reStart with 0, or plays a wrong sound and,
 * 1.5 s later, makes the box named by bo.boxNum reveal its crying animal and schedule reStart with
 * 1.
 */
package com.ralbetec.jalnoren.circus.sprite;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.callback.EggCallBack;
import com.ralbetec.jalnoren.circus.particle.S2_ParticleRing;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.Utilities;

/***
 * 二关箱子
 */
public class S2_Case extends Sprite{

	public int k;
	public S2_Animals animals;
    public S2_Box s2_Box;
    public boolean chooseRight = false;
    public Texture2D tex;
    public ParticleSystem emitter;
    /**
     * emitter uses the fire texture and starts first; emitter1 uses the stars texture and starts
     * 0.45 later through particleAction.
     */
    public ParticleSystem emitter1;
    /**
     * A pulsing marker added to magicBox by showWhere; wyTouchesBegan removes the markers of all
     * boxes.
     */
    public Sprite where;
    /**
     * The lid overlay, drawn above the box at z 2. In style 3, sprite1 is added first at the same
     * z, beneath it.
     */
    public Sprite sprite;
    public Sprite sprite1;
    public int style;
    
	protected S2_Case(Texture2D tex, WYRect boxRect, S2_Box s2_Box) {
		super(tex, boxRect);
		this.tex = tex;
		this.s2_Box = s2_Box;
		setScale(0.9f);
		setZOrder(1);
		//粒子效果
		emitter = new S2_ParticleRing();
		emitter.setTexture(Textures.fire);
		// The emitters are added to the S2_Box at z 180, not to this box, and showCase places them
		// at a world-space point.
		s2_Box.addChild(emitter,180);
		emitter1 = new S2_ParticleRing();
		emitter1.setTexture(Textures.stars);
		s2_Box.addChild(emitter1,180);
		// Stopped at once so nothing emits until particleAction calls resetSystem.
		emitter.stopSystem();
		emitter1.stopSystem();
		
	}

    public static S2_Case make(Texture2D tex,WYRect boxRect, S2_Box s2_Box){
    	return new S2_Case(tex,boxRect, s2_Box);
    }
    
    /**后期动画*/
    public void addAnimals() {
    	//显示动物
    	setZOrder(50);
    	animals = (S2_Animals)S2_Animals.make(Textures.s2_animals, s2_Box.bo).autoRelease();
    	// One MoveBy lifts the lid 100 up over 0.5. Style 2 never runs it, because that style
    	// opens by swapping rects.
    	MoveBy mb = (MoveBy)MoveBy.make(0.5f, 0, 100).autoRelease();
    	//设置动物在箱子上的位置和缩放
		switch(s2_Box.bo.caseNum){
			case 1:
				animals.setPosition(getWidth()/2 + 6.0f, getHeight()/2 - 30.0f);
				animals.setScale(0.9f);
				setTextureRect(WYRect.make(568, 640, 284, 213));
				sprite = (Sprite)Sprite.make(tex, s2_Box.bo.rects[0]).autoRelease();
				sprite.setPosition(getWidth()/2, getHeight()/2);
				addChild(sprite,2);
				sprite.runAction(mb);
				break;
			case 2:
				animals.setPosition(getWidth()/2 + 6.0f, getHeight()/2);
				animals.setScale(0.9f);
				setTextureRect(s2_Box.bo.rects[2]);
				sprite = (Sprite)Sprite.make(tex, s2_Box.bo.rects[3]).autoRelease();
				sprite.setPosition(getWidth()/2, getHeight()/2);
				addChild(sprite,2);
				break;
			case 3:
				animals.setPosition(getWidth()/2+6.0f, getHeight()/2-20);
				animals.setScale(0.75f);
				setTextureRect(WYRect.make(568, 640, 284, 213));
				sprite1 = (Sprite)Sprite.make(tex, s2_Box.bo.rects[9]).autoRelease();
				sprite1.setPosition(getWidth()/2, getHeight()/2);
				addChild(sprite1,2);
				sprite = (Sprite)Sprite.make(tex, s2_Box.bo.rects[10]).autoRelease();
				sprite.setPosition(getWidth()/2, getHeight()/2);
				addChild(sprite,2);
				sprite.runAction(mb);
				break;
		}
		
    	// z 0 keeps the animal below the lid at z 2, so the lid covers it once lowered.
    	addChild(animals,0);
    	animals.animalsLaugh();
    	animals.playSound();
    	// preToMove closes the box after 2 s; the Object array supplies its float argument.
    	scheduleOnce(new TargetSelector(this, "preToMove(float)", new Object[]{0.0f}), 2.0f);
	}
    
    public void preToMove(float ct){
    	// The reverse of the lift in addAnimals: 100 down over 0.5.
    	MoveBy mb = (MoveBy)MoveBy.make(0.5f, 0, -100).autoRelease();
    	//关闭箱子
    	switch(s2_Box.bo.caseNum){
    		case 1:
    			closeSound();
    			sprite.runAction(mb);
    			// Styles 1 and 3 attach EggCallBack to the drop with different int codes, 0 and 2.
    			mb.setCallback(new EggCallBack(this, 0));
				break;
    		case 2:
    			closeSound();
    			// Style 2 closes at once: the box and the overlay both take rects[1], and the
    			// animal is hidden rather than covered.
    			setTextureRect(s2_Box.bo.rects[1]);
    			sprite.setTextureRect(s2_Box.bo.rects[1]);
    			animals.setVisible(false);
    			break;
    		case 3:
    			closeSound();
    			sprite.runAction(mb);
    			mb.setCallback(new EggCallBack(this,2));
    			break;
    	}
    }

	/**小陷阱锁定动画*/
    public void showWhere(){
    	where = (Sprite)Sprite.make(Textures.s2_where).autoRelease();
    	where.setScale(0.8f);
    	// The marker point is 20 below the box centre, converted to world space because the marker
    	// is added to magicBox, not to this box.
    	WYPoint p = convertToWorldSpace(getWidth()/2, getHeight()/2 - 20);
    	where.setPosition(p.x, p.y);
    	s2_Box.magicBox.addChild(where, 180);
    	//实现动画
    	ScaleBy sb = (ScaleBy)ScaleBy.make(0.5f, 1.3f).autoRelease();
    	// Grows by 1.3 over 0.5 and shrinks back, repeating until the marker is removed.
    	Sequence sq = (Sequence) Sequence.make(sb,sb.reverse()).autoRelease();
    	RepeatForever rf = (RepeatForever) RepeatForever.make(sq).autoRelease();
    	where.runAction(rf);
    }
    /**打开选中的箱子*/
 	public void showCase(){
 	//对箱子动画的处理
 		if(animals!=null){
 			// Reveals the animal that preToMove hid in style 2. In styles 1 and 3 it is still
 			// visible.
 			animals.setVisible(true);
 		}
 		// The box centre in world space, used to place both particle emitters.
 		WYPoint p = convertToWorldSpace(this.getWidth()/2, this.getHeight()/2);
 		MoveBy mb = (MoveBy)MoveBy.make(0.5f, 0, 100).autoRelease();
 		
 		switch(s2_Box.bo.caseNum){
 			case 1:
 				if(animals==null){ //动物为空，则说明此箱子为错误的箱子
 					AudioManager.playEffect(R.raw.s2_wrong,3);
 					setTextureRect(WYRect.make(568, 640, 284, 213));
 	    			// A wrong box has no lid sprite yet, so one is built here before the shared
 	    			// lift at the end of this case.
 	    			sprite = (Sprite)Sprite.make(tex, s2_Box.bo.rects[0]).autoRelease();
 	    			sprite.setPosition(getWidth()/2, getHeight()/2);
 	    			addChild(sprite,2);
 	    			// After 1.5 s, preShowRightCase opens the box that holds the animal.
 	    			scheduleOnce(new TargetSelector(this, "preShowRightCase(float)", new Object[]{0.0f}), 1.5f);
 				}else{
 					particleAction(0.0f,p.x,p.y,0);
 	 				AudioManager.playEffect(R.raw.s2_bingo,3);
 	 				removeColorLayer();
 	 				animals.animalsLaugh();
 	 				// reStart gets 0 after a correct pick; showRightCase passes 1 after a wrong
 	 				// one.
 	 				scheduleOnce(new TargetSelector(s2_Box.bo, "reStart(float , int)", new Object[]{0.0f,0}), 1.5f);
 				}
 				// Runs in both branches, lifting either the new lid of a wrong box or the lid that
 				// addAnimals made.
 				sprite.runAction(mb);
 				break;
 			case 2:
 				if(animals==null){
 					AudioManager.playEffect(R.raw.s2_wrong,3);
 	 				setTextureRect(s2_Box.bo.rects[2]);
 	 				sprite = (Sprite)Sprite.make(tex, s2_Box.bo.rects[3]).autoRelease();
 	    			sprite.setPosition(getWidth()/2, getHeight()/2);
 	    			addChild(sprite,2);
 	    			scheduleOnce(new TargetSelector(this, "preShowRightCase(float)", new Object[]{0.0f}), 1.5f);
 				}else{
 					particleAction(0.0f,p.x,p.y,0);
 	 				AudioManager.playEffect(R.raw.s2_bingo,3);
 	 				removeColorLayer();
 	 				setTextureRect(s2_Box.bo.rects[2]);
 	 				sprite.setTextureRect(s2_Box.bo.rects[3]);
 	 				animals.animalsLaugh();
 	 				scheduleOnce(new TargetSelector(s2_Box.bo, "reStart(float , int)", new Object[]{0.0f,0}), 1.5f);
 				}
 				break;
 			case 3:
 				AudioManager.playEffect(R.raw.s2_egg,3);
 				Animation animation1 = new Animation(0,1);
 				// The egg break is four frames, rects 5 to 8, at 0.1 each. A wrong box plays it on
 				// itself, and the right box plays it on its lid sprite.
 				animation1.addFrame(0.1f, s2_Box.bo.rects[5],s2_Box.bo.rects[6],s2_Box.bo.rects[7],s2_Box.bo.rects[8]);
 				Animate animate1 = (Animate) Animate.make(animation1,true).autoRelease();
 				
 				if(animals==null){
 					AudioManager.playEffect(R.raw.s2_wrong,3);
 					runAction(animate1);
 					scheduleOnce(new TargetSelector(this, "preShowRightCase(float)", new Object[]{0.0f}), 1.5f);
 				}else{
 					particleAction(0.0f,p.x,p.y,0);
 					AudioManager.playEffect(R.raw.s2_bingo,3);
 					removeColorLayer();
 					sprite.runAction(animate1);
 					animals.animalsLaugh();
 					scheduleOnce(new TargetSelector(s2_Box.bo, "reStart(float , int)", new Object[]{0.0f,0}), 1.5f);	
 					}
 				break;
 		}
 	}
     
 	public void preShowRightCase(float ct){
 		// boxNum selects which of b1 to b4 holds the animal. Any other value reveals nothing, but
 		// the cry sound still plays.
 		switch(s2_Box.bo.boxNum){
 			case 0: 
 				s2_Box.bo.b1.showRightCase();
 				break;
 			case 1:
 				s2_Box.bo.b2.showRightCase();
 				break;
 			case 2:
 				s2_Box.bo.b3.showRightCase();
 				break;
 			case 3:
 				s2_Box.bo.b4.showRightCase();
 				break;
 		}
 		crySound();
 	}
 	
 	public void showRightCase(){
 		MoveBy mb = (MoveBy)MoveBy.make(0.5f, 0, 100).autoRelease();
 		switch(s2_Box.bo.caseNum){
			case 1:
				sprite.runAction(mb);
	 			animals.setVisible(true);
				animals.animalsCry();
				break;
			case 2:
				setTextureRect(s2_Box.bo.rects[2]);
	 			sprite.setTextureRect(s2_Box.bo.rects[3]);
	 			animals.setVisible(true);
	 			animals.animalsCry();
				break;
			case 3:
				AudioManager.playEffect(R.raw.s2_egg,3);
				Animation animation1 = new Animation(0,1);
				animation1.addFrame(0.1f, s2_Box.bo.rects[5],s2_Box.bo.rects[6],s2_Box.bo.rects[7],s2_Box.bo.rects[8]);
				Animate animate1 = (Animate) Animate.make(animation1,true).autoRelease();
				sprite.runAction(animate1);
				animals.setVisible(true);
				animals.animalsCry();
				break;
 		}
 		// Scheduled for every style, with 1 marking a wrong pick.
 		scheduleOnce(new TargetSelector(s2_Box.bo, "reStart(float , int)", new Object[]{0.0f,1}), 1.5f);
 		removeColorLayer();
 	}
    
    public boolean wyTouchesBegan(MotionEvent event) {
    	// Converts the touch from view coordinates to GL coordinates before the hit test.
    	WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
    	//检测是否点击了陷阱
    	if(hitTest(p.x, p.y)){//点击了陷阱
    		//清除全部的where
    		s2_Box.magicBox.removeChild(s2_Box.bo.b1.where,true);
    		s2_Box.magicBox.removeChild(s2_Box.bo.b2.where,true);
    		s2_Box.magicBox.removeChild(s2_Box.bo.b3.where,true);
    		// b4 is used only when bo.num is non-zero; unTouch and reTouch apply the same test.
    		if(s2_Box.bo.num!=0){
    			s2_Box.magicBox.removeChild(s2_Box.bo.b4.where,true);
    		}
    		showCase();
    		// Disables every box so a second tap cannot open another box during the reveal.
    		unTouch(); //屏蔽触摸
    	}
    	// Returns true whether or not this box was hit.
    	return true;
    }
    
    /**屏蔽不需要触摸*/
    public void unTouch(){
    	s2_Box.bo.b1.setTouchEnabled(false);
    	s2_Box.bo.b2.setTouchEnabled(false);
    	s2_Box.bo.b3.setTouchEnabled(false);
    	if(s2_Box.bo.num!=0){
    		s2_Box.bo.b4.setTouchEnabled(false);
    	}
    }
    
    /**重新触摸*/
    public void reTouch(){
    	s2_Box.bo.b1.setTouchEnabled(true);
    	s2_Box.bo.b2.setTouchEnabled(true);
    	s2_Box.bo.b3.setTouchEnabled(true);
    	if(s2_Box.bo.num!=0){
    		s2_Box.bo.b4.setTouchEnabled(true);
    	}
    }
    
    /**清除黑色背景层遮罩*/
    public void removeColorLayer(){
    	// Removes the colorlayer held by magicBox.bo from magicBox, on both the correct-pick path
    	// and the reveal path.
    	s2_Box.magicBox.removeChild(s2_Box.magicBox.bo.colorlayer, true);
    }
    
    //箱子关闭声音
 	public void closeSound(){
 		// Picks one of two closing sounds at random.
 		switch(Utilities.rand(2)){
 			case 0:
 				AudioManager.playEffect(R.raw.s2_box_close,3);
 				break;
 			case 1:
 				AudioManager.playEffect(R.raw.s2_box_close2,3);
 				break;
 		}
 	}
    
  //音乐 动物哭声
  	public void crySound(){
  		AudioManager.playEffect(R.raw.s3_droupdown1,3);
  	}
  	
    /**粒子动画*/
    public void particleAction(float dt,float x,float y, int step){
    	// Both emitters move to the point on every step, so the star burst appears where the fire
    	// did.
    	emitter.setPosition(x, y);
    	emitter1.setPosition(x, y);

    	// Step 0 restarts the fire emitter and, after 0.45, calls this method again with step 1,
    	// which restarts the stars emitter. Any non-zero step goes straight to the stars; dt is
    	// not read.
    	if(step==0){
    		emitter.resetSystem();
    		// The selector string has to match this method's parameter list for the delayed call
    		// to reach it.
    		CallFunc cf = CallFunc.make(new TargetSelector(this, "particleAction(float , float , float , int )", new Object[]{0.0f,x,y,1}));
    		Sequence sequence = (Sequence) Sequence.make(DelayTime.make(0.45f),cf).autoRelease();
    		runAction(sequence);
    	}else{
    		emitter1.resetSystem();
    	}
    }
}
