package com.ralbetec.jalnoren.box.bo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ralbetec.jalnoren.box.BoxTextures;
import com.ralbetec.jalnoren.box.RestLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;

import java.io.File;
import java.util.Properties;

/**
 * 休息提醒: the play time is counted in seconds across starts in playtime.ini under the box's
 * folder; once PLAY_TIME is used up the eye-rest screen opens over the game. RestLayer deletes the
 * file when the player quits from it, so the next start counts from zero.
 */
public class RestBo extends BoxBo {

	private static final File PLAY_TIME_FILE = new File(SDCARD_ROOT_PATH, "playtime.ini");

	/**
	 * The main looper runs every tick on the UI thread, whatever thread calls startCountTime.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Activity activity;
	private int playTime;

	/**
	 * Counts on from the play time the file holds, one second at a time on the main thread, and
	 * stores it every second so a run that is killed still leaves its play time to the next.
	 */
	public void startCountTime() {
		activity = (Activity) Director.getInstance().getContext();
		// A missing or unreadable file counts from 0.
		playTime = load();
		// The first second is counted one second after the start.
		handler.postDelayed(count, 1000);
	}

	private final Runnable count = new Runnable() {
		public void run() {
			// The game was closed: stop, or the count would write the file again after quitting.
			if (activity.isFinishing()) {
				return;
			}
			playTime++;
			store();
			// Once PLAY_TIME is reached no further tick is posted, so the count stops when the
			// rest screen opens.
			if (playTime >= PLAY_TIME) {
				showRest();
			} else {
				handler.postDelayed(this, 1000);
			}
		}
	};

	/**
	 * 打开休息界面: a scene of its own pushed over the game.
	 */
	private void showRest() {
		// The rest textures are loaded before RestLayer is built, because its sprites are cut from
		// them.
		BoxTextures.loadRest();
		Scene scene = Scene.make();
		scene.addChild(new RestLayer());
		Director.getInstance().pushScene(scene);
	}

	private int load() {
		try {
			// A stored value that is not a number counts as 0.
			return Integer.parseInt(load(PLAY_TIME_FILE).getProperty("playtime", "0"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void store() {
		// A fresh Properties: the file holds the play time and nothing else.
		Properties p = new Properties();
		p.setProperty("playtime", String.valueOf(playTime));
		store(PLAY_TIME_FILE, p);
	}
}
