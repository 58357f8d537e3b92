/*
 * Runs the throwing side of the animal scene: a monkey drops in holding a randomly chosen animal,
 * and the animal is then thrown at an angle toward the bottom edge. Crows, clouds and rising balls
 * decorate the layers around it. The constructor loads the frame rects once, and the methods share
 * them. addMonkey sets rand and rect, which flyAnimals reuses, so it must run first. The end of
 * each move goes to callback objects.
 */
package com.ralbetec.jalnoren.circus.business;

import com.ralbetec.jalnoren.base.RemoveSelfCallBack;
import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.callback.S3_FaildCallBack;
import com.ralbetec.jalnoren.circus.callback.S3_MonkeyCallBack;
import com.ralbetec.jalnoren.circus.callback.S3_ThrowCallBack;
import com.ralbetec.jalnoren.circus.layer.S3_RohanLayer;
import com.ralbetec.jalnoren.circus.layer.S3_ThrowLayer;
import com.ralbetec.jalnoren.circus.sprite.S3_Cloud;
import com.ralbetec.jalnoren.circus.sprite.S3_Monkey;
import com.ralbetec.jalnoren.circus.sprite.S3_PreThrowAnimals;
import com.ralbetec.jalnoren.circus.sprite.S3_ThrowAnimals;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.actions.ease.EaseBounceOut;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.Utilities;

import java.util.Random;

public class S3_ThrowLayerBo extends SYBo {
	public S3_ThrowLayer throwLayer;// 投掷动物层对象
	public S3_Monkey monkey;// 飞猴精灵
	public S3_PreThrowAnimals animals;// 预备投掷动物精灵
	public S3_ThrowAnimals sprite;// 投掷动物精灵
	public WYRect[] rects, rects1, rects2,rects3;// 存放动物矩形的数组
	public WYRect rect;// 存放待获取动物精灵的矩形对象
	public float x, y, x1, y1, x2, y2,z;// 计算角度偏移所用到的坐标变量
	public float r1 = 0.0f,r2,k;// 角度变量
	/**
	 * Once count is above 3, addMonkey picks from all nine animals instead of three.
	 */
	public int count = 0;// 标记计数器
	public int rand;// 随机数变量
	public Random random = new Random();// Random对象
	public TargetSelector endTar = new TargetSelector(this, "throwStart(float)", new Object[] { 0f });// 创建TargetSelector对象，选择器

	public S3_ThrowLayerBo(S3_ThrowLayer throwLayer) {
		this.throwLayer = throwLayer;// 对象传递
		// 获取创建精灵所需要的矩形
		rects = getWYRects("img/layer3/S3_Animals.plist", Textures.s3_animals, new String[] {
				"tuoniao01.png", "lu01.png", "xiniu01.png", "xiongmao01.png", "xiong01.png",
				"shanyang01.png", "huli01.png", "baozi01.png", "banma01.png",
				"tuoniao02.png", "lu02.png", "xiniu02.png", "xiongmao02.png","xiong02.png",
				"shanyang02.png","huli02.png","baozi02.png","banma02.png"
		});
		rects1 = getWYRects("img/layer3/S3_AnimalsDown.plist", Textures.s3_animalsDown, new String[] {
				"tuoniao1.png", "tuoniao2.png", "tuoniao3.png", "tuoniao4.png", "deer1.png", 
				"deer2.png", "deer3.png", "deer4.png","xiniu1.png","xiniu2.png","panda1.png","panda2.png"
		});
		rects2 = getWYRects("img/layer3/S3_Birds.plist", Textures.s3_birds, new String[] {
				"crow1.png","crow2.png","crow3.png","crow4.png",
				"pigeon1.png","pigeon2.png","pigeon3.png","pigeon4.png",
				"crow01.png","crow02.png","crow03.png","crow04.png"
		});
		rects3 = getWYRects("img/welcome/welcome.plist", Textures.ball, new String[] {
				"ball1.png","ball2.png","ball3.png","ball4.png","ball5.png","tent1.png","tent2.png","tent3.png","cloud.png"
		});
	}

	/**
	 * 飞猴精灵的创建
	 */
	public void addMonkey() {
		// 进行第一次随机的判断
		if (count > 3) {
			// While count is 3 or less, only tuoniao01, lu01 and xiniu01 (indices 0–2) can be
			// chosen.
			rand = random.nextInt(9);
		} else {
			rand = random.nextInt(3);
		}
		
        rect=rects[rand];
		monkey = (S3_Monkey) S3_Monkey.make(Textures.s3_monkey, rect, throwLayer).autoRelease();
		// The monkey starts 145 above the top edge and drops 130 after a 0.5 s delay, so it ends
		// at height + 15, the point flyAnimals launches from.
		monkey.setPosition(throwLayer.getWidth() / 10, throwLayer.getHeight() + 145);
		monkey.setScale(0.7f);
		
		throwLayer.addChild(monkey, 20);
		
		// 创建移动动作，并设置运动方式
		MoveBy mt = (MoveBy) MoveBy.make(1f, 0, -130).autoRelease();
		Sequence seq = (Sequence) Sequence.make(DelayTime.make(0.5f), EaseBounceOut.make(mt)).autoRelease();
		// The callback sits on the inner MoveBy, so S3_MonkeyCallBack runs when the bounced drop
		// ends.
		monkey.runAction(seq);
		     
		     playEffect(R.raw.s3_jump,0.6f);
		// 设置移动结束的回调函数
		mt.setCallback(new S3_MonkeyCallBack(this,monkey));
	}

	/**
	 * 创建投掷动物精灵并为猴子提供飞动动物 
	 * 
	 * @param angle
	 *            传来的角度参数
	 * @param layer
	 *            传来的层对象
	 */
	public void flyAnimals(float angle, S3_RohanLayer layer) {
		// The preview sprite is hidden and replaced by a thrown sprite that uses the same rect and
		// rand plus the monkey's rotation.
		animals.setVisible(false);

		// 在猴子的位置添加投掷动物
		sprite = (S3_ThrowAnimals) S3_ThrowAnimals.make(Textures.s3_animals,rect, rand,
				monkey.getRotation(), throwLayer.getWidth() / 10, throwLayer.getHeight() + 15, throwLayer)
				.autoRelease();
		throwLayer.addChild(sprite, 20);

		flyAction(angle, layer);
	}

	/**
	 * 为动物提供角度和移动动作
	 * 
	 * @param angle
	 *            传来的角度参数
	 * @param layer
	 *            传来的层对象
	 */
	public void flyAction(float angle, S3_RohanLayer layer) {
		   AudioManager.playEffect(R.raw.s3_throw,3);
		// 计算角度为angle时垂直高度不变的情况下偏移的X坐标
		x = (float) ((throwLayer.getHeight() - 50) * Math.tan(angle * Math.PI / 180) + throwLayer.getWidth() / 10);

		// 根据z的值修正x坐标
		if (z == 2) {
			x -= throwLayer.getWidth() / 6;
		} else if (z == 1) {
			x += throwLayer.getWidth() / 6;
		}

		// 创建实现移动到角度位置的动作MoveTo对象
		MoveTo mt = MoveTo.make(2f, throwLayer.getWidth() / 10, throwLayer.getHeight() + 15,x, -50);
		// Over 2 s the animal flies from (width / 10, height + 15) to (x, -50), and
		// S3_ThrowCallBack then gets this helper and the scene layer.
		sprite.runAction(mt);

		mt.setCallback(new S3_ThrowCallBack(this,layer));

	}
	
	public void addCrow(){
		// The crow uses the crow01–crow04 frames (indices 8–11) on the scene layer. It flies 950
		// left over 6 s, from x 850 to -100, and then S3_FaildCallBack runs.
		Sprite crow=(Sprite)Sprite.make(Textures.s3_birds,rects2[8]).autoRelease();
		crow.setPosition(850,360);
		crow.setScale(0.7f);
		throwLayer.layer.addChild(crow,100);
		Animation ani = new Animation(0, 0.0f);
		ani.addFrame(0.2f,rects2[8],rects2[9],rects2[10],rects2[11]);
		Animate aniAcn = (Animate) Animate.make(ani).autoRelease();
		RepeatForever  ra=(RepeatForever)RepeatForever.make(aniAcn).autoRelease();
		MoveBy mb=(MoveBy)MoveBy.make(6.0f,-950,0).autoRelease();
		crow.runAction(ra);
		crow.runAction(mb);
		mb.setCallback(new S3_FaildCallBack(this));
		throwLayer.scheduleOnce(new TargetSelector(this, "playCrowSound(float)", new Object[]{0f}),0.2f);	
	}
    int i=0;
	public void playCrowSound(float dt){
		 AudioManager.playEffect(R.raw.s1_crow,3);
		 // Starting from i = 0, the caw reschedules itself twice, so it plays three times, at
		 // about 0.2, 2.2 and 4.2 s after addCrow.
		 if(i<2){
			 throwLayer.scheduleOnce(new TargetSelector(this, "playCrowSound(float)", new Object[]{0f}),2);
			 i++;
		 }
		
	}
	
	/**
	 * The second and third clouds share one rect and differ in position and in the number passed
	 * to S3_Cloud; z 1 keeps them behind the monkey.
	 */
	public void addCloud(){
		//创建云朵精灵对象
		S3_Cloud cloud1=(S3_Cloud)S3_Cloud.make(Textures.s3_sprite, WYRect.make(121, 0,78, 38),1).autoRelease();
		S3_Cloud cloud2=(S3_Cloud)S3_Cloud.make(Textures.s3_sprite, WYRect.make(199, 0, 115, 64),2).autoRelease();
		S3_Cloud cloud3=(S3_Cloud)S3_Cloud.make(Textures.s3_sprite, WYRect.make(199, 0, 115, 64),3).autoRelease();
		
		//设置云朵位置
		cloud1.setPosition(50, 420);
		cloud2.setPosition(100, 340);
		cloud3.setPosition(620, 380);
		
		throwLayer.addChild(cloud1,1);
		throwLayer.addChild(cloud2,1);
		throwLayer.addChild(cloud3,1);
	}
	
	public void addBall(float dt){
		AudioManager.playEffect(R.raw.s3_charge,3);
		
		 WYRect[] rect={rects3[2],rects3[3],rects3[4]};
		 Sprite ball=(Sprite)Sprite.make(Textures.ball,rect[Utilities.rand(3)]).autoRelease();

		 float[] x={200,250,330,370,400,420,490,530,550,600,650,700};
		 int randX=Utilities.rand(11);
		 
		 float[] scaleXY={-15,-10,-8,8,10,15};
		 int scaleIndex=Utilities.rand(5);
		 // Example: randX = 2 and scaleIndex = 3 put the ball at (330, 208).
		 ball.setPosition(x[randX], 200+scaleXY[scaleIndex]);
		 
		 float[] t={1,2,3,3.6f,2.4f};
		 int farRand=Utilities.rand(4);
		 float t1=t[farRand];
		 
		 int moveRand=Utilities.rand(5);
		 
		 float[] moveX={-10,10,-20,20,-30,30};
		 // Over the same t1, for example 3.6 s at index 3, the ball rises 100, drifts sideways and
		 // fades from 255 to 0. RemoveSelfCallBack runs when the MoveBy ends.
		 MoveBy moveBy=(MoveBy)MoveBy.make(t1,moveX[moveRand],100).autoRelease();
		 FadeTo ft=(FadeTo)FadeTo.make(t1,255,0).autoRelease();
		 Spawn s=(Spawn)Spawn.make(moveBy,ft).autoRelease();
		 ball.runAction(s);
		
		 int scale=Utilities.rand(3);
		 float[] scaleValue={0.9f,0.7f,0.5f};
		 float scaleXY2=scaleValue[scale];
		 ball.setScale(scaleXY2, scaleXY2);
		 
		 moveBy.setCallback(new RemoveSelfCallBack());
		 throwLayer.addChild(ball,500);	 
	}
}
