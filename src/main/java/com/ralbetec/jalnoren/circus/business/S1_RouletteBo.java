/*
 * Builds and runs the roulette scene. Each add method creates one part (arrow, physics layer,
 * animal holder, photo, camera, buttons, fireworks) and attaches it to the layer given to the
 * constructor. Those parts are kept in fields that later handlers use, so the matching add methods
 * must run first. Taking a picture disables input, makes the camera jump while a sound plays
 * twice, and then hands off to S1_CameraCallBack. preToPhoto saves a screenshot and schedules
 * showImg. showImg animates the saved picture away and ends in removeImg, which turns input back
 * on. backToWelcome leaves for the welcome scene.
 */
package com.ralbetec.jalnoren.circus.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.SYButton;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.DateUtil;
import com.ralbetec.jalnoren.base.util.LanguageUtil;
import com.ralbetec.jalnoren.base.util.SDCardUtil;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.callback.S1_CameraCallBack;
import com.ralbetec.jalnoren.circus.layer.S1_Album;
import com.ralbetec.jalnoren.circus.layer.S1_Box2D_MyLayer;
import com.ralbetec.jalnoren.circus.layer.S1_RouletteLayer;
import com.ralbetec.jalnoren.circus.layer.WelcomeLayer;
import com.ralbetec.jalnoren.circus.particle.S1_ParticleFireworks;
import com.ralbetec.jalnoren.circus.sprite.S1_Animals;
import com.ralbetec.jalnoren.circus.sprite.S1_Camera;
import com.ralbetec.jalnoren.circus.sprite.S1_ColorLayer;
import com.ralbetec.jalnoren.circus.sprite.S1_Photo;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.JumpTo;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import org.apache.commons.lang.math.RandomUtils;

/**
 * SYBO层
 */
public class S1_RouletteBo extends SYBo{
	/**
	 * Passed to S1_Box2D_MyLayer, S1_Animals and S1_Photo when they are built, so it must hold its
	 * final value before addBody, addAnimals and addPhoto run.
	 */
	public int num;
	public S1_ColorLayer alphaLayer;
	public ParticleSystem particle1;
	public ParticleSystem particle2;
	public ParticleSystem particle3;
	public ParticleSystem particle4;
	public ParticleSystem particle5;
	public ParticleSystem particle6;
	/**
	 * Set by showImg to the sprite of the picture just saved; removeImg does nothing while it is
	 * still null.
	 */
	public Sprite img;
	public S1_Camera camera;
	public S1_RouletteLayer layer;
	public S1_Photo photo;
	public SYButton showAlbum;
	public SYButton photoBtn;
	public S1_Animals animals;
	/**
	 * Package-private and assigned only in addBackButton, yet takePic, preToPhoto, removeImg and
	 * playParticle all call setEnabled on it.
	 */
	SYButton back;
	S1_Box2D_MyLayer s1_Box2D_MyLayer;
	
	public S1_RouletteBo(S1_RouletteLayer layer) {
		this.layer = layer;
	}

	public void addArrow() {
		//添加转盘左边三角形箭头
		final Sprite arrow = (Sprite) Sprite.make(Texture2D.make("img/layer1/right_arrow.png")).autoRelease();
		arrow.setAnchorX(0);
		arrow.setScale(1);
		// With anchor X at 0, the arrow's left edge sits at x = -30, centred vertically on the
		// layer.
		arrow.setPosition(-30, layer.getHeight()/2);
		layer.addChild(arrow);
	}

	public void addBody() {
		//添加库柏中的刚体
		s1_Box2D_MyLayer = new S1_Box2D_MyLayer(num, this);
		// Moves the physics layer left by half the roulette layer's width; a layer 800 wide puts
		// it at x = -400.
		s1_Box2D_MyLayer.setPosition(-layer.getWidth()/2, 0);
		layer.addChild(s1_Box2D_MyLayer);
	}

	public void addAnimals() {
		//添加动物容器
		animals = S1_Animals.make(Textures.s1_animals1,WYRect.make(681, 404, 170, 205),528,178, this, num);
		layer.addChild(animals);
	}

	public void addPhoto() {
		//添加最新拍摄的照片
		photo = (S1_Photo) S1_Photo.make(Textures.s1_photo, 528, 208, this,num).autoRelease();
		photo.setScale(1.05f);
		layer.addChild(photo);
		photo.setVisible(false);
	}
	
	public void addAlbumButton(float dx,float dy) {
		//添加查看照片的按钮
		showAlbum = (SYButton) SYButton.make(Textures.picture,new TargetSelector(this,"showAlbum(float)", new Object[] {0.0f})).autoRelease();
		showAlbum.setPosition(dx, dy);	
		layer.addChild(showAlbum);		
	}
	
	public void showAlbum(float f){
		//查看拍摄照片的点击事件
		AudioManager.playEffect(R.raw.crab);
		// Needs addAnimals to have run; it stops the sound of whichever animal number is current.
		animals.stopSound(animals.num);
		Scene scene = Scene.make(); 
		Layer s1_Album = new S1_Album(0);
		scene.addChild(s1_Album);	
		// pushScene keeps this scene under the album so it can be returned to, unlike the
		// replaceScene used in backToWelcome.
		Director.getInstance().pushScene(scene);
	}

	public void addCamera() {
		//添加照相机
		camera = (S1_Camera)S1_Camera.makeCamera(Textures.s1_camera).autoRelease();
		camera.setPosition(-80, 50);			
		// Z-order 200 draws the camera above children added at the default order.
		layer.addChild(camera,200);
		// The emitter stays idle from creation until takePic calls resetSystem.
		camera.emitter.stopSystem();
	}

	public void addTakePic(float dx,float dy) {
		//添加照相的快门按钮，点击事件开始进行拍照
		photoBtn = (SYButton) SYButton.make(Textures.take_pic, new TargetSelector
				(this, "takePic(float)", new Object[] {0.0f})).autoRelease();
		photoBtn.setPosition(dx, dy);		
		layer.addChild(photoBtn);
	}

	public void takePic(float f) {
		AudioManager.playEffect(R.raw.crab);
		camera.setVisible(true);

		// Every touch input is shut off while the photo sequence runs, and removeImg,
		// playParticle or preToPhoto without an SD card turns it back on; back must already be
		// set by addBackButton, or this throws.
		layer.setTouchEnabled(false);
		photoBtn.setEnabled(false);
		showAlbum.setEnabled(false);
    	back.setEnabled(false);
		s1_Box2D_MyLayer.setTouchEnabled(false);
		
		// Jumps the camera over 1.8 seconds from (-80, 50), the spot that addCamera and showImg
		// both use, towards (320, 100).
		JumpTo jt = JumpTo.make(1.8f, -80, 50, 320, 100, 30, 3);
		camera.runAction((JumpTo)jt.autoRelease());
		
		// The same CallFunc is used twice in the sequence, so the jump sound plays at 0.6 s and
		// again at 1.2 s, both inside the 1.8 s jump.
		CallFunc callFunc = CallFunc.make(new TargetSelector(this, "playSound(float)",
				new Object[] { 0f }));
		
		Sequence seq = (Sequence) Sequence.make(DelayTime.make(0.6f),callFunc,
				DelayTime.make(0.6f),callFunc).autoRelease();
		
		camera.runAction(seq);
		camera.emitter.resetSystem();
		// The callback receives this object and handles the end of the jump.
		jt.setCallback(new S1_CameraCallBack(this));
	}

	public void playSound(float f) {
		AudioManager.playEffect(R.raw.s1_camerajump, 3);
	}
	/**
	 * The float parameter is unused; it is there so a TargetSelector with a float argument can
	 * call this method.
	 */
	public void preToPhoto(float f){
		if(SDCardUtil.checkSDCARD()){
			AudioManager.playEffect(R.raw.s1_takepic);
			// The path is the language folder, then the camera's name, then a timestamp down to
			// the second, so two shots only get different names if they are at least a second
			// apart.
			String name = LanguageUtil.language()+"/"+camera.name+"_"+DateUtil.getFormatDate("yyyyMMddHHmmss")+".png";
			// The screenshot covers a fixed region, 296 by 385, whose corner is at (381, 15),
			// whatever the layer's size.
			WYRect size = WYRect.make(381.0f,15.0f,296.0f,385.0f);
			Director.getInstance().makeScreenshot(PHOTO_PATH+name, size);
			// showImg loads the file from PHOTO_PATH plus this same name, so the name is passed on
			// as the second argument.
			TargetSelector ts = new TargetSelector(this,"showImg(float,String)", new Object[]{0.0f,name});
			layer.scheduleOnce(ts, 0.5f);
		}else{
			// With no SD card no photo is taken, so everything takePic disabled is re-enabled
			// right away.
			camera.setVisible(false);
			photo.setVisible(false);
			layer.setTouchEnabled(true);
			photoBtn.setEnabled(true);
			showAlbum.setEnabled(true);
	    	back.setEnabled(true);
			s1_Box2D_MyLayer.setTouchEnabled(true);
		}
	}
	public void showImg(float f,String name){
		photo.setVisible(false);
		camera.setPosition(-80,50);	
		// The dimming layer goes in at z 19, and the picture goes at z 200 above it.
		alphaLayer = new S1_ColorLayer();
		layer.addChild(alphaLayer, 19);
		Texture2D tex = Texture2D.makeFile(PHOTO_PATH+name);
		img= (Sprite) Sprite.make(tex).autoRelease();
		img.setScale(0.5f);
		// Tilts the picture randomly by either +25 or -25 degrees.
		img.setRotation(RandomUtils.nextBoolean()?+25:-25);
		img.setPosition(400, 240);
		layer.addChild(img,200);
		//添加 移动的处理
		MoveTo moveTo=(MoveTo)MoveTo.make(0.5f, img.getPositionX(), img.getPositionY(),
								layer.getWidth()-50,layer.getHeight()-120).autoRelease();
		
		//缩小 
		ScaleBy scaleBy=(ScaleBy) ScaleBy.make(0.5f,0.1f).autoRelease();
		Spawn spawn=(Spawn) Spawn.make(moveTo,scaleBy).autoRelease();		

		// removeImg is looked up by name with no arguments, so it has to stay parameterless.
		CallFunc cf=CallFunc.make(this,"removeImg");	
		
		// The picture stays still for 1 s, then moves and shrinks for 0.5 s, and removeImg runs
		// after that, about 1.5 s in total.
		img.runAction((Sequence) Sequence.make((DelayTime)
						DelayTime.make(1.0f).autoRelease(),spawn,cf).autoRelease());
	}
	public void removeImg(){
	  if(img!=null){
		  layer.removeChild(alphaLayer, true);
		  layer.removeChild(img, true);
		  layer.setTouchEnabled(true);
			photoBtn.setEnabled(true);
			showAlbum.setEnabled(true);
	    	back.setEnabled(true);
			s1_Box2D_MyLayer.setTouchEnabled(true);	  
	  }
	}
	
	@Override
	public void addBackButton(Layer layer,float dx,float dy){
		//添加退出本关的按钮
		back = (SYButton) SYButton.make(Textures.back, new TargetSelector
				(this, "backToWelcome(float)", new Object[] {0.0f})).autoRelease();
		back.setPosition(dx, dy);
		layer.addChild(back, 500);
	}
	@Override
	public void backToWelcome(float f){
		AudioManager.playEffect(R.raw.crab);
		AudioManager.stopBackgroundMusic();
		animals.stopSound(animals.num);
		// The level's music is stopped and the welcome theme starts before the scene changes.
		AudioManager.playBackgroundMusic(R.raw.bgmusic_1);
		Scene scene = Scene.make();
		Layer layer = new WelcomeLayer();
		scene.addChild(layer);
		// The scene is replaced, not pushed, behind a 0.5 s fade through white.
		Director.getInstance().replaceScene(ColorFadeTransition.make(0.5F, scene, WYColor3B.make(255,255,255)));
	}
	public void addParticle() {
		//方法按提供的坐标位置添加烟花
		particle1 = new S1_ParticleFireworks();
		particle2 = new S1_ParticleFireworks();
		particle3 = new S1_ParticleFireworks();
		particle4 = new S1_ParticleFireworks();
		particle5 = new S1_ParticleFireworks();
		particle6 = new S1_ParticleFireworks();
		particle1.setPosition(400, 52);
		particle2.setPosition(450, 35);
		particle3.setPosition(505, 25);
		particle4.setPosition(555, 25);
		particle5.setPosition(605, 35);
		particle6.setPosition(655, 52);				
		particle1.setTexture(Textures.particle1);
		particle2.setTexture(Textures.particle2);				
		particle3.setTexture(Textures.particle1);
		particle4.setTexture(Textures.particle2);
		particle5.setTexture(Textures.particle1);
		particle6.setTexture(Textures.particle2);
		layer.addChild(particle1);
		layer.addChild(particle2);				
		layer.addChild(particle3);
		layer.addChild(particle4);
		layer.addChild(particle5);
		layer.addChild(particle6);
		// Each emitter is stopped as soon as it is added, so none fires until playParticle resets
		// it.
		particle1.stopSystem();
		particle2.stopSystem();
		particle3.stopSystem();
		particle4.stopSystem();
		particle5.stopSystem();
		particle6.stopSystem();
	}
	public void playParticle(){
		//开始播放烟花
		AudioManager.playEffect(R.raw.s1_particle, 3);
		particle1.resetSystem();
		particle2.resetSystem();
		particle3.resetSystem();
		particle4.resetSystem();
		particle5.resetSystem();
		particle6.resetSystem();
		// Re-enables the three buttons and the physics layer.
		photoBtn.setEnabled(true);
		showAlbum.setEnabled(true);
    	back.setEnabled(true);
		s1_Box2D_MyLayer.setTouchEnabled(true);
	}
}
