/*
 * Builds and runs the vertically scrolling animal scene: a parallax container holds stacked
 * backgrounds, the lion, the tiger, stars, the falling animal and the counter label, and the layer
 * also gets restart and home buttons. It reads rand, animals and count from the throw layer's
 * helper, so addThrowLayer must run before addAnimals, move and addNum. addLion sets the first
 * landing height in layer.y. Each addAnimals call drops the next animal at that height, and move
 * then lowers layer.y and scrolls the container in small steps.
 */
package com.ralbetec.jalnoren.circus.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.callback.S3_ParticleCallBack;
import com.ralbetec.jalnoren.circus.layer.S3_RohanLayer;
import com.ralbetec.jalnoren.circus.layer.S3_ThrowLayer;
import com.ralbetec.jalnoren.circus.layer.WelcomeLayer;
import com.ralbetec.jalnoren.circus.sprite.S3_Tiger;
import com.ralbetec.jalnoren.circus.sprite.S3_downAnimals;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.CharMap;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.ParallaxNode;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.transitions.ColorFadeTransition;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 动物场景的主逻辑、业务处理类
 * 
 */
public class S3_RohanLayerBo extends SYBo {
	S3_RohanLayer layer;// 动物场景层对象
	public S3_downAnimals downAnimal;// “下坠动物”类精灵对象
	public ParallaxNode parallax;// 层容器对象
	public S3_ThrowLayer s3_ThrowLayer;// 投掷动物层对象
	public Sprite cryAnimal;// 下坠动物掉坑精灵对象
	float endY = 0.0f;// 累计高度，用于判断是否创建云朵
	/**
	 * Set the first time the clouds are created, so addAnimals adds them at most once.
	 */
	boolean hadCloud = false;
    public Sprite lion;
    public AtlasLabel num;
	public S3_RohanLayerBo(S3_RohanLayer layer) {
		this.layer = layer;
	}

	/**
	 * 添加背景图
	 */
	public void addbackGround() {
		parallax = ParallaxNode.make();
		// Equal min and max X lock horizontal scrolling, while Y can scroll from 0 down to 99
		// layer heights, which covers the sprite stack built below.
		parallax.setMaxX(0);
		parallax.setMinX(0);
		parallax.setMinY((int) (-layer.getHeight() * 99.0f));
		parallax.setMaxY(0);
		// 创建背景图需要用的纹理
		Texture2D tex1 = Textures.s3_bg1;
		Texture2D tex2 = Textures.s3_bg2;
		Texture2D tex3 = Textures.s3_bg3;
		Texture2D tex4 = Textures.s3_bg4;
		Texture2D tex5 = Textures.s3_bg5;
		Sprite sky1 = (Sprite) Sprite.make(tex1).autoRelease();
		// The backgrounds are centred one layer height apart: sky1 at 0.5h, sky2 at 1.5h, sky3 at
		// 2.5h, sky4 at 3.5h.
		sky1.setPosition(layer.getWidth() / 2, layer.getHeight() / 2 + layer.getHeight() * 0.0f);
		Sprite sky2 = (Sprite) Sprite.make(tex2).autoRelease();
		sky2.setPosition(layer.getWidth() / 2, layer.getHeight() / 2 + layer.getHeight() * 1.0f);
		Sprite sky3 = (Sprite) Sprite.make(tex3).autoRelease();
		sky3.setPosition(layer.getWidth() / 2, layer.getHeight() / 2 + layer.getHeight() * 2.0f);
		Sprite sky4 = (Sprite) Sprite.make(tex4).autoRelease();
		sky4.setPosition(layer.getWidth() / 2, layer.getHeight() / 2 + layer.getHeight() * 3.0f);
		// 将创建好的背景图精灵添加到容器中
		parallax.addChild(sky1, 1, 1.0f, 1.0f);
		parallax.addChild(sky2, 1, 1.0f, 1.0f);
		parallax.addChild(sky3, 1, 1.0f, 1.0f);
		parallax.addChild(sky4, 1, 1.0f, 1.0f);
		// The repeated tile continues the stack from 4.5h; with h = 480 the last copy (i = 99) is
		// centred at 4.5*480 + 99*480 = 49680.
		for (int i = 0; i < 100; i++) {// 循环添加背景图精灵
			Sprite sky5 = (Sprite) Sprite.make(tex5).autoRelease();
			sky5.setPosition(layer.getWidth() / 2, layer.getHeight() * 4.5f + layer.getHeight() * i);
			parallax.addChild(sky5, 1, 1.0f, 1.0f);
		}
		layer.addChild(parallax, 1, S3_RohanLayer.TAG_PARALLAX);
		layer.setGestureEnabled(true);//启动层触摸
	}
	
	/**
	 * 添加狮子
	 */
	public void addLion(){
		// Nine frame names are looked up; the loop plays rects[0] to rects[7] at 0.2 s each, with
		// the first image showing again at index 6.
		WYRect[] rects = getWYRects("img/layer3/S3_lion.plist", Textures.s3_lion, new String[]{
				"lion0001.png", "lion0002.png", "lion0003.png", "lion0004.png", "lion0005.png",
				"lion0006.png", "lion0001.png", "lion0007.png", "lion0008.png",
		});
		lion=(Sprite)Sprite.make(Textures.s3_lion,rects[0]).autoRelease();
		lion.setPosition(layer.getWidth()/2, 0);
		lion.setAnchorY(0);
		lion.setScale(0.75f);
		parallax.addChild(lion,3,1,1);
		// The landing height is derived from the lion's height; a lion 200 high gives 200 * 0.7 -
		// 14 = 126.
		layer.y=lion.getHeight()*0.7f-14;
		Animation lionAni=(Animation)new Animation(0,0).autoRelease();
		lionAni.addFrame(0.2f, rects[0],rects[1],rects[2],rects[3],rects[4],rects[5],rects[6],rects[7]);
		Animate lionAcn=(Animate)Animate.make(lionAni).autoRelease();
		RepeatForever lionRepeat=(RepeatForever)RepeatForever.make(lionAcn).autoRelease();
		lion.runAction(lionRepeat);
		
	}
	
	/**
     * 创建投掷层对象并添加到层中
	 */
    public void addThrowLayer(){
    	s3_ThrowLayer=new S3_ThrowLayer(layer);
    	s3_ThrowLayer.setPosition(0, 0);
		layer.addChild(s3_ThrowLayer,4);
    }
	
	/**
	 * 添加动物
	 * @param delay
	 */
	public void addAnimals(float delay){
		
		//设置计时次数为0
	   AudioManager.playEffect(R.raw.s3_catch,3);
	   // Resetting count gives move a fresh budget of scroll steps for this animal.
	   layer.count=0;
	   WYRect[] rects = getWYRects("img/layer3/S3_Animals.plist", Textures.s3_animals, new String[]{
				"tuoniao01.png", "lu01.png", "xiniu01.png", "xiongmao01.png", "xiong01.png",
				"shanyang01.png", "huli01.png", "baozi01.png", "banma01.png",
				"tuoniao02.png", "lu02.png", "xiniu02.png", "xiongmao02.png","xiong02.png",
				"shanyang02.png","huli02.png","baozi02.png","banma02.png"
		});
	
	   // The animal is picked by the helper's rand, which addMonkey sets to 0–8, so it selects one
	   // of the nine 01 frames; the full 18-rect array is passed to the sprite too.
	   downAnimal=(S3_downAnimals) S3_downAnimals.make(Textures.s3_animals, rects[s3_ThrowLayer.bo.rand],s3_ThrowLayer.bo.rand,rects).autoRelease();
	   downAnimal.setScale(0.7f);
	   downAnimal.setAnchorY(0);
	   downAnimal.setPosition(layer.getWidth()/2, layer.y);
	   layer.bo.parallax.addChild(downAnimal, 5, 1, 1);
	 
	        addStars(layer.getWidth()/2, layer.y);
			 // Scrolling only runs while layer.num is 3 or more, and each run lowers num by one.
			 if(layer.num>=3){
			 move(0);
			 layer.num=layer.num-1;
			 }
		endY+=layer.y;
		
		//进行创建云朵次数的判断
		if(endY>1600&&!hadCloud){
			s3_ThrowLayer.bo.addCloud();
			hadCloud=true;
		}
	}
	
	/**
	 * 添加星星
	 * @param x x坐标
	 * @param y y坐标
	 */
    public void addStars(float x,float y){
    	WYRect[] rects = getWYRects("img/layer3/S3_Sprite.plist", Textures.s3_sprite, new String[]{
				"star_1.png","star_2.png","star_3.png","star_4.png","star_5.png","star_6.png","star_7.png","star_8.png"
		});
		Animation ani = new Animation(0, 0.0f);
		ani.addFrame(0.1f, rects[0],rects[1],rects[2],rects[3],rects[4],rects[5],rects[6],rects[7]);	
		Animate aniAcn = (Animate) Animate.make(ani,true).autoRelease();
		Sprite small = (Sprite) Sprite.make(Textures.s3_sprite, rects[0]).autoRelease();
		small.setPosition(x, y+10);
		small.setScale(1.2f);
	    layer.bo.parallax.addChild(small, 3,1.0f,1.0f);
		small.runAction(aniAcn);
		// The star plays its eight frames once at 0.1 s each; the callback receives the star and
		// the container it sits in.
		aniAcn.setCallback(new S3_ParticleCallBack(small,layer.bo.parallax));
    }
	
    /**
     * 移动动物掉坑场景
     * @param dt
     */
	public void move(float dt){
		// Each step is 4.5% of the waiting animal's height, so an animal 200 high gives 9 pixels.
		// layer.y drops by the same amount as the container so the next landing spot follows the
		// scroll.
		float y = s3_ThrowLayer.bo.animals.getHeight() / 10.0f * 0.45f; // 获取移动距离
		layer.y -= y;
		layer.bo.parallax.offsetBy(0, -y);//移动容器对象
		// With count reset to 0, the step reschedules itself until count reaches 10, which gives
		// 11 steps in all, or 99 pixels in the 9-pixel example.
		if(layer.count<10){
			layer.scheduleOnce(new TargetSelector(this, "move(float)", new Object[]{0f}));
		     layer.count++;
		}
	}
	
	/**
	 * 添加老虎
	 */
	public void addTiger(){
		WYRect rect[]=getWYRects("img/layer3/S3_Tiger.plist", Textures.s3_tiger, new String[]{
				"tiger1.png","tiger2.png","tiger3.png","tiger4.png","tiger5.png","tiger6.png","tiger7.png",
				"tiger8.png","tiger9.png","tiger10.png","tiger11.png","tiger12.png"
		});
		// The tiger and ball use fixed container coordinates, and the ball's higher z draws it in
		// front of the tiger.
		S3_Tiger tiger=(S3_Tiger)S3_Tiger.make(Textures.s3_tiger, rect[0],rect).autoRelease();
		tiger.scale(0.8f);
		tiger.setPosition(130, 130);
		parallax.addChild(tiger,3,1,1);
		Sprite ball=(Sprite)Sprite.make(Textures.s3_ball).autoRelease();
		ball.setScale(0.6f);
		ball.setPosition(80, 60);
		parallax.addChild(ball,4,1,1);
	}
	
	/**
	 * 添加下坠后留在深坑中的动物，即cryAnimal对象
	 */
	public void cryAnimals(){
		cryAnimal=(Sprite) Sprite.make(Textures.s3_animalsDown, WYRect.make(107, 148,106, 64)).autoRelease();	
		cryAnimal.setPosition(-200, -200);
		cryAnimal.setScale(0.7f);
		parallax.addChild(cryAnimal, 4,1,1);
	}
	
	/**
	 * 添加计数标签精灵
	 */
	public void addNum(){
		// The label shows the throw helper's count, drawn with the digit glyphs from fontCharMap.
		num=(AtlasLabel)AtlasLabel.make(String.valueOf(s3_ThrowLayer.bo.count),Textures.s3_num,fontCharMap()).autoRelease();
		num.setPosition(400,360);
		layer.addChild(num,4);
	}
	
	/**
	 * Digit n maps to rects[n] from the number sheet; no other characters get a glyph.
	 */
	public CharMap fontCharMap() {
		WYRect[] rects = getWYRects("img/layer3/S3_num.plist", Textures.s3_num, new String[]{
				"0.png", "1.png", "2.png", "3.png", "4.png", "5.png", "6.png", "7.png", "8.png", "9.png"
		});
		CharMap cm = CharMap.make();
		cm.autoRelease();
		cm.mapChar(rects[0], '0');
		cm.mapChar(rects[1], '1');
		cm.mapChar(rects[2], '2');
		cm.mapChar(rects[3], '3');
		cm.mapChar(rects[4], '4');
		cm.mapChar(rects[5], '5');
		cm.mapChar(rects[6], '6');
		cm.mapChar(rects[7], '7');
		cm.mapChar(rects[8], '8');
		cm.mapChar(rects[9], '9');
		return cm;
	}
	
	/**
	 * 刷新关卡按钮
	 */
	public void addRefreshBtn() {
		// The same texture serves all four button states; a tap calls refresh with 0, and z 501
		// keeps the button above the scene.
		Button refershBtn = Button.make(Sprite.make(Textures.refersh),
				Sprite.make(Textures.refersh), Sprite.make(Textures.refersh), Sprite.make(Textures.refersh),
				new TargetSelector(this, "refresh(float)", new Object[]{0f}));
		refershBtn.setPosition(340, 240);
		layer.addChild(refershBtn, 501);//将刷新按钮添加到层中
	}

	/**
	 * 返回主页按钮
	 */
	public void addHomeBtn() {
		Button homeBtn = Button.make(Sprite.make(Textures.home), Sprite.make(Textures.home),
				Sprite.make(Textures.home), Sprite.make(Textures.home), new TargetSelector(this, "home(float)",new Object[]{0f}));
		homeBtn.setPosition(460, 240);
		layer.addChild(homeBtn, 501);//将返回按钮添加到层中
	}

	/**
	 * 刷新关卡
	 * @param dt
	 */
	public void refresh(float dt) {
		AudioManager.stopBackgroundMusic();
		// A new S3_RohanLayer restarts the scene from its initial state, behind a 0.5 s fade
		// through white.
		Scene refresh = Scene.make();
		refresh.addChild(new S3_RohanLayer());
		Director.getInstance().replaceScene(ColorFadeTransition.make(0.5f, refresh, WYColor3B.make(255, 255, 255)));
	}

	/**
	 * 返回主页
	 * @param dt
	 */
	public void home(float dt) {
		AudioManager.stopBackgroundMusic();
		// Home switches to the main background music before the same fade to WelcomeLayer.
		AudioManager.playBackgroundMusic(R.raw.bgmusic_1);
		Scene home = Scene.make();
		home.addChild(new WelcomeLayer());
		Director.getInstance().replaceScene(ColorFadeTransition.make(0.5f, home, WYColor3B.make(255, 255, 255)));
	}
}
