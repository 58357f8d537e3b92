/*
 * Builds the circus title screen and hands off to one of three game scenes when a tent is tapped.
 * The constructor sets up the background, music, decorations, a sound button, a ball added every
 * two seconds, and the no-ad purchase view, mostly through the WelcomeLayerBo helper. A tap runs
 * wyTouchesBegan, then onTentClick, which shows a label and schedules showloading once.
 * showloading loads assets on a worker thread and calls goNextScene, which fades to the new scene.
 * Touch stays disabled from the first tent hit onward, so a second tap cannot start another load.
 */
package com.ralbetec.jalnoren.circus.layer;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.box.bo.NetBo;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.Sounds;
import com.ralbetec.jalnoren.circus.business.WelcomeLayerBo;
import com.ralbetec.jalnoren.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

public class WelcomeLayer extends SYLayerAd{

	
	/**
	 * The helper is built with this layer, and wyTouchesBegan reads its tent1 to tent3 sprites for
	 * hit testing.
	 */
	WelcomeLayerBo bo = new WelcomeLayerBo(this);
	
	/**
	 * A new label is created on each tent click; the field keeps the latest one.
	 */
	Label loading;
	
	
	public WelcomeLayer()
	{
		NetBo netBo = new NetBo();
		netBo.checkSingleAppUpdate(this);
		
		
		Sprite bg = Sprite.make(Textures.welcome_bg);
		// The background is centred on the same point as the loading label, and z -1 keeps it
		// behind children added at the default z.
		bg.setPosition(400, 240);
		addChild(bg, -1);

		AudioManager.playBackgroundMusic(R.raw.bgmusic_1);	
		setTouchEnabled(true);
			
		//返回按钮
		bo.addReturnButton(this);
		
		//帐篷
		bo.addTent();
		
		//风车
		bo.addFan();
		
		//云朵
		bo.addCloud();
		
		//球球
		bo.addHotBall();
		
		//大树
		bo.addTree();
		
		
		//声音
		bo.addSoundButton(this,
				getWidth()-50, getHeight()-50,
				R.raw.bgmusic_1);
		
		// Calls bo.addBall(float) every 2 seconds by signature string, so renaming or changing
		// that method's parameters breaks the schedule without a compile error.
		schedule(new TargetSelector(bo, "addBall(float)", new Object[]{0f}), 2);
		
		//购买
		ShareNoAdBo sb = new ShareNoAdBo();
		sb.checkUpdate();
		sb.addView(this);
	}
	
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// Touch coordinates have a top-left origin; converting them to GL space puts them in the
		// same bottom-left system as the tents' positions used by hitTest.
		WYPoint point = Director.getInstance().convertToGL(event.getX(),event.getY());
		
		// Tent-to-scene mapping is not in order: tent1 opens scene 2, tent2 opens scene 3 and
		// tent3 opens scene 1. Only the first hit tent counts.
		if(bo.tent1.hitTest(point.x, point.y))
		{
			onTentClick(2);
		}
		else if(bo.tent2.hitTest(point.x, point.y))
		{
			onTentClick(3);
		}
		else if(bo.tent3.hitTest(point.x, point.y))
		{
			onTentClick(1);
		}
		// The superclass result is returned whether or not a tent was hit.
		return super.wyTouchesBegan(event);
	}
	

	public void onTentClick(final int index)
	{
		// Turning touch off first keeps another tap from queuing a second scene load.
		setTouchEnabled(false);
		AudioManager.stopBackgroundMusic();
		AudioManager.playEffect(R.raw.crab);
		
		loading = (Label)Label.make("loading...", 30).autoRelease(true);
		loading.setColor(WYColor3B.make(255, 0, 255));
		loading.setPosition(400, 240);
		addChild(loading);
		// Deferring showloading to a scheduled call gives the label just added a chance to draw
		// before loading starts; 0f fills the float slot of the signature.
		scheduleOnce( 
					new TargetSelector(this, 
							"showloading(float, int)", 
							new Object[]{0f, index})
		);
	}

	/**
	 * 加载不同的场景
	 */
	public void showloading(float i, final int index)
	{
		// Assets load off the engine thread, and goNextScene is called from this worker thread; an
		// index outside 1 to 3 loads nothing and leaves touch disabled.
		new Thread(){
			public void run()
			{
				switch(index)
				{
					case 1:
					{
						Textures.loadRouletteLayer();
						Sounds.loadRouletteLayerSounds();
						Layer layer = new S1_RouletteLayer();
						goNextScene(layer);
					}break;
					
					case 2:
					{
						Textures.loadMagicBoxLayer();
						Sounds.loadMagicBoxLayerSounds();
						Layer layer = new S2_MagicBoxLayer(3, 0.50F, 0);
						goNextScene(layer);
					}break;
					
					case 3:
					{
						Textures.loadRohanLayer();
						Sounds.loadRohanLayerSounds();
						Layer layer = new S3_RohanLayer();
						goNextScene(layer);
					}break;
				}
			}
		}.start();
	}
	
	/**
	 * 显示下一个场景
	 */
	public void goNextScene(Layer layer)
	{
		setTouchEnabled(false);
		//显示下一个场景
		Scene scene = Scene.make();
		scene.addChild(layer);
		// A one-second fade through white replaces the current scene.
		Director.getInstance().replaceScene( 
				ColorFadeTransition.make(1, scene, WYColor3B.make(255, 255, 255))
		);
	}

	@Override
	public ViewGroup.LayoutParams setADLayoutParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, 
				FrameLayout.LayoutParams.WRAP_CONTENT);
		// Places the ad view at the top of the screen, centred horizontally.
		lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		
		return lp;
	}
	
}
