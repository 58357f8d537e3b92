/*
 * Checks that LanguageUtil.language() gives "zh" under a traditional Chinese default locale,
 * putting the JVM default back after each test.
 */
package com.ralbetec.jalnoren.base.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.Locale;

public class LanguageUtilTest {

	/**
	 * Read when the test instance is built, before the test changes the default.
	 */
	private final Locale saved = Locale.getDefault();

	@After
	public void restore() {
		Locale.setDefault(saved);
	}

	@Test
	public void chineseLocalesUseZh() {
		Locale.setDefault(Locale.TRADITIONAL_CHINESE);
		assertEquals("zh", LanguageUtil.language());
	}
}
