/*
 * Runs the Box2D world behind the spinning wheel and lets a finger drag a body through a mouse
 * joint. update steps the world each frame and moves any node stored as body user data to its
 * body. A touch-down finds the touched dynamic body through reportFixture and joins it to the
 * ground body with a mouse joint. The first move of a drag schedules chooseAnimals, which waits
 * for the body to sleep and then maps its angle to one of 22 sectors stored in num.
 */
package com.ralbetec.jalnoren.circus.layer;

import android.view.MotionEvent;

import com.ralbetec.jalnoren.base.SYLayer;
import com.ralbetec.jalnoren.circus.R;
import com.ralbetec.jalnoren.circus.business.S1_RouletteBo;
import com.wiyun.engine.box2d.Box2D;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;
import com.wiyun.engine.box2d.dynamics.Fixture;
import com.wiyun.engine.box2d.dynamics.World;
import com.wiyun.engine.box2d.dynamics.joints.MouseJoint;
import com.wiyun.engine.box2d.dynamics.joints.MouseJointDef;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

import java.util.Random;

public class S1_Box2DLayer extends SYLayer implements World.IQueryCallback{
	protected Box2D mBox2D;
	protected MouseJoint mMouseJoint;
	protected World mWorld;
	protected WYPoint mMouseWorld;
	protected Body mGroundBody;
	protected int mFixturePointer;
	protected int mStepCount;
	Body body;
	/**
	 * Sector chosen on the previous stop, so killAction only runs when the wheel lands on a
	 * different one.
	 */
	int lastNum = 0;
	public int num ;
	public S1_RouletteBo bo;// 业务处理
	public S1_Box2DLayer() {
		mBox2D = Box2D.make();
		mBox2D.setDebugDraw(true);
		
		mWorld = mBox2D.getWorld();
		
		addChild(mBox2D);

		BodyDef groundBodyDef = BodyDef.make();
		mGroundBody = mBox2D.getWorld().createBody(groundBodyDef);
		groundBodyDef.destroy();

		setTouchEnabled(true);
	}

	protected Random mRandom = new Random();

	public void update(float dt) {
		// The step ignores dt and always advances 1/60 s with 10 velocity and 10 position
		// iterations, so simulation speed follows the frame rate.
		mWorld.step(0.01666666667f, 10, 10);// 多少帧刷新一次(很关键!)
		mWorld.clearForces();

		mStepCount++;

		// Now update node positions.
		for (Body b = mWorld.getFirstBody(); b != null; b = b.getNext()) {
			// Get the node from the Body's UserData pointer, and update
			// its position.
			final Object obj = b.getUserData();
			// Bodies without user data are skipped; for the rest, the body center is converted
			// from meters to pixels and then out of the Box2D node's space.
			if (obj != null) {
				Node sprite = (Node) obj;
				WYPoint bpos = b.getWorldCenter();
				final float x = mBox2D.meter2Pixel(bpos.x);
				final float y = mBox2D.meter2Pixel(bpos.y);

				sprite.setPosition(mBox2D.convertToWorldSpace(x, y));// 设置图片的位置只关心它的中心点在哪里
			}
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent arg0) {
		WYPoint loc = Director.getInstance().convertToGL(arg0.getX(),
				arg0.getY());
		loc = mBox2D.convertToNodeSpace(loc.x, loc.y);

		WYPoint p = WYPoint.make(mBox2D.pixel2Meter(loc.x),
				mBox2D.pixel2Meter(loc.y));
		mMouseWorld = p;
		AudioManager.stopEffect(R.raw.s1_roulette);
		
		if (mMouseJoint != null) {
			return false;
		}

		mFixturePointer = 0;
		// Queries a 0.002-meter square around the touch; mFixturePointer stays 0 unless
		// reportFixture finds a dynamic fixture that contains the point.
		mWorld.queryAABB(this, p.x - 0.001f, p.y - 0.001f, p.x + 0.001f, p.y
				+ 0.001f);

		if (mFixturePointer != 0) {
			Fixture f = Fixture.from(mFixturePointer);
			body = f.getBody();
			MouseJointDef md = MouseJointDef.make();
			md.setBodyA(mGroundBody);
			md.setBodyB(body);
			md.setTarget(p.x, p.y);
			// Max force is 1000 times the body's mass, so the drag is capped at the same
			// acceleration whatever the body weighs.
			md.setMaxForce(1000.0f * body.getMass());
			mMouseJoint = MouseJoint.from(mWorld.createJoint(md));
			body.setAwake(true);

			return true;
		}
		return false;

	}
	boolean isMove = false;
	/**
	 * Polled every frame once a drag starts, and does nothing while the body is awake. It relies
	 * on body having been set by a successful touch-down, which is the only path that leads to
	 * scheduling.
	 */
	public void chooseAnimals(float dt){
		if (!body.isAwake()) {
			
			// Normalises the angle to degrees in [0, 360) and splits the circle into 22 sectors of
			// about 16.36 degrees. Example: -0.5 rad is -28.6 degrees, which becomes 331.4; 331.4
			// / 16.36 is about 20.3, so num becomes 21.
			double reg = body.getAngle() * (180 / Math.PI);
			// 每个动物所占的角度
			double section = 360 / (double) 22;
			while (reg <= 0) {
				reg += 360.0;
			}
			while (reg >= 360.0) {
				reg -= 360.0;
			}
			System.out.println("-------------------------------------");
			
			bo.animals.isSound	= false;
			// Unscheduling makes the pick happen once per spin; touch on this layer and on
			// bo.layer is then switched off.
			unschedule(targetSelector);
			setTouchEnabled(false);
			bo.layer.setTouchEnabled(false);
			
			bo.animals.setEnabled(false);
			if (0 <= reg && reg < section) {
				System.out.println("鸵鸟");
				num = 1;

			} else if (section <= reg
					&& reg < 2 * section) {
				System.out.println("蜗牛");
				num = 2;

			} else if (2 * section <= reg
					&& reg < 3 * section) {
				System.out.println("树袋熊");
				num = 3;

			} else if (3 * section <= reg
					&& reg < 4 * section) {
				System.out.println("熊猫");
				num = 4;

			} else if (4 * section <= reg
					&& reg < 5 * section) {
				System.out.println("松鼠");
				num = 5;

			} else if (5 * section <= reg
					&& reg < 6 * section) {
				System.out.println("鹦鹉");
				num = 6;
			} else if (6 * section <= reg
					&& reg < 7 * section) {
				System.out.println("鸭子");
				num = 7;
			} else if (7 * section <= reg
					&& reg < 8 * section) {
				System.out.println("山羊");
				num = 8;

			} else if (8 * section <= reg
					&& reg < 9 * section) {
				System.out.println("猫头鹰");
				num = 9;

			} else if (9 * section <= reg
					&& reg < 10 * section) {
				System.out.println("狗熊");
				num = 10;

			} else if (10 * section <= reg
					&& reg < 11 * section) {
				System.out.println("猴子");
				num = 11;

			} else if (11 * section <= reg
					&& reg < 12 * section) {
				System.out.println("犀牛");
				num = 12;
			} else if (12 * section <= reg
					&& reg < 13 * section) {
				System.out.println("狐狸");
				num = 13;
			} else if (13 * section <= reg
					&& reg < 14 * section) {
				System.out.println("乌鸦");
				num = 14;

			} else if (14 * section <= reg
					&& reg < 15 * section) {
				System.out.println("斑马");
				num = 15;

			} else if (15 * section <= reg
					&& reg < 16 * section) {
				System.out.println("鸽子");
				num = 16;

			} else if (16 * section <= reg
					&& reg < 17 * section) {
				System.out.println("鹿");
				num = 17;

			} else if (17 * section <= reg
					&& reg < 18 * section) {
				System.out.println("豹子");
				num = 18;

			} else if (18 * section <= reg
					&& reg < 19 * section) {
				System.out.println("公鸡");
				num = 19;

			} else if (19 * section <= reg
					&& reg < 20 * section) {
				System.out.println("老虎");
				num = 20;
			} else if (20 * section <= reg
					&& reg < 21 * section) {
				System.out.println("蛇");
				num = 21;
			} else if (21 * section <= reg
					&& reg < 22 * section) {
				System.out.println("狮子");
				num = 22;
			}
			if(num != lastNum){
				bo.animals.killAction(0, num, this);
				
			}
			lastNum = num;
			// If the finger is still down when the wheel sleeps, the joint is released here so the
			// next touch-down is not refused.
			if (mMouseJoint != null) {
				mWorld.destroyJoint(mMouseJoint);
				mMouseJoint = null;
				isMove = false;
				
			}
			bo.photoBtn.setEnabled(true);
			System.out.println("Camera can touch ? "+bo.photoBtn.isTouchEnabled()+"----------2");
		}
	
	}
	/**
	 * Selector for chooseAnimals, scheduled on the first move of a drag and unscheduled once the
	 * wheel stops.
	 */
	public TargetSelector targetSelector =new TargetSelector(this, "chooseAnimals(float)", new Object[]{0f});
	
	@Override
	public boolean wyTouchesMoved(MotionEvent arg0) {
		WYPoint loc = Director.getInstance().convertToGL(arg0.getX(),
				arg0.getY());
		loc = mBox2D.convertToNodeSpace(loc.x, loc.y);

		WYPoint p = WYPoint.make(mBox2D.pixel2Meter(loc.x),
				mBox2D.pixel2Meter(loc.y));
		mMouseWorld = p;

		// Moves the joint target to the finger; the first move of each drag disables the photo
		// button, starts the spin sound and begins polling chooseAnimals.
		if (mMouseJoint != null) {
			mMouseJoint.setTarget(p.x, p.y);
			if(!isMove){
				bo.photoBtn.setEnabled(false);
				AudioManager.playEffect(R.raw.s1_roulette);
				isMove = true;
				schedule(targetSelector);
			}
			
			
		}
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent arg0) {
		if (mMouseJoint != null) {
			mWorld.destroyJoint(mMouseJoint);
			mMouseJoint = null;
			isMove = false;
			
		}

		return true;
	}

	@Override
	public boolean wyTouchesCancelled(MotionEvent arg0) {
		if (mMouseJoint != null) {
			mWorld.destroyJoint(mMouseJoint);
			mMouseJoint = null;
			isMove = false;
		}

		return true;
	}

	@Override
	public boolean reportFixture(int fixturePointer) {
		Fixture f = Fixture.from(fixturePointer);

		Body body = f.getBody();
		// 2: dynamic body
		if (body.getType() == 2) {
			boolean inside = f.testPoint(mMouseWorld.x, mMouseWorld.y);
			if (inside) {
				mFixturePointer = fixturePointer;
				return false;
			}
		}

		// Continue the query.
		return true;
	}
	public BodyDef bd;
}
