package com.ralbetec.jalnoren.box.bo;

import com.ralbetec.jalnoren.base.util.LanguageUtil;

/**
 * The language the box's service data and bundled images are kept under.
 */
public class DataBaseBo {

	/**
	 * "zh" or "en", as LanguageUtil.language().
	 */
	public static String getLanguage() {
		// CollectDataBo and NetBo both send this as lang.
		return LanguageUtil.language();
	}
}
