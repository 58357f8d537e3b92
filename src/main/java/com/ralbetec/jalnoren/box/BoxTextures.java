package com.ralbetec.jalnoren.box;

import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.wiyun.engine.opengl.Texture2D;

/**
 * Holds the box screens' textures as static fields; each load method fills one screen's group.
 */
public class BoxTextures {

	// 盒子首页
	public static Texture2D box_layer1_bg;
	/**
	 * Like every field here, it stays null until its load method has run.
	 */
	public static Texture2D box_layer1_enter;

	// 加载界面
	public static Texture2D box_loading_bg;

	// 休息界面
	public static Texture2D box_rest_bg;
	public static Texture2D box_rest_star1;
	public static Texture2D box_rest_star2;
	public static Texture2D box_rest_item;

	/**
	 * 加载盒子首页的图片资源
	 */
	public static void loadBoxLayer1() {
		// The fields are overwritten, and earlier textures are not released here.
		box_layer1_bg = Texture2DUtil.makePNG("box/layer1/bg.png");
		box_layer1_enter = Texture2DUtil.makePNG("box/layer1/enter.png");
	}

	/**
	 * 加载loading界面的图片资源
	 */
	public static void loadLoading() {
		box_loading_bg = Texture2DUtil.makePNG("box/loading/bg.png");
	}

	/**
	 * 加载休息界面的图片资源; frame "moon.png" of box/rest/night_item.plist is cut from the item
	 * texture.
	 */
	public static void loadRest() {
		// Must run before the rest screen is built from these fields.
		box_rest_bg = Texture2DUtil.makePNG("box/rest/bg.png");
		box_rest_star1 = Texture2DUtil.makePNG("box/rest/star1.png");
		box_rest_star2 = Texture2DUtil.makePNG("box/rest/star2.png");
		box_rest_item = Texture2DUtil.makePNG("box/rest/night_item.png");
	}
}
