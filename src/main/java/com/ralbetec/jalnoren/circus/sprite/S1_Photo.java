/*
 * A slot-machine photo strip sprite with a hidden caption child. The constructor places the strip
 * at the given point and attaches the caption. setTitle later picks one of 22 caption frames from
 * a plist atlas and reveals it. The atlas depends on Const.LANGUAGE and Const.country, and the
 * frames come from bo.getWYRects, so bo must be set before setTitle runs.
 */
package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.base.Const;
import com.ralbetec.jalnoren.base.SYSprite;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.base.util.Texture2DUtil;
import com.ralbetec.jalnoren.circus.business.S1_RouletteBo;
import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/***
 * 老虎机  照片条
 */
public class S1_Photo extends SYSprite{
	
	/**
	 * Caption frames from the latest setTitle call, in the same order as the names passed to
	 * getWYRects; null until setTitle runs.
	 */
	public WYRect[] rect;
	public float x,y;
	public int num; //第几个动物的照片条
	public Sprite title;
	public S1_RouletteBo bo;

	/**
	 * Returns the new strip typed as BaseWYObject, so callers must cast it back to reach its
	 * fields.
	 */
	public static BaseWYObject make(Texture2D tex, float x, float y, S1_RouletteBo bo ,int num){
		return new S1_Photo(tex, x, y, bo, num);
	}
	
	public S1_Photo(Texture2D tex,final float x,final float y, S1_RouletteBo bo ,final int num) {
		super(tex);
		this.x = x;
		this.y = y;
		this.num = num;
		this.bo = bo;
	    this.setPosition(x, y);
	    // addTitle sizes against this strip's texture, already set by super(tex), to place the
	    // caption.
	    addTitle();
	}
	
	//添加动物文字条
	public void addTitle(){
		title = (Sprite) Sprite.make(Textures.title).autoRelease();
		// The caption sits 5 right of the horizontal centre and 40 below the top edge; for a strip
		// 200 high that is y = 160.
		title.setPosition(getWidth()/2+5, getHeight() - 40);
		title.setScale(0.9f);
		// Kept hidden until setTitle picks a frame, so the uncropped title texture does not show
		// first.
		title.setVisible(false);
		this.addChild(title);
	}
	
	public void setTitle(int num){
		Texture2D tex = Texture2DUtil.makePNG("drawable/title.png");
		// A negated test picks the layer1 atlas unless the language is zh and the country is TW or
		// HK. For example, zh with CN still takes this first branch.
		if(!("zh".equals(Const.LANGUAGE) && ("TW".equals(Const.country) || "HK".equals(Const.country)))){
			rect = bo.getWYRects("img/layer1/title.plist", tex , new String[]{"Ostrich.png","Snail.png","Koala.png","Panda.png","Squirrel.png","Parrot.png","Duck.png","Goat.png",
					"Owl.png","Bear.png","Orangutan.png","Rhinoceros.png","Fox.png","Crow.png","Zebra.png","Pigeon.png","Deer.png","Leopard.png","Cock.png","Tiger.png",
					"Snake.png","Lion.png"});
		}else{
			rect = bo.getWYRects("img/title.plist", tex, new String[]{"Ostrich.png","Snail.png","Koala.png","Panda.png","Squirrel.png","Parrot.png","Duck.png","Goat.png",
					"Owl.png","Bear.png","Orangutan.png","Rhinoceros.png","Fox.png","Crow.png","Zebra.png","Pigeon.png","Deer.png","Leopard.png","Cock.png","Tiger.png",
					"Snake.png","Lion.png"});
		}
	
		// Maps num 1 to 22 onto rect[num - 1], so num 5 shows rect[4], the Squirrel frame. Any
		// other num matches no case and leaves the caption's current rect.
		switch(num){
			case 1: //鸵鸟
				title.setTextureRect(rect[0]);
				break;
			case 2: //蜗牛
				title.setTextureRect(rect[1]);
				break;
			case 3: //考拉
				title.setTextureRect(rect[2]);
				break;
			case 4: //熊猫
				title.setTextureRect(rect[3]);
				break;
			case 5: //松鼠
				title.setTextureRect(rect[4]);
				break;
			case 6: //鹦鹉
				title.setTextureRect(rect[5]);
				break;
			case 7: //鸭子
				title.setTextureRect(rect[6]);
				break;
			case 8: //山羊
				title.setTextureRect(rect[7]);
				break;
			case 9: //猫头鹰
				title.setTextureRect(rect[8]);
				break;
			case 10: //棕熊
				title.setTextureRect(rect[9]);
				break;
			case 11: //红毛猩猩
				title.setTextureRect(rect[10]);
				break;
			case 12: //犀牛
				title.setTextureRect(rect[11]);
				break;
			case 13: //狐狸
				title.setTextureRect(rect[12]);
				break;
			case 14: //乌鸦
				title.setTextureRect(rect[13]);
				break;
			case 15: //斑马
				title.setTextureRect(rect[14]);
				break;
			case 16: //鸽子
				title.setTextureRect(rect[15]);
				break;
			case 17: //梅花鹿
				title.setTextureRect(rect[16]);
				break;
			case 18: //豹
				title.setTextureRect(rect[17]);
				break;
			case 19: //鸡
				title.setTextureRect(rect[18]);
				break;
			case 20: //老虎
				title.setTextureRect(rect[19]);
				break;
			case 21: //蛇
				title.setTextureRect(rect[20]);
				break;
			case 22: //狮子
				title.setTextureRect(rect[21]);
				break;
		}
		System.out.println(num+"");
		// The caption is revealed even when num matched no case.
		title.setVisible(true);	
	}
}
