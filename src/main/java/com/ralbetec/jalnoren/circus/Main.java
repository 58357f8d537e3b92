/*
 * Runs the game's single Activity, which hosts the engine's OpenGL surface and starts the first
 * scene once that surface has a size. onCreate sets up a full-screen window, the surface view, the
 * Director's 800 by 480 base size and a screen wake lock, and reads the launchFlag extra. The
 * first onSurfaceChanged call then runs createScene, which uses launchFlag to pick either a
 * loading layer or BoxLayer1, and hands the scene to the Director. Pause, resume and destroy are
 * passed on to the analytics agents and the Director, and the volume keys are handled by hand.
 */
package com.ralbetec.jalnoren.circus;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.ResUtil;
import com.ralbetec.jalnoren.box.BoxLayer1;
import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.box.LoadingLayer;
import com.ralbetec.jalnoren.box.bo.AssistantBo;
import com.ralbetec.jalnoren.box.bo.CollectDataBo;
import com.ralbetec.jalnoren.box.bo.RestBo;
import com.ralbetec.jalnoren.share.ShareSDKUtil;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

public class Main extends Activity implements  Director.IDirectorLifecycleListener{
	static {
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
		System.loadLibrary("box2d");
		System.loadLibrary("wisound");
	}
	/**
	 * Read from the launching Intent in onCreate, with false when the extra is absent; createScene
	 * uses it to choose the first layer.
	 */
	public boolean launchFlag = false;
	WYGLSurfaceView surfaceView;
	protected Scene mScene;
	/**
	 * Makes sure the scene is built and started only once, even if onSurfaceChanged is called
	 * again.
	 */
	private boolean mStarted;
	/**
	 * The wake lock which keeps the screen always on
	 */
	PowerManager.WakeLock wakeLock;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		ShareSDKUtil.init(this);
		   // 隐藏程序标题
		requestWindowFeature(Window. FEATURE_NO_TITLE );
		// The title feature and full-screen flags are set before setContentView below, because
		// Android rejects window feature requests after content has been added.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		surfaceView = new WYGLSurfaceView(this);
		setContentView(surfaceView);
		// Registering before the surface exists means the first onSurfaceChanged callback reaches
		// this Activity and starts the scene.
		Director.getInstance().addLifecycleListener(this);
		Director.getInstance().setScaleMode(1);
		// Layers place their nodes in this 800 by 480 space; for example, the album centres its
		// label at 400, 240.
		Director.getInstance().setBaseSize(800, 480);

		// 计算出正确的scale
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Director.setDefaultInDensity(dm.density);
		// Acquired here and released in onDestroy, so the screen stays bright for the whole life
		// of the Activity.
		wakeLock = ((PowerManager)getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "goodev");
		wakeLock.acquire();
		launchFlag =getIntent().getBooleanExtra("launchFlag", false);
		
		
		
	}

	/**
	 * Builds the first scene: helper objects start first, then each branch loads its textures
	 * before it constructs the layer that uses them.
	 */
	protected void createScene() {
		mScene = Scene.make();
		AssistantBo.init();
		
		//开机提醒休息
		RestBo restbo =new RestBo();
		restbo.startCountTime();
		//启动数据收集
		CollectDataBo cdBo = new CollectDataBo();
		cdBo.uploadDataAndStartCollection();
				
		// With launchFlag true, a LoadingLayer is built from two string resources; otherwise
		// BoxLayer1 is shown directly.
		if(launchFlag){

			//加载动画素材
			BoxTextures.loadLoading();
			mScene.addChild(new LoadingLayer(ResUtil.getValue(R.string.gotolayer),ResUtil.getValue(R.string.gotolayer_res)));
			
		}else{
			//加载所需素材
			Textures.loadBoxLayer1();
			mScene.addChild(new BoxLayer1());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the wake lock acquired in onCreate before the Director is ended.
		wakeLock.release();
		ShareSDKUtil.destroy(this);
		Director.getInstance().end();

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		TCAgent.onPause(this);
		Director.getInstance().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		TCAgent.onResume(this);
		Director.getInstance().resume();
	}

	@Override
	public void onDirectorEnded() {

	}

	@Override
	public void onDirectorPaused() {

	}

	@Override
	public void onDirectorResumed() {

	}

	@Override
	public void onDirectorScreenCaptured(String arg0) {

	}

	@Override
	public void onSurfaceChanged(int arg0, int arg1) {
		// For example, the first call sets mStarted, builds mScene and runs it; any later size
		// change skips this block.
		if (!mStarted) {
			mStarted = true;
			createScene();
			Director.getInstance().runWithScene(mScene);
		}
	}

	@Override
	public void onSurfaceCreated() {

	}

	@Override
	public void onSurfaceDestroyed() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Steps the music stream one notch per volume key and keeps it within 0 and the stream
		// maximum; for example, at 0 a volume-down press stays at 0. Because the method returns
		// true for every key code, no key reaches the default Activity handling.
		AudioManager aManager = (AudioManager) getSystemService( AUDIO_SERVICE);
		int maxVol = aManager.getStreamMaxVolume(AudioManager. STREAM_MUSIC );
		if (keyCode == KeyEvent. KEYCODE_VOLUME_DOWN ) {
			int i = aManager.getStreamVolume(AudioManager. STREAM_MUSIC );
			if (i > 0) {
				i--;
			}
			aManager.setStreamVolume(AudioManager. STREAM_MUSIC, i ,AudioManager. FLAG_SHOW_UI );

		}else if (keyCode == KeyEvent. KEYCODE_VOLUME_UP ) {
			int i = aManager.getStreamVolume(AudioManager. STREAM_MUSIC );
			if (i < maxVol) {
				i++;
			}
			aManager.setStreamVolume(AudioManager. STREAM_MUSIC, i ,AudioManager. FLAG_SHOW_UI );

		}
		return true ;
	}

}
