package com.ralbetec.jalnoren.circus.sprite;

import com.ralbetec.jalnoren.circus.business.S2_BoxBo;
import com.ralbetec.jalnoren.circus.layer.S2_MagicBoxLayer;
import com.wiyun.engine.nodes.Node;

/***
 * 二关魔术箱: holds the cases of one round; size is the level (moves in the shuffle), acc the
 * seconds one move takes, luckyNum the rounds won so far.
 */
public class S2_Box extends Node{

	public S2_MagicBoxLayer magicBox;
	public S2_BoxBo bo;

	public S2_Box(S2_MagicBoxLayer magicBox, int size, float acc, int luckyNum){
		this.magicBox = magicBox;
		// The cases are made and added to this node here, before the node is placed anywhere.
		bo = new S2_BoxBo(this, size, acc, luckyNum);
		bo.addCases();
	}
}
