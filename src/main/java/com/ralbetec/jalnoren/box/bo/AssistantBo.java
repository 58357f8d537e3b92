package com.ralbetec.jalnoren.box.bo;

import com.ralbetec.jalnoren.box.BoxConst;

import java.io.File;

/**
 * Prepares what the box's helpers need before they start.
 */
public class AssistantBo {

	/**
	 * Makes the box's folders on the SD card (the image folder lies inside the root folder), so
	 * the rest timer, the data collection and the share images can write their files.
	 */
	public static void init() {
		// mkdirs makes the root folder too. A failure, for example with no SD card mounted, is not
		// reported.
		new File(BoxConst.SDCARD_IMG_PATH).mkdirs();
	}
}
