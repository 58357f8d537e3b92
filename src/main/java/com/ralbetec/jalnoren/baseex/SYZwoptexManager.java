/*
 * Reads frame rectangles from plist atlases in the assets, caching one map per atlas path so each
 * atlas is parsed once. getFrameRect asks frames for the map; frames loads and parses it under the
 * class lock on first use; parse walks the XML and hands each frame's text to rect.
 */
package com.ralbetec.jalnoren.baseex;

import android.util.Xml;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYRect;

import org.apache.commons.io.IOUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Frame rectangles of Zwoptex (format 2) plist atlases in the assets, read once per atlas. A rect
 * is {x, y, w, h} in image pixels from the top-left corner.
 */
public class SYZwoptexManager {

	/**
	 * Keyed by plist path; it is read and written only inside the synchronized frames.
	 */
	private static final Map<String, Map<String, WYRect>> atlases = new HashMap<String, Map<String, WYRect>>();

	/**
	 * The rect of the frame in the atlas; an atlas that cannot be read throws.
	 */
	public static WYRect getFrameRect(String plistPath, String frameName) {
		WYRect r = frames(plistPath).get(frameName);
		return WYRect.make(r.x, r.y, r.width, r.height);
	}

	private static synchronized Map<String, WYRect> frames(String plistPath) {
		Map<String, WYRect> frames = atlases.get(plistPath);
		if (frames == null) {
			InputStream in = null;
			try {
				in = Director.getInstance().getContext().getAssets().open(plistPath);
				frames = parse(in);
			} catch (IOException e) {
				throw new IllegalStateException("cannot read atlas " + plistPath, e);
			} catch (XmlPullParserException e) {
				throw new IllegalStateException("cannot read atlas " + plistPath, e);
			} finally {
				IOUtils.closeQuietly(in);
			}
			// Reached only when parsing succeeded, so an atlas that failed is tried again on the
			// next call.
			atlases.put(plistPath, frames);
		}
		return frames;
	}

	/** Reads <key>frames</key><dict> <key>NAME</key><dict>..<key>frame</key><string>{{x,y},{w,h}}</string>.. */
	private static Map<String, WYRect> parse(InputStream in) throws XmlPullParserException, IOException {
		XmlPullParser p = Xml.newPullParser();
		p.setInput(in, "UTF-8");
		Map<String, WYRect> frames = new HashMap<String, WYRect>();
		int depth = 0; // dict nesting
		int framesDepth = -1; // nesting of the frames dict; -2 once it is read
		String key = null;
		String frameName = null;
		for (int ev = p.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = p.next()) {
			if (ev == XmlPullParser.START_TAG) {
				String tag = p.getName();
				if ("dict".equals(tag)) {
					depth++;
					// The first dict after the key "frames" becomes the frames dict; setting -2
					// when it closes keeps later dicts from taking its place.
					if (framesDepth == -1 && "frames".equals(key)) {
						framesDepth = depth;
					} else if (framesDepth > 0 && depth == framesDepth + 1) {
						// A dict directly inside the frames dict is one frame, named by the key
						// before it, e.g. "a.png" at depth 3 when the frames dict is at depth 2.
						frameName = key;
					}
					key = null;
				} else if ("key".equals(tag)) {
					key = p.nextText().trim();
				} else if ("string".equals(tag)) {
					String text = p.nextText().trim();
					// The depth test skips strings in dicts nested deeper inside a frame.
					if (frameName != null && depth == framesDepth + 1 && "frame".equals(key)) {
						frames.put(frameName, rect(text));
					}
					key = null;
				}
			} else if (ev == XmlPullParser.END_TAG && "dict".equals(p.getName())) {
				if (depth == framesDepth + 1) {
					frameName = null;
				} else if (depth == framesDepth) {
					framesDepth = -2;
				}
				depth--;
				key = null;
			}
		}
		return frames;
	}

	/** "{{x,y},{w,h}}" */
	private static WYRect rect(String text) {
		// E.g. "{{2,4},{30,40}}" loses its braces and spaces to become "2,4,30,40", giving x 2, y
		// 4, w 30, h 40.
		String[] n = text.replaceAll("[{}\\s]", "").split(",");
		return WYRect.make(Float.parseFloat(n[0]), Float.parseFloat(n[1]), Float.parseFloat(n[2]),
				Float.parseFloat(n[3]));
	}
}
