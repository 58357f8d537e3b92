/*
 * Checks that SYBo.getWYRects returns one rect per asked frame name, in the asked order and with a
 * repeated name resolved again. Each expected rect is read straight from the plist text with a
 * regex, independent of the game's reader. An engine surface view is built before each test.
 */
package com.ralbetec.jalnoren.baseex;

import static org.junit.Assert.assertEquals;

import com.ralbetec.jalnoren.base.SYBo;
import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.wiyun.engine.types.WYRect;

import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class SYZwoptexManagerTest {

	@Before
	public void engine() {
		// Only the construction matters here; the view is not kept.
		new WYGLSurfaceView(RuntimeEnvironment.getApplication());
	}

	/** The frame as the plist text writes it, found without the reader. */
	private static String frame(String plist, String name) throws Exception {
		String text = IOUtils.toString(RuntimeEnvironment.getApplication().getAssets().open(plist), "UTF-8");
		Matcher m = Pattern.compile("<key>" + Pattern.quote(name)
				+ "</key>\\s*<dict>\\s*<key>frame</key>\\s*<string>\\{\\{(\\d+),(\\d+)\\},\\{(\\d+),(\\d+)\\}\\}")
				.matcher(text);
		// If the name has no frame entry, group() below throws IllegalStateException and the test
		// fails there.
		m.find();
		// A frame string {{10,20},{30,40}} becomes "{10,20,30,40}", the text compared with
		// WYRect.toString().
		return "{" + m.group(1) + "," + m.group(2) + "," + m.group(3) + "," + m.group(4) + "}";
	}

	@Test
	public void rectsFollowTheNamesAskedFor() throws Exception {
		String plist = "img/layer2/S2_Animals.plist";
		WYRect[] rects = new SYBo().getWYRects(plist, null,
				new String[] { "Cock_Cry_02.png", "Cock_Cry_01.png", "Cock_Cry_02.png" });
		assertEquals(frame(plist, "Cock_Cry_02.png"), rects[0].toString());
		assertEquals(frame(plist, "Cock_Cry_01.png"), rects[1].toString());
		// The repeated third name must give the same rect as the first.
		assertEquals(rects[0].toString(), rects[2].toString());
	}
}
