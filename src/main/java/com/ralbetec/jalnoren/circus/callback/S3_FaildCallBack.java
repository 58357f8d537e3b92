package com.ralbetec.jalnoren.circus.callback;

import com.ralbetec.jalnoren.base.SYBo;
import com.ralbetec.jalnoren.circus.business.S3_RohanLayerBo;
import com.ralbetec.jalnoren.circus.business.S3_ThrowLayerBo;
import com.ralbetec.jalnoren.circus.layer.S3_FailLayer;
import com.ralbetec.jalnoren.circus.layer.S3_RohanLayer;
import com.wiyun.engine.actions.Action;

public class S3_FaildCallBack implements Action.Callback {
	public S3_RohanLayer layer;
	public S3_ThrowLayerBo bo;
	public SYBo syBo;
	public S3_FaildCallBack(S3_ThrowLayerBo bo) {
		this.bo = bo;
	}

	public void onStart(int arg0) {
		
	}

	/**
	 * The fail layer is added at z 500 so it covers the scene, then touch is turned off on the
	 * throw layer, its layer and the back button, leaving only home and refresh usable.
	 */
	public void onStop(int arg0) {
		S3_FailLayer failLayer = new S3_FailLayer();
		failLayer.setPosition(0, 0);
		bo.throwLayer.layer.addChild(failLayer, 500);
		bo.throwLayer.layer.bo.addHomeBtn();
		bo.throwLayer.layer.bo.addRefreshBtn();
		bo.throwLayer.setTouchEnabled(false);
		bo.throwLayer.layer.setTouchEnabled(false);
		S3_RohanLayerBo business = bo.throwLayer.layer.bo;
		business.back.setTouchEnabled(false);
	}

	public void onUpdate(int arg0, float arg1) {
	}
}
