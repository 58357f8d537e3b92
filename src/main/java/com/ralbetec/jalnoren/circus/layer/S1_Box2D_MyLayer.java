/*
 * Builds the wheel inside the world set up by the base constructor: a textured dynamic square
 * pinned to a ground body by a revolute joint so it can only rotate. It then schedules update
 * every frame, and keeps num and the business object for chooseAnimals.
 */
package com.ralbetec.jalnoren.circus.layer;

import com.ralbetec.jalnoren.circus.business.S1_RouletteBo;
import com.wiyun.engine.box2d.Box2DRender;
import com.wiyun.engine.box2d.collision.PolygonShape;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;
import com.wiyun.engine.box2d.dynamics.Fixture;
import com.wiyun.engine.box2d.dynamics.FixtureDef;
import com.wiyun.engine.box2d.dynamics.joints.RevoluteJointDef;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

public class S1_Box2D_MyLayer extends S1_Box2DLayer{

	public S1_Box2D_MyLayer(int num, S1_RouletteBo business) {
		
		 this.num =num;
		 this.bo = business;

		mBox2D.setPosition(getWidth() / 2, getHeight() / 2);
		mBox2D.setDebugDraw(false);

		Box2DRender render = Box2DRender.make();// 渲染，(可以使用纹理)
		mBox2D.setBox2DRender(render);// 把物体渲染起来

		bd = BodyDef.make();
		Body groundBody = mWorld.createBody(bd);// 地面刚体

		// 2: dynamic body
		bd.setType(2);
		bd.setAngularDamping(0.95f);

		bd.setPosition(0, 0);
		Body body2 = mWorld.createBody(bd);// 创建刚体
		bd.destroy();

		PolygonShape shape = PolygonShape.make();
		shape.setAsBox(mBox2D.pixel2Meter(240), mBox2D.pixel2Meter(240));//把像素单位转换成米 定义多边型刚体

		FixtureDef fd = FixtureDef.make();
		fd.setShape(shape);// 给Fixture设置Shape
		fd.setFriction(1);// 摩擦系数
		fd.setDensity(1);// 密度

		Fixture fix2 = body2.createFixture(fd);
		fd.destroy();

		RevoluteJointDef jd = RevoluteJointDef.make();
		jd.setBodyA(groundBody);
		jd.setBodyB(body2);
		// Both anchors at local origin pin the wheel's center onto the ground body's origin.
		jd.setLocalAnchorA(0, 0);
		jd.setLocalAnchorB(0, 0);
		mWorld.createJoint(jd);
		jd.destroy();

		Texture2D tex = Texture2D.make("img/layer1/zhuanp.png");
		render.bindTexture(fix2, tex);//把texture 绑定到fix2这个fixture上
		
		schedule(new TargetSelector(this,  "update(float)",
				new Object[] { 0f }));

	}
	
}
