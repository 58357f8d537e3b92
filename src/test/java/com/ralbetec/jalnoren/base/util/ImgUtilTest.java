/*
 * Checks that ImgUtil.isCompleteImg rejects a PNG copied from a game asset into a temporary file
 * with its last five bytes cut off.
 */
package com.ralbetec.jalnoren.base.util;

import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class ImgUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void aCutOffImageFails() throws Exception {
		byte[] png = Files.readAllBytes(new File("src/main/assets/img/sound_on.png").toPath());
		File cut = tmp.newFile("b.png");
		// Dropping the last five bytes cuts into the closing IEND chunk that ends every PNG.
		Files.write(cut.toPath(), Arrays.copyOf(png, png.length - 5));

		assertFalse(ImgUtil.isCompleteImg(cut.getPath(), "png"));
	}
}
