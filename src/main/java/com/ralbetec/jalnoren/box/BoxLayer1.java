package com.ralbetec.jalnoren.box;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.jalnoren.base.SYButton;
import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.util.ResUtil;
import com.ralbetec.jalnoren.circus.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 功能：盒子首页. Its one entry opens the game through the loading layer, with the target layer
 * and its textures named by the string resources gotolayer and gotolayer_res.
 */
public class BoxLayer1 extends SYLayerAd {

	public BoxLayer1() {
		super(true);
		// Draws box_layer1_bg, so BoxTextures.loadBoxLayer1 must run before this constructor.
		Sprite bg = Sprite.make(BoxTextures.box_layer1_bg);
		// A fixed position, not relative to the layer. It is the centre only on an 800 x 480
		// layer.
		bg.setPosition(400, 240);
		addChild(bg, -1);

		SYButton enter = (SYButton) SYButton.make(BoxTextures.box_layer1_enter,
				new TargetSelector(this, "enter(float)", new Object[]{0f})).autoRelease();
		enter.setPosition(400, 240);
		addChild(enter);
	}

	/**
	 * 进入游戏
	 */
	public void enter(float f) {
		// Loaded before LoadingLayer is made, because its constructor draws box_loading_bg.
		BoxTextures.loadLoading();
		Scene scene = Scene.make();
		// Both names are resolved by reflection in LoadingLayer.load, so a wrong name fails only
		// at run time.
		scene.addChild(new LoadingLayer(ResUtil.getValue(R.string.gotolayer),
				ResUtil.getValue(R.string.gotolayer_res)));
		Director.getInstance().replaceScene(scene);
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// The ad sits at the bottom centre, below the entry.
		lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
		return lp;
	}
}
