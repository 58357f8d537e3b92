package com.ralbetec.jalnoren.base.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import org.apache.commons.io.IOUtils;

/**
 * Checks downloaded images: a file cut off during the download lacks its end marker.
 */
public class ImgUtil {

    private static final byte[] PNG_HEAD = { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' };
    private static final byte[] PNG_END = { 0, 0, 0, 0, 'I', 'E', 'N', 'D', (byte) 0xae, 0x42, 0x60, (byte) 0x82 };
    private static final byte[] JPG_HEAD = { (byte) 0xff, (byte) 0xd8 };
    private static final byte[] JPG_END = { (byte) 0xff, (byte) 0xd9 };
    private static final byte[] GIF_HEAD = { 'G', 'I', 'F', '8' };
    private static final byte[] GIF_END = { 0x3b };

    /**
     * True when the file starts as an image of the type ext names ("png", "jpg"/"jpeg", "gif")
     * and ends with that type's end marker; any other type, or a missing file, gives false.
     */
    public static boolean isCompleteImg(String path, String ext) {
        // Upper-case extensions such as "PNG" or "JPG" match too.
        String type = ext.toLowerCase();
        if ("png".equals(type)) {
            return hasEnds(path, PNG_HEAD, PNG_END);
        } else if ("jpg".equals(type) || "jpeg".equals(type)) {
            return hasEnds(path, JPG_HEAD, JPG_END);
        } else if ("gif".equals(type)) {
            return hasEnds(path, GIF_HEAD, GIF_END);
        }
        return false;
    }

    private static boolean hasEnds(String path, byte[] head, byte[] end) {
        File file = new File(path);
        // A file too short to hold both markers fails. A PNG needs at least 8 + 12 = 20 bytes. The
        // check also keeps the end read from overlapping the head.
        if (!file.isFile() || file.length() < head.length + end.length) {
            return false;
        }
        RandomAccessFile f = null;
        try {
            f = new RandomAccessFile(file, "r");
            byte[] h = new byte[head.length];
            byte[] e = new byte[end.length];
            f.readFully(h);
            // Reads exactly the last end.length bytes, so any data after the marker makes the
            // check fail.
            f.seek(f.length() - end.length);
            f.readFully(e);
            return Arrays.equals(h, head) && Arrays.equals(e, end);
        } catch (IOException ex) {
            // A read error counts as an incomplete image.
            return false;
        } finally {
            // Also runs when the open failed and f is still null.
            IOUtils.closeQuietly(f);
        }
    }
}
