/*
 * Builds the magic box scene by adding curtains, a play sprite, the box, a colour layer and a back
 * button to a S2_MagicBoxLayer. Z-orders stack them from the box (18) up through the colour layer
 * (170), the curtains (190, 200) and the play sprite (210) to the back button (500). backToWelcome
 * silences every effect and swaps the music before fading to the welcome scene. refresh replaces
 * the scene with a new S2_MagicBoxLayer, moving to the next level when size is 0.
 */
package com.ralbetec.jalnoren.circus.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYButton;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.layer.S2_ColorLayer;
import com.ralbetec.jalnoren.circus.layer.S2_MagicBoxLayer;
import com.ralbetec.jalnoren.circus.layer.WelcomeLayer;
import com.ralbetec.jalnoren.circus.sprite.S2_Box;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

public class S2_MagicBoxBo extends SYBo{

	public S2_MagicBoxLayer magicBox;
	/**
	 * Only the lower curtain is kept in a field; the upper one is reachable only through the
	 * layer.
	 */
	public Sprite curSprite;
	public S2_Box s2_Box;
	public Sprite play ;
	public S2_ColorLayer colorlayer;
	
	public S2_MagicBoxBo(S2_MagicBoxLayer magicBox) {
		this.magicBox = magicBox;
	}
		
	public void addCurtain() {
		//在图层中间添加两个帘子
		curSprite = (Sprite) Sprite.make(Textures.s2_bg_1).autoRelease();
		curSprite.setPosition(400,130);
		magicBox.addChild(curSprite, 190);
		
		Sprite curSprite1 = (Sprite) Sprite.make(Textures.s2_bg_2).autoRelease();
		curSprite1.setPosition(400, 480);
		// Anchor Y at 1 makes the upper curtain hang down from the top edge at y = 480.
		curSprite1.setAnchorY(1);
		magicBox.addChild(curSprite1, 200);
	}


	public void addButton(){
		 play = (Sprite) Sprite.make(Texture2D.make("img/layer2/play.png")).autoRelease();
		play.setScale(0.8f);
		play.setPosition(400, 240);
		magicBox.addChild(play,210);
	}
	/**
	 * The magicBox parameter hides the field, so the box is added to the layer passed in.
	 */
	public void addMagicBox(S2_MagicBoxLayer magicBox,int size,float acc,int luckyNum){
		s2_Box = new S2_Box(magicBox, size,acc,luckyNum);
		s2_Box.setPosition(0,0);
		magicBox.addChild(s2_Box,18);
	}

	public void addColorLayer(){
		colorlayer = new S2_ColorLayer();
		colorlayer.setColor(WYColor3B.make(29,30,65));
		colorlayer.setPosition(0,0);
		magicBox.addChild(colorlayer,170);
	}

	/**
	 * The button is a local and is not kept, so no other method can disable it.
	 */
	public void addBackButton(float dx,float dy){
		//添加退出本关的按钮
		SYButton back = (SYButton) SYButton.make(Textures.back, new TargetSelector
				(this, "backToWelcome(float)", new Object[] {0.0f})).autoRelease();
		back.setPosition(dx, dy);
		magicBox.addChild(back, 500);
	}
	
	@Override
	public void backToWelcome(float f){
		AudioManager.playEffect(R.raw.crab);
		// stopEffect runs before the music swap so no level effect carries over into the welcome
		// scene.
		stopEffect();
		AudioManager.stopBackgroundMusic();
		AudioManager.playBackgroundMusic(R.raw.bgmusic_1);
		Scene scene = Scene.make();
		scene.addChild(new WelcomeLayer());
		Director.getInstance().replaceScene(
				ColorFadeTransition.make(0.5F, scene, WYColor3B.make(255,255,255)));
	}
	
	/**
	 * The list also stops sound ids that belong to the roulette scene and one from the s3 set.
	 */
	public void stopEffect(){
		AudioManager.stopEffect(R.raw.cry1);
		AudioManager.stopEffect(R.raw.cry2);
		AudioManager.stopEffect(R.raw.cry3);
		AudioManager.stopEffect(R.raw.s2_bingo);
		AudioManager.stopEffect(R.raw.s2_curdown);
		AudioManager.stopEffect(R.raw.s2_curup);
		AudioManager.stopEffect(R.raw.s2_egg);
		AudioManager.stopEffect(R.raw.s2_wrong);
		AudioManager.stopEffect(R.raw.s2_animals);
		AudioManager.stopEffect(R.raw.s2_box_close);
		AudioManager.stopEffect(R.raw.s2_box_close2);
		AudioManager.stopEffect(R.raw.s3_droupdown1);
		AudioManager.stopEffect(R.raw.s1_squirrel);
		AudioManager.stopEffect(R.raw.s1_snail);
		AudioManager.stopEffect(R.raw.s1_snake);
		AudioManager.stopEffect(R.raw.s1_duck);
		AudioManager.stopEffect(R.raw.s1_cock);
	}
	
	/**
	 * The arguments are local copies, so changes reach only the new layer; f is unused.
	 */
	public void refresh(float f,int size,int level,int luckyNum,float acc){
		// A size of 0 moves to the next level. For example, luckyNum 2 becomes 3, which is
		// divisible by 3, so acc drops by 0.01 (0.5 to 0.49). Any other size rebuilds the same
		// level with unchanged values.
		if(size==0){
			level++;
			luckyNum++;
			
			if(luckyNum%3==0){
				acc -=0.01f;
			}			
		}
		Scene scene = Scene.make();
		S2_MagicBoxLayer layer = new S2_MagicBoxLayer(level,acc,luckyNum);
		scene.addChild(layer);
		// The scene is replaced with no transition, unlike backToWelcome.
		Director.getInstance().replaceScene(scene);
	}
}
