/*
 * Builds the decoration of the welcome screen and places it on the WelcomeLayer passed to the
 * constructor. The constructor cuts two texture atlases into rect arrays, one rect per listed
 * frame name, in list order. Each add method then makes sprites from those rects at fixed
 * positions and adds them to the layer, so the constructor must run first. addBall is the only
 * random part: it sends one ball upward with a random start, drift, duration and scale, and the
 * ball removes itself when its move ends.
 */
package com.ralbetec.jalnoren.circus.business;

import com.ralbetec.jalnoren.base.RemoveSelfCallBack;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.circus.layer.WelcomeLayer;
import com.ralbetec.jalnoren.circus.sprite.Cloud;
import com.ralbetec.jalnoren.circus.sprite.Fan;
import com.ralbetec.jalnoren.circus.sprite.HotBall;
import com.ralbetec.jalnoren.circus.sprite.Tent;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.Utilities;

public class WelcomeLayerBo extends SYBo{
	public Tent tent1;
	public Tent tent2;
	public Tent tent3;
	/**
	 * Indexes follow the name list: 0–4 are ball1–ball5, 5–7 are tent1–tent3 and 8 is the cloud.
	 */
	public WYRect[] rects = null;
	/**
	 * Indexes 0–7 are frames 0001–0008, 8 is fan1.png and 9 is fan.png.
	 */
	public WYRect[] rects2 = null;
	public Fan fan;
	WelcomeLayer welcomeLayer;
	public WelcomeLayerBo(WelcomeLayer welcomeLayer){
		this.welcomeLayer = welcomeLayer;
		rects = getWYRects("img/welcome/welcome.plist", Textures.ball,
				new String[]{"ball1.png","ball2.png","ball3.png",
				"ball4.png","ball5.png","tent1.png","tent2.png","tent3.png","cloud.png"});
		rects2 = getWYRects("img/welcome/Fan.plist", Textures.fan,
				new String[] { "0001.png","0002.png", "0003.png", "0004.png",
				"0005.png", "0006.png", "0007.png", "0008.png", "fan1.png", "fan.png" });
	}
	public void handleTouch(float x, float y) {
		
	}
	//三个帐篷
	public void addTent(){
		tent1 = (Tent) Tent.make(Textures.ball, rects[5], 200, 158,0.3f,1).autoRelease();
		welcomeLayer.addChild(tent1);
		tent2 = (Tent) Tent.make(Textures.ball, rects[6], 380, 85,0.2f,2).autoRelease();
		welcomeLayer.addChild(tent2);
		tent3 = (Tent) Tent.make(Textures.ball, rects[7], 620, 140,0.4f,3).autoRelease();
		welcomeLayer.addChild(tent3);
	}
	//风扇
	public void addFan(){
		// The stand sprite and the Fan share the point 85,100. The Fan is added after the stand,
		// so it draws on top of it.
		Sprite fan1 = (Sprite) Sprite.make(Textures.fan, rects2[8]).autoRelease();
		fan1.setPosition(85,100);
		welcomeLayer.addChild(fan1);
		fan = (Fan) Fan.make(Textures.fan, 85,100, welcomeLayer).autoRelease();
		welcomeLayer.addChild(fan);
	}
	//树
	public void addTree(){
		Sprite tree = (Sprite)Sprite.make(Textures.tree).autoRelease();
		tree.setPosition(45, 40);
		welcomeLayer.addChild(tree);
	}
	//彩球
	public void addHotBall(){
		HotBall hotBall1 = (HotBall)HotBall.make(Textures.ball, rects[1], 140, 425).autoRelease();
		welcomeLayer.addChild(hotBall1);
		HotBall hotBall2 = (HotBall)HotBall.make(Textures.ball, rects[0], 760, 450).autoRelease();
		welcomeLayer.addChild(hotBall2);
	}
	//冰球
	public void addBall(float i){
		WYRect[] r = new WYRect[]{rects[2],rects[3],rects[4]};
		// Uses one of the ball3–ball5 rects, which are indexes 2–4 of rects.
		Sprite ball = (Sprite)Sprite.make(Textures.ball, r[Utilities.rand(3)]).autoRelease();
		int[] x = new int[]{100,250,400,550,650,700,750};
		int randX = Utilities.rand(6);
		ball.setPosition(x[randX], -20);
		int[] speeds =  new int[]{5,10,15,18,12};
		int speed = speeds[Utilities.rand(4)];
		int[] moveXs =  new int[]{-10,10,-20,20,-30,30};
		int  moveX = moveXs[Utilities.rand(5)];
		// The first argument is the duration, so a larger "speed" gives a slower ball. For
		// example, speed 5 with moveX -10 moves the ball 10 left and 580 up over 5 seconds,
		// starting from y -20.
		MoveBy move = (MoveBy) MoveBy.make(speed, moveX, 580).autoRelease();
		ball.runAction(move);
		float[] sizes = new float[]{0.9f,0.7f,0.5f};
		float size = sizes[Utilities.rand(3)];
		ball.setScale(size, size);
		// The callback is attached to the move, so the ball removes itself only when the full
		// 580-unit rise has finished.
		move.setCallback(new RemoveSelfCallBack());//执行完后跟着自己一起死亡
		// Z order 200 keeps the balls in front of the children added with the default z.
		welcomeLayer.addChild(ball,200);
	}
	//云
	public void addCloud(){
		Cloud cloud = (Cloud) Cloud.make(Textures.ball, rects[8], 215, 440).autoRelease();
		welcomeLayer.addChild(cloud);
	}
}
