/*
 * Sends one blocking HTTP POST, with a 10-second connect timeout and a 10-second read timeout, and
 * returns the response body as UTF-8 text. Any I/O failure is logged and becomes null, so callers
 * test for null instead of catching.
 */
package com.zalrilin.qile.http;

import android.content.Context;

import com.zalrilin.qile.util.IOUtil;
import com.zalrilin.qile.util.LogUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpManager {
    private static final String TAG = "HttpManager";

    public HttpManager(Context context) {
    }

    /**
     * POSTs params with the content type "application/" + type; returns the response body, or
     * null when the request fails.
     */
    public String httpPost(String url, String params, String type) {
        HttpURLConnection conn = null;
        try {
            // This is blocking network work, and Android throws NetworkOnMainThreadException on
            // the main thread, so call it from a worker thread such as one in ThreadPoolUtil's
            // pool.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            // For type "json" this sends "application/json; charset=utf-8", which matches the
            // UTF-8 bytes written below.
            conn.setRequestProperty("Content-Type", "application/" + type + "; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(params.getBytes(StandardCharsets.UTF_8));
            }
            // For an error status getInputStream throws IOException, so a 4xx or 5xx answer also
            // ends in null.
            return new IOUtil().readInputStream(conn.getInputStream());
        } catch (IOException e) {
            LogUtil.i(TAG, "httpPost " + url + " failed: " + e);
            return null;
        } finally {
            if (conn != null) {
                // Releases the connection whether the request succeeded or failed.
                conn.disconnect();
            }
        }
    }
}
