package com.ralbetec.jalnoren.base.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
	public void onlyAWholeImageOfTheNamedTypePasses() throws Exception {
		byte[] png = Files.readAllBytes(new File("src/main/assets/img/sound_on.png").toPath());
		File whole = tmp.newFile("a.png");
		Files.write(whole.toPath(), png);
		File cut = tmp.newFile("b.png");
		Files.write(cut.toPath(), Arrays.copyOf(png, png.length - 5));

		assertTrue(ImgUtil.isCompleteImg(whole.getPath(), "png"));
		assertFalse(ImgUtil.isCompleteImg(cut.getPath(), "png"));
		assertFalse(ImgUtil.isCompleteImg(whole.getPath(), "jpg"));
	}
}
