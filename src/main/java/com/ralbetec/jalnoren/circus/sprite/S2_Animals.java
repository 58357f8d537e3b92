/*
 * A small animal sprite that loads 22 frames from the S2_Animals atlas, picks one of five animals
 * at random and plays its sound, all during construction. animalType, written only by
 * chooseAnimals, is the shared state that animalsLaugh, animalsCry and playSound switch on to
 * choose frames and audio. chooseAnimals must therefore run before the other three, which the
 * constructor guarantees. Each animal owns one block of frames in rects, with its Cry frames
 * before its Laugh frames.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.business.S2_BoxBo;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.Utilities;

/***
 * 小动物
 */
public class S2_Animals extends SYSprite{

	/**
	 * Indexed by the name order in the constructor: 0-3 cock, 4-9 duck, 10-13 snail, 14-17 snake,
	 * 18-21 squirrel.
	 */
	WYRect[] rects; //精灵帧
	public S2_BoxBo bo;
	/**
	 * Each laugh or cry call replaces its field, so only the most recent action of each kind is
	 * kept.
	 */
	public Animate animate1;
	public Animate animate2; 
	/**
	 * Stays 0 until chooseAnimals assigns it. The values match the case labels of every switch in
	 * this class.
	 */
	int animalType;
	/*
	 * 小鸡   0
	 * 鸭子  1
	 * 蜗牛  2
	 * 响尾蛇 3
	 * 小松鼠 4
	 */
	
	public static S2_Animals make(Texture2D tex, S2_BoxBo bo) {
		return new S2_Animals(tex, bo);
	}
	
	/**构造方法*/
	public S2_Animals(Texture2D tex, S2_BoxBo bo) {
		super(tex);
		this.bo = bo;
		rects = bo.getWYRects("img/layer2/S2_Animals.plist", Textures.s2_animals, 
				new String[]{"Cock_Cry_01.png", "Cock_Cry_02.png",							
						     "Cock_Laugh_01.png", "Cock_Laugh_02.png",
						     "Duck_Cry_01.png", "Duck_Cry_02.png",
						     "Duck_Cry_03.png", "Duck_Cry_04.png",
						     "Duck_Laugh_01.png", "Duck_Laugh_02.png",
						     "Snail_Cry_01.png", "Snail_Cry_02.png",
						     "Snail_Laugh_01.png", "Snail_Laugh_02.png",    
						     "Snake_Cry_01.png", "Snake_Cry_02.png",
						     "Snake_Laugh_01.png", "Snake_Laugh_02.png",
						     "Squirrel_Cry_01.png", "Squirrel_Cry_02.png",
						     "Squirrel_Laugh_01.png", "Squirrel_Laugh_02.png",
						     });
		// Order matters: playSound reads animalType, which chooseAnimals has just set.
		chooseAnimals();
		playSound();
	}
	
	/**随机选择一种小动物*/
	public void chooseAnimals(){
		// Each case of the random draw rests the sprite on that animal's first Laugh frame. For
		// example, case 1 shows rects[8], Duck_Laugh_01.
		switch (Utilities.rand(5)) {
		//5种小动物  小鸡 鸭子 蜗牛  响尾蛇 小松鼠
		case 0: //小鸡
			this.setTextureRect(rects[2]);
			animalType = 0;
			break;
		case 1: //鸭子
			this.setTextureRect(rects[8]);
			animalType = 1;
			break;
		case 2: //蜗牛
			this.setTextureRect(rects[12]);
			animalType = 2;
			break;
		case 3: //响尾蛇
			this.setTextureRect(rects[16]);
			animalType = 3;
			break;
		case 4: //小松鼠
			this.setTextureRect(rects[20]);
			animalType = 4;
			break;
		}
	}
	
	/**动物笑*/
	public void animalsLaugh(){
		// Laugh alternates the animal's two Laugh frames three times with a 0.5 delay value each.
		// The snail, for example, shows rects 12, 13, 12, 13, 12, 13.
		Animation animation1 = new Animation(0,1);
		switch(animalType){
			case 0:  //小鸡
				animation1.addFrame(0.5f, rects[2],rects[3],rects[2],rects[3],rects[2],rects[3]);
				break;
			case 1: //鸭子
				animation1.addFrame(0.5f, rects[8],rects[9],rects[8],rects[9],rects[8],rects[9]);
				break;
			case 2: //蜗牛
				animation1.addFrame(0.5f, rects[12],rects[13],rects[12],rects[13],rects[12],rects[13]);
				break;
			case 3: //响尾蛇
				animation1.addFrame(0.5f, rects[16],rects[17],rects[16],rects[17],rects[16],rects[17]);
				break;
			case 4: //小松鼠
				animation1.addFrame(0.5f, rects[20],rects[21],rects[20],rects[21],rects[20],rects[21]);
				break;
		}
		// Kept in animate1 before running, replacing any earlier laugh action.
		animate1 = Animate.make(animation1,false);
		runAction(animate1);
	} 
	
	/**动物哭*/
	public void animalsCry(){
		// Cry uses the Cry block the same way as laugh uses the Laugh block.
		Animation animation2 = new Animation(0,1);
		switch(animalType){
			case 0:  //小鸡
				animation2.addFrame(0.5f, rects[0],rects[1],rects[0],rects[1],rects[0],rects[1]);
				break;
			case 1: //鸭子
				// The duck is the only animal with four Cry frames, cycled three times for 12
				// frames. The other animals alternate two frames three times.
				animation2.addFrame(0.5f, rects[4],rects[5],rects[6],rects[7],rects[4],rects[5],rects[6],rects[7],rects[4],rects[5],rects[6],rects[7]);
				break;
			case 2: //蜗牛
				animation2.addFrame(0.5f, rects[10],rects[11],rects[10],rects[11],rects[10],rects[11]);
				break;
			case 3: //响尾蛇
				animation2.addFrame(0.5f, rects[14],rects[15],rects[14],rects[15],rects[14],rects[15]);
				break;
			case 4: //小松鼠
				animation2.addFrame(0.5f, rects[18],rects[19],rects[18],rects[19],rects[18],rects[19]);
				break;
		}
		animate2 = Animate.make(animation2,false);
		runAction(animate2);
	}
	
	/**动物声音*/
	public void playSound(){
		// The sound follows the same animalType mapping, so it matches the animal drawn by
		// chooseAnimals.
		switch(animalType){
			case 0:  //小鸡
				AudioManager.playEffect(R.raw.s1_cock,3);
				break;
			case 1: //鸭子
				AudioManager.playEffect(R.raw.s1_duck,3);
				break;
			case 2: //蜗牛
				AudioManager.playEffect(R.raw.s1_snail,3);
				break;
			case 3: //响尾蛇
				AudioManager.playEffect(R.raw.s1_snake,3);
				break;
			case 4: //小松鼠
				AudioManager.playEffect(R.raw.s1_squirrel,3);
				break;
		}
	}
	
}
