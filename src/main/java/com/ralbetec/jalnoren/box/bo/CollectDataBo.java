package com.ralbetec.jalnoren.box.bo;

import com.wiyun.engine.nodes.Director;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

/**
 * Play data collection: each play's start time (ms) and, once ended, its play seconds are kept in
 * collect.ini under the box's folder, and sent to the maker's service at the next start.
 */
public class CollectDataBo extends BoxBo {

	private static final File DATA = new File(SDCARD_ROOT_PATH, "collect.ini");

	/**
	 * Starts a new record at once; the previous one, if any, is posted to the service off the
	 * engine thread (a failed post is not retried).
	 */
	public void uploadDataAndStartCollection() {
		Properties last = load(DATA);
		Properties now = new Properties();
		now.setProperty("start", String.valueOf(System.currentTimeMillis()));
		// The new record is written before the old one is posted, so a record is sent at most once
		// even if the post fails or the app closes first.
		store(DATA, now);
		// No previous start (first run, or no readable file): nothing is sent.
		if (last.getProperty("start") != null) {
			final String body = "key=" + Director.getInstance().getContext().getPackageName()
					+ "&lang=" + DataBaseBo.getLanguage()
					+ "&start=" + last.getProperty("start")
					+ "&seconds=" + last.getProperty("seconds", "");
			new Thread() {
				public void run() {
					try {
						HttpURLConnection con = (HttpURLConnection) new URL(HOST
								+ "collectData.php").openConnection();
						con.setDoOutput(true);
						OutputStream os = con.getOutputStream();
						os.write(body.getBytes("UTF-8"));
						os.close();
						// Reading the response code makes the request go out and complete; without
						// it the body may never be sent.
						con.getResponseCode();
						con.disconnect();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}

	/**
	 * Stores the play seconds of the record started by uploadDataAndStartCollection.
	 */
	public void endCollection() {
		Properties p = load(DATA);
		if (p.getProperty("start") != null) {
			// Whole seconds, rounded down: a start of 1000000 and a now of 1065500 give 65.
			long seconds = (System.currentTimeMillis() - Long.parseLong(p.getProperty("start"))) / 1000;
			p.setProperty("seconds", String.valueOf(seconds));
			store(DATA, p);
		}
	}
}
