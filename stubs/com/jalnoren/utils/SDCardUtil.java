// Stand-in for the maker's plug-in host (not in the repo): writes a picture to external storage.
package com.jalnoren.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SDCardUtil {

    /** Saves bmp as a JPEG named fileName in dir and returns the file; the last flag is unused. */
    public static File savePicToSDcard(Activity act, Bitmap bmp, String dir, String fileName, boolean flag) {
        File file = new File(dir, fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
