package com.ralbetec.jalnoren.box.bo;

import com.ralbetec.jalnoren.box.BoxConst;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Base of the box's business classes: the maker's service address and the box's SD card folders.
 */
public class BoxBo implements BoxConst {

	/**
	 * The maker's service, read from the setting "jalnoren.host" (an address on this machine, e.g.
	 * the one the service stand-in sets), ending with "/".
	 */
	public static final String HOST = System.getProperty("jalnoren.host", "http://localhost/");

	/**
	 * Where the service's files are downloaded from: HOST_PRE + file name.
	 */
	public static final String HOST_PRE = HOST + "img/";

	/**
	 * The values kept in a file of the box; none when it is missing or cannot be read.
	 */
	protected static Properties load(File file) {
		Properties p = new Properties();
		// A missing file, or a folder at that path, gives empty values.
		if (file.isFile()) {
			try {
				InputStream is = new FileInputStream(file);
				p.load(is);
				is.close();
			} catch (IOException e) {
				// A read error is only printed, and the caller still gets a Properties object.
				e.printStackTrace();
			}
		}
		return p;
	}

	/**
	 * Keeps the values in a file of the box, making its folder if needed.
	 */
	protected static void store(File file, Properties p) {
		try {
			// The folder is made first, so storing works on a fresh card.
			file.getParentFile().mkdirs();
			OutputStream os = new FileOutputStream(file);
			// Replaces the whole file with these values. A null comment leaves only the date line
			// at the top.
			p.store(os, null);
			os.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
