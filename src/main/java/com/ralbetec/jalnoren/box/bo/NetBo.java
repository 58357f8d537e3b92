package com.ralbetec.jalnoren.box.bo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ralbetec.jalnoren.base.util.NetUtil;
import com.ralbetec.jalnoren.circus.layer.WelcomeLayer;
import com.wiyun.engine.nodes.Director;

import org.json.JSONObject;

/**
 * Talks to the maker's service.
 */
public class NetBo extends BoxBo {

	/**
	 * Asks the service, off the engine thread, for this app's latest version. Its answer is JSON:
	 * versionCode, content (the message, in the asked language) and file (the download, under
	 * HOST_PRE). Only a versionCode above the installed one brings the dialog; OK opens the
	 * download. Any failure shows nothing.
	 */
	public void checkSingleAppUpdate(WelcomeLayer layer) {
		// The dialog and runOnUiThread need an Activity, so the context is cast here.
		final Activity act = (Activity) Director.getInstance().getContext();
		new Thread() {
			public void run() {
				try {
					JSONObject json = new JSONObject(NetUtil.sendGetRequest(HOST
							+ "checkUpdate.php?lang=" + DataBaseBo.getLanguage() + "&key="
							+ act.getPackageName()));
					// The version installed on this device; a failed lookup is caught below and
					// shows nothing.
					int installed = act.getPackageManager()
							.getPackageInfo(act.getPackageName(), 0).versionCode;
					// An equal or lower versionCode shows no dialog.
					if (json.getInt("versionCode") > installed) {
						showUpdate(act, json.getString("content"), HOST_PRE + json.getString("file"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Touches stay off while the dialog is open, as with the rest screen's dialog.
	 */
	private void showUpdate(final Activity act, final String message, final String url) {
		// The worker thread cannot build the dialog, so it is built on the UI thread.
		act.runOnUiThread(new Runnable() {
			public void run() {
				// Touches are paused before the dialog shows. They come back only in onDismiss,
				// which OK, cancel and a dismissed dialog all reach.
				Director.getInstance().pauseUI();
				new AlertDialog.Builder(act)
						.setMessage(message)
						.setNegativeButton(android.R.string.cancel, null)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// ACTION_VIEW opens the download link in whatever app handles it.
								act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
							}
						})
						.setOnDismissListener(new DialogInterface.OnDismissListener() {
							public void onDismiss(DialogInterface dialog) {
								Director.getInstance().resumeUI();
							}
						}).show();
			}
		});
	}
}
