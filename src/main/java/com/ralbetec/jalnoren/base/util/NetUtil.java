package com.ralbetec.jalnoren.base.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * Plain HTTP GET requests to the maker's service.
 */
public class NetUtil {

    /**
     * In milliseconds, used for connecting and for each read.
     */
    private static final int TIMEOUT = 10000;

    private static HttpURLConnection get(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        // Sends the request and blocks, at most as long as the timeouts allow.
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            // The caller never gets the connection on a non-200 answer, so it is dropped here.
            conn.disconnect();
            throw new IOException("HTTP " + code + " for " + url);
        }
        return conn;
    }

    /**
     * The body of the answer as UTF-8 text; a failed request or an answer other than 200 throws.
     */
    public static String sendGetRequest(String url) throws IOException {
        HttpURLConnection conn = get(url);
        InputStream in = null;
        try {
            in = conn.getInputStream();
            return IOUtils.toString(in, "UTF-8");
        } finally {
            IOUtils.closeQuietly(in);
            // Runs whether reading succeeded or threw. The stream is closed before the disconnect.
            conn.disconnect();
        }
    }

    /**
     * Writes the answer into target; a failed request is logged and writes nothing.
     */
    public static void downloadFile(String url, File target) {
        try {
            HttpURLConnection conn = get(url);
            InputStream in = null;
            OutputStream out = null;
            try {
                in = conn.getInputStream();
                // target is opened only after a 200 answer, so a failed request leaves an existing
                // file untouched. A failure during the copy leaves a partial file.
                out = new FileOutputStream(target);
                IOUtils.copy(in, out);
            } finally {
                IOUtils.closeQuietly(in);
                IOUtils.closeQuietly(out);
                conn.disconnect();
            }
        } catch (IOException e) {
            // Failures are only logged. The caller gets no signal beyond the file's state.
            Log.w("NetUtil", "download failed: " + url, e);
        }
    }
}
