/*
 * Assembles a scene by having S3_RohanLayerBo add the back button, background, lion, tiger, throw
 * layer and numbers, then start the animal cries, while the first scene's background music plays.
 */
package com.ralbetec.jalnoren.circus.layer;

import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.business.S3_RohanLayerBo;
import com.wiyun.engine.sound.AudioManager;

public class S3_RohanLayer extends SYLayer{
	public S3_RohanLayer(){
		
		AudioManager.playBackgroundMusic(R.raw.s1_bgmusic);
		bo.addBackButton(this,getWidth()-50,getHeight()-50);
		bo.addbackGround();
		bo.addLion();
		bo.addTiger();
		bo.addThrowLayer();
		bo.addNum();
		bo.cryAnimals();
		
		
	}
	
	public int count = 0;
	public int num = 0;
	public float y = 0;
	public static final int TAG_PARALLAX = 1;

	

	public int k;
	public S3_RohanLayerBo bo = new S3_RohanLayerBo(this);

	
	
}
