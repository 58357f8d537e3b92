package com.ralbetec.jalnoren.circus.business;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.base.Textures;
import com.ralbetec.jalnoren.circus.callback.S2_MoveCallBack;
import com.ralbetec.jalnoren.circus.sprite.S2_Box;
import com.ralbetec.jalnoren.circus.sprite.S2_Case;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.JumpTo;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.Utilities;

/**
 * One round of the magic box: the animal shows in box boxNum, the boxes shuffle size times
 * (acc seconds a move), then the player picks one.
 */
public class S2_BoxBo extends SYBo{

	/** Places of the boxes: three in a row, or four round a square (in ring order). */
	static final float[][] THREE = {{140, 200}, {400, 200}, {660, 200}};
	/**
	 * FOUR runs round the square, so (i + 1) % 4 is always a neighbour place; the ring move
	 * depends on this order.
	 */
	static final float[][] FOUR = {{230, 290}, {570, 290}, {570, 100}, {230, 100}};

	public int caseNum;  // 1 cover, 2 basket, 3 egg
	public int boxNum;   // 0..3: which of b1..b4 holds the animal
	public int num;      // 0: three boxes, else four
	public WYRect[] rects;
	public S2_Case b1;
	public S2_Case b2;
	public S2_Case b3;
	public S2_Case b4;

	S2_Box s2_Box;
	int size;
	float acc;
	int luckyNum;
	int step;            // moves made so far
	S2_Case[] places;    // places[i] = the box standing at place i

	public S2_BoxBo(S2_Box s2_Box, int size, float acc, int luckyNum){
		this.s2_Box = s2_Box;
		this.size = size;
		this.acc = acc;
		this.luckyNum = luckyNum;
		// Frame order matters: S2_Case and EggCallBack read rects[0..10] by position.
		rects = getWYRects("img/layer2/S2_Box.plist", Textures.s2_box,
				new String[]{"box_cover.png", "basket_close.png",
						     "basket_open.png", "basket_front.png",
						     "egg.png", "egg_break_01.png",
						     "egg_break_02.png", "egg_break_03.png",
						     "egg_break_04.png", "egg_bottom.png",
						     "egg_top.png"});
		// caseNum 1, 2 or 3.
		caseNum = 1 + Utilities.rand(3);
		// Four boxes once three rounds are won, the same time the moves first get faster.
		num = luckyNum < 3 ? 0 : 1;
		// boxNum is 0..2 with three boxes and 0..3 with four, and is always a valid index into
		// places.
		boxNum = Utilities.rand(num == 0 ? 3 : 4);
	}

	/** Puts the closed boxes at their places. */
	public void addCases(){
		float[][] xy = num == 0 ? THREE : FOUR;
		// The closed look of each style: the cover, the closed basket, the whole egg.
		WYRect closed = caseNum == 1 ? rects[0] : caseNum == 2 ? rects[1] : rects[4];
		places = new S2_Case[xy.length];
		for(int i = 0; i < xy.length; i++){
			places[i] = (S2_Case) S2_Case.make(Textures.s2_box, closed, s2_Box).autoRelease();
			places[i].setPosition(xy[i][0], xy[i][1]);
			s2_Box.addChild(places[i], 1);
		}
		b1 = places[0];
		b2 = places[1];
		b3 = places[2];
		// With three boxes b4 stays null.
		if(num != 0){
			b4 = places[3];
		}
	}

	/** Once the curtain is up: the animal shows in its box, which closes 2s later; then the moves. */
	public void startMove(float dt){
		places[boxNum].addAnimals();
		// The box closes 2s after the animal shows and takes 0.5s; the first move starts 0.3s after that.
		CallFunc call = CallFunc.make(new TargetSelector(new S2_MoveCallBack(s2_Box, num, this), "nextAction(float)", new Object[]{0f}));
		// 2.8s is 2s showing, plus 0.5s closing, plus 0.3s before the first move.
		Sequence seq = (Sequence) Sequence.make(DelayTime.make(2.8f), call).autoRelease();
		s2_Box.runAction(seq);
	}

	/** Three boxes: two of them trade places, one jumping over the other. */
	public void moveThreeAction(int num){
		if(lastMove()){
			return;
		}
		int a = Utilities.rand(3);
		// The partner is a + 1 or a + 2 round three places, never a itself; a = 2 gives 0 or 1.
		swap(a, (a + 1 + Utilities.rand(2)) % 3, num);
	}

	/** Four boxes: two trade places, or all four go one place round the square either way. */
	public void moveFourAction(int num){
		if(lastMove()){
			return;
		}
		if(Utilities.rand(2) == 0){
			int a = Utilities.rand(4);
			// The partner is a + 1 to a + 3 round four places, never a itself.
			swap(a, (a + 1 + Utilities.rand(3)) % 4, num);
			return;
		}
		// d = 1 goes one way round; d = 3 is one step back round four places.
		int d = Utilities.rand(2) == 0 ? 1 : 3;
		// moveTo rewrites places as it goes. Reading from the live array would move the same box
		// twice: with d = 1, step 0 puts box 0 at place 1, and step 1 would then pick it up again.
		S2_Case[] from = places.clone();
		Action last = null;
		for(int i = 0; i < 4; i++){
			last = moveTo(from[i], (i + d) % 4, 0);
		}
		// All four moves take acc seconds, so the callback goes on the last one only. On each move
		// it would start four next moves.
		last.setCallback(new S2_MoveCallBack(s2_Box, num, this));
	}

	void swap(int a, int b, int num){
		// Kept before moveTo overwrites places[a] with box b.
		S2_Case boxA = places[a];
		moveTo(places[b], a, 0);
		// Box a jumps 80 high over box b, which slides under it; the jump's end starts the next
		// move.
		Action jump = moveTo(boxA, b, 80);
		jump.setCallback(new S2_MoveCallBack(s2_Box, num, this));
	}

	/** Sends box c to place p (over an arc when height is not 0) and books it there. */
	Action moveTo(S2_Case c, int p, float height){
		float[] xy = (num == 0 ? THREE : FOUR)[p];
		Action action;
		if(height == 0){
			action = (Action) MoveTo.make(acc, c.getPositionX(), c.getPositionY(), xy[0], xy[1]).autoRelease();
		}else{
			action = (Action) JumpTo.make(acc, c.getPositionX(), c.getPositionY(), xy[0], xy[1], height, 1).autoRelease();
		}
		// The box is booked at its new place when it starts moving, so places already shows where
		// every box ends.
		places[p] = c;
		c.runAction(action);
		return action;
	}

	/** After size moves: the dim layer and the where marks show and the boxes take touches. */
	boolean lastMove(){
		// step counts calls. With size 5, calls 1 to 5 move, and the sixth opens the boxes for the
		// pick.
		if(step++ < size){
			return false;
		}
		s2_Box.magicBox.bo.addColorLayer();
		for(S2_Case c : places){
			c.showWhere();
		}
		b1.reTouch();
		return true;
	}

	/** size 0 after a right pick opens the next level, 1 replays this one. */
	public void reStart(float dt, int size){
		s2_Box.magicBox.bo.refresh(dt, size, this.size, luckyNum, acc);
	}
}
