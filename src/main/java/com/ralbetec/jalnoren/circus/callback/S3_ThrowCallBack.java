/*
 * Follows one thrown animal through its flight. Each update checks the animal's point against a
 * catch zone and against the ground. A catch stacks the animal, raises the zone and updates the
 * count. A drop plays a fall sound, and while fewer than three have been caught it also plays a
 * crying animation. When the flight stops, onStop adds a crow if the animal fell without being
 * caught. In any other case it schedules throwEnd, which waits for the monkey to reach 30 degrees
 * and then shows a new random animal. The four flags are only ever set here, never cleared.
 */
package com.ralbetec.jalnoren.circus.callback;

import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.business.S3_ThrowLayerBo;
import com.ralbetec.jalnoren.circus.layer.S3_RohanLayer;
import com.ralbetec.jalnoren.circus.sprite.S3_PreThrowAnimals;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.Random;

/**
 * 抛出动物之后
 */
public class S3_ThrowCallBack implements Action.Callback {
	boolean isReset = false;// 猴子是否复位
	boolean isSideIn = false;// 动物是否已经进入画面内
	boolean isSideOut = false;// 动物是否已经进入画面外
	boolean isPlaySound = false;
	S3_ThrowLayerBo bo;
	public S3_RohanLayer layer;

	public S3_ThrowCallBack(S3_ThrowLayerBo bo, S3_RohanLayer layer) {
		this.bo = bo;
		this.layer = layer;
	}

	public void onStart(int arg0) {

	}

	public void onStop(int arg0) {
		// Only a drop with no catch counts as a miss. A catch, or a flight that ends before either
		// happens, goes to the reset path.
		if (isSideOut && !isSideIn) {// 触屏外
			bo.addCrow();
		} else {
			// 猴子复位
			bo.throwLayer.scheduleOnce(new TargetSelector(this, "throwEnd(float)",
					new Object[] { 0f }), 2f);
			bo.throwLayer.unschedule(bo.endTar);
		}
	}

	public void onUpdate(int arg0, float arg1) {
		//碰撞检测
		WYPoint point = bo.sprite.convertToWorldSpaceAR(0, -40);
		// Moves the test point right by a tenth of the layer width. For example, a width of 800
		// adds 80.
		float x = point.x + bo.throwLayer.getWidth() / 10;
		// 进入观赏区
		if (point.y > layer.y + 60 && point.y < layer.y + 90
				&& x > bo.throwLayer.getWidth() / 2 - layer.bo.lion.getWidth() / 4
				&& x < bo.throwLayer.getWidth() / 2 + layer.bo.lion.getWidth() / 4 && !isSideIn) {
			bo.sprite.setVisible(false);
			layer.num++;
			if (layer.bo.downAnimal != null) {
				layer.bo.downAnimal.extrusionAction();
			}
			layer.bo.addAnimals(0f);
			isSideIn = true;// 已经进入画面内
			// Raises the zone by 70% of the animal's height minus 25, so the next catch lands on
			// top of the stack. An animal 100 tall adds 45.
			layer.y = layer.y + bo.animals.getHeight() * 0.7f - 25;
			bo.count++;
			// On every third catch (3, 6, 9 …), 20 balls are added to the throw layer.
			if (bo.count % 3 == 0) {
				for (int i = 0; i < 20; i++) {
					layer.bo.s3_ThrowLayer.bo.addBall(0f);
				}
			}
			layer.bo.num.setText(String.valueOf(bo.count));
		}
		// 左侧的动物落到了地上
		if (x < 400) {
			if (point.y < 150 && !isSideOut && !isSideIn
					&& bo.count < 3) {
				animalsDown(x);
				isSideOut = true;
			} else if (point.y < 150 && !isSideOut && !isSideIn
					&& bo.count >= 3) {
				isSideOut = true;
				cannotCatch();
			}
		} else if (x >= 400) {
			// 右侧的动物落到了地上
			if (point.y < 100 && !isSideOut && !isSideIn
					&& bo.count < 3) {
				animalsDown(x);
				isSideOut = true;
			} else if (point.y < 100 && !isSideOut && !isSideIn
					&& bo.count >= 3) {
				isSideOut = true;
				cannotCatch();
			}
		}
	}

	/**
	 * 不能接球
	 * 
	 */
	public void cannotCatch() {
		// nextInt(2) gives 0 or 1, which picks one of two drop sounds. isPlaySound keeps it to one
		// play for each callback.
		int r = new Random().nextInt(2);// 随机0-1
		if (!isPlaySound) {
			switch (r) {
			case 0:
				AudioManager.playEffect(R.raw.s3_droupdown1, 3);
				break;
			case 1:
				AudioManager.playEffect(R.raw.s3_droupdown2, 3);
				break;
			}
			isPlaySound = true;
		}
	}

	/**
	 * 动物哭
	 * 
	 * @param x
	 *            哭的动物的x坐标
	 */
	public void animalsDown(float x) {
		bo.sprite.setVisible(false);// 隐藏抛出的动物
		cannotCatch();
		WYRect item = null;
		// Each case adds its frames at 0.2 s apiece and repeats its group twice.
		Animation an = new Animation(0, 0f);// 逐帧动画播放动物灯倒地哭的效果
		switch (bo.rand) {
		case 0:// 长颈鹿倒下哭的效果
			item = bo.rects1[0];
			an.addFrame(0.2f, bo.rects1[0], bo.rects1[1], bo.rects1[2],
					bo.rects1[3], bo.rects1[0], bo.rects1[1], bo.rects1[2],
					bo.rects1[3]);
			break;
		case 1:
			item = bo.rects1[4];
			an.addFrame(0.2f, bo.rects1[4], bo.rects1[5], bo.rects1[6],
					bo.rects1[7], bo.rects1[4], bo.rects1[5], bo.rects1[6],
					bo.rects1[7]);
			break;
		case 2:
			item = bo.rects1[8];
			an.addFrame(0.2f, bo.rects1[8], bo.rects1[9], bo
					.rects1[8], bo.rects1[9]);
			break;
		case 3:
			item = bo.rects1[10];
			an.addFrame(0.2f, bo.rects1[10], bo.rects1[11], bo.rects1[10],
					bo.rects1[11]);
			break;
		}
		Animate an1 = (Animate) Animate.make(an, true).autoRelease();
		RepeatForever repeat = RepeatForever.make(an1);
		layer.bo.cryAnimal.setTextureRect(item);// 哭的动物
		layer.bo.cryAnimal.setAnchorX(1);
		// Anchor x of 1 puts the cry sprite's right edge at the drop x, at height 60.
		layer.bo.cryAnimal.setPosition(x, 60);
		layer.bo.cryAnimal.runAction(repeat);
		
	}

	public void throwEnd(float i) {
		// Compares the rotation with exactly 30, the angle where the monkey's swing-back ends.
		// Until then it reschedules itself with no delay given and checks again.
		if (bo.monkey.getRotation() == 30f) {
			// 设置抛出的动物为可见
			bo.animals.setVisible(true);
			bo.throwLayer.layer.setEnabled(true);

			// Only after more than 3 catches can any of the 9 animal kinds appear. Before that,
			// only kinds 0–2 are used.
			if (bo.count > 3) {
				bo.rand = bo.random.nextInt(9);// 产生0-8的随机数
				bo.animals.setTextureRect(bo.rects[bo.rand]);
			} else {
				bo.rand = bo.random.nextInt(3);// 产生0-2的随机数
				bo.animals.setTextureRect(bo.rects[bo.rand]);
			}

			// 重新设置锚点
			animalsAnchor(bo.animals, bo.rand);
			if (!bo.sprite.isVisible()) {
				bo.sprite.setVisible(true);
			}
		} else {
			bo.throwLayer.scheduleOnce(new TargetSelector(this, "throwEnd(float)",
					new Object[] { 0f }));
		}
	}

	/**
	 * 动物放锚点
	 * 
	 * @param animals
	 *            动物
	 * @param num
	 *            动物的类别
	 */
	public void animalsAnchor(S3_PreThrowAnimals animals, int num) {
		// Anchors are chosen by animal kind. A value outside 0–8 leaves the anchor unchanged.
		switch (num) {
		case 0:
			animals.setAnchor(0.35f, 0.75f);
			break;
		case 1:
			animals.setAnchor(0.4f, 0.8f);
			break;
		case 2:
			animals.setAnchor(0.5f, 0.6f);
			break;
		case 3:
			animals.setAnchor(0.5f, 0.8f);
			break;
		case 4:
			animals.setAnchor(0.5f, 0.8f);
			break;
		case 5:
			animals.setAnchor(0.35f, 0.75f);
			break;
		case 6:
			animals.setAnchor(0.35f, 0.75f);
			break;
		case 7:
			animals.setAnchor(0.2f, 0.8f);
			break;
		case 8:
			animals.setAnchor(0.3f, 0.8f);
			break;
		}
	}

}
