package com.ralbetec.jalnoren.base.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

public class SDCardUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void fileIsCreatedWithItsFoldersFilledAndDeleted() throws Exception {
		String dir = tmp.getRoot() + "/img/";
		File file = SDCardUtil.createFile2SDCard(dir, "noad/en/default.png");
		assertTrue(SDCardUtil.checkFileExist(dir, "noad/en/default.png"));
		assertFalse(SDCardUtil.checkFileExistAndNotEmpty(dir, "noad/en/default.png"));
		Files.write(file.toPath(), new byte[] { 1 });
		assertTrue(SDCardUtil.checkFileExistAndNotEmpty(dir, "noad/en/default.png"));

		SDCardUtil.deleteFile4SDCard(dir, "");
		assertTrue(new File(dir).isDirectory());
		SDCardUtil.deleteFile4SDCard(dir, "noad/en/default.png");
		assertFalse(SDCardUtil.checkFileExist(dir, "noad/en/default.png"));
	}
}
