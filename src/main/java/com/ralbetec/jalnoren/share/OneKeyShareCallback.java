package com.ralbetec.jalnoren.share;

import android.app.Activity;
import android.util.Log;

import com.ralbetec.jalnoren.base.SYLayerAd;
import com.wiyun.engine.nodes.Director;

/**
 * Hears how a share handed to OnekeyShare ends. A completed share removes the ads for good: the
 * share overlay and the banner of the layer showing them go at once, and no later layer shows
 * either.
 */
public class OneKeyShareCallback {

	public void onComplete() {
		// Recorded before the UI work, so a layer built while that work is pending already shows
		// no ads.
		ShareNoAdBo.setSharedOver();
		// removeAd must run on the UI thread.
		Activity act = (Activity) Director.getInstance().getContext();
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// instanceof is also false when no layer is set.
				if (ShareNoAdBo.layer instanceof SYLayerAd) {
					((SYLayerAd) ShareNoAdBo.layer).removeAd();
				}
				if (ShareNoAdBo.mLayer != null) {
					// mLayer is cleared once removed, so a second completion removes nothing.
					ShareNoAdBo.layer.removeChild(ShareNoAdBo.mLayer, true);
					ShareNoAdBo.mLayer = null;
				}
			}
		});
	}

	/**
	 * The share could not start; the ads stay.
	 */
	public void onError(Throwable t) {
		// Only a log line: the overlay and the ads stay as they are.
		Log.w("share", "share failed", t);
	}
}
