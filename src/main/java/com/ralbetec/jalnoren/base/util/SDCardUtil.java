package com.ralbetec.jalnoren.base.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Files on the external storage; callers pass a folder (built on
 * Environment.getExternalStorageDirectory()) and a file name, which may hold sub-folders.
 */
public class SDCardUtil {

    /** True when the external storage is mounted and writable. */
    public static boolean checkSDCARD() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean checkFileExist(String dir, String fileName) {
        // Also true when the path is a folder.
        return new File(dir, fileName).exists();
    }

    public static boolean checkFileExistAndNotEmpty(String dir, String fileName) {
        File file = new File(dir, fileName);
        // A folder, a missing file or an empty file gives false.
        return file.isFile() && file.length() > 0;
    }

    /**
     * Creates the file and its folders; an existing file is kept as it is. Returns null when the
     * file cannot be created.
     */
    public static File createFile2SDCard(String dir, String fileName) {
        File file = new File(dir, fileName);
        try {
            // If the folders cannot be made, createNewFile throws and null is returned.
            file.getParentFile().mkdirs();
            file.createNewFile();
            return file;
        } catch (IOException e) {
            Log.w("SDCardUtil", "cannot create " + file, e);
            return null;
        }
    }

    /** Deletes the file; folders are left alone. */
    public static void deleteFile4SDCard(String dir, String fileName) {
        File file = new File(dir, fileName);
        if (file.isFile()) {
            file.delete();
        }
    }
}
