/*
 * Runs after the camera shake. It shows the photo, picks the animals for bo.num and stops the
 * camera's particle emitter.
 */
package com.ralbetec.jalnoren.circus.callback;

import com.ralbetec.jalnoren.circus.business.S1_RouletteBo;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 相机晃动结束后
 */
public class S1_CameraCallBack implements Action.Callback{
	public S1_RouletteBo bo;
	public S1_CameraCallBack(S1_RouletteBo bo){
		this.bo = bo;
	}
	public void onStart(int arg0) {
		
	}

	public void onStop(int arg0) {
		bo.photo.setVisible(true);
		bo.camera.chooseAnimals(bo.num);
		bo.camera.emitter.stopSystem();
		// preToPhoto runs on bo half a second later. It is found by its signature string, so a
		// rename of that method breaks this call.
		bo.layer.scheduleOnce(new TargetSelector(bo, "preToPhoto(float)", new Object[]{0f}),0.5f);
	}

	public void onUpdate(int arg0, float arg1) {
		
	}

}
