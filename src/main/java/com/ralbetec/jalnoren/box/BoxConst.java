package com.ralbetec.jalnoren.box;

import android.os.Environment;

/**
 * 盒子常量接口类
 *
 */
public interface BoxConst {

	/**
	 * 盒子在SD卡上的目录: play time, collected play data and images all live under it.
	 */
	public static final String SDCARD_ROOT_PATH = Environment
			.getExternalStorageDirectory().toString()
			+ "/com.ralbetec.jalnoren/box/";

	/**
	 * 图片目录: images copied for or downloaded from the maker's service.
	 */
	public static final String SDCARD_IMG_PATH = SDCARD_ROOT_PATH + "img/";

	/**
	 * 每次可以连续玩的时间(秒): after this much play time, counted across starts in playtime.ini,
	 * the rest screen opens.
	 */
	public static final int PLAY_TIME = 30 * 60;
}
