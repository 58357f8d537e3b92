/*
 * Builds the roulette scene by having S1_RouletteBo add the background, the buttons, the wheel and
 * the pieces around it while the background music plays. The ad view sits at the top right.
 */
package com.ralbetec.jalnoren.circus.layer;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.business.S1_RouletteBo;
import com.wiyun.engine.sound.AudioManager;

public class S1_RouletteLayer extends SYLayerAd {

	public S1_RouletteLayer(){
		
		this.setTouchEnabled(true);
		
		AudioManager.playBackgroundMusic(R.raw.s1_bgmusic);
		bo.addBackground(Textures.s1_bg, this);
		bo.addBackButton(this,getWidth()-50,getHeight()-50);
		bo.addAlbumButton(getWidth()-50, getHeight()-150);
		bo.addTakePic(getWidth()-50,50);
		
		bo.addBody();
		bo.addArrow();
		bo.addAnimals();
		bo.addPhoto();
		bo.addCamera();		
		bo.addParticle();
	}

	/**
	 * Field initializers run before the constructor body, so bo already exists when the
	 * constructor uses it.
	 */
	public S1_RouletteBo bo = new S1_RouletteBo(this);

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.RIGHT | Gravity.TOP;
		// Keeps the ad 150 pixels in from the right edge.
		params.rightMargin = 150;
		return params;
	}

}
