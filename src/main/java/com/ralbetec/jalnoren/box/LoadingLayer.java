package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.Textures;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 功能：加载界面. Shows the loading picture, then calls the Textures method named gotoLayerRes and
 * opens the layer whose class is named gotoLayer.
 */
public class LoadingLayer extends Layer {

	String gotoLayer;
	String gotoLayerRes;

	public LoadingLayer(String gotoLayer, String gotoLayerRes) {
		this.gotoLayer = gotoLayer;
		this.gotoLayerRes = gotoLayerRes;
		// box_loading_bg must be loaded first, as BoxLayer1.enter does.
		Sprite bg = Sprite.make(BoxTextures.box_loading_bg);
		bg.setPosition(400, 240);
		addChild(bg);
		// Loading runs on the next tick, so the loading picture is drawn before the heavy work.
		scheduleOnce(new TargetSelector(this, "load(float)", new Object[]{0f}));
	}

	public void load(float f) {
		try {
			// gotoLayerRes must name a public static Textures method with no parameters.
			// invoke(null) works only for static methods.
			Textures.class.getMethod(gotoLayerRes).invoke(null);
			Scene scene = Scene.make();
			// gotoLayer is a full class name. The class must be a Node with a public no-argument
			// constructor.
			scene.addChild((Node) Class.forName(gotoLayer).newInstance());
			Director.getInstance().replaceScene(scene);
		} catch (Exception e) {
			// Reflection failures, including a wrong name, surface as a RuntimeException.
			throw new RuntimeException(e);
		}
	}
}
