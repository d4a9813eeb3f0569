// The report SDK's HTTP GET: runs off the main thread and answers through a callback.
package com.gamesdk.ad.stat.tracker.core.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.HttpUrl;

public class HttpClient {
    private static final String TAG = "HttpClient";
    private static final int TIMEOUT_MS = 10 * 1000;

    public interface HttpCallback {
        void onSuccess(String response);

        void onFailure(String error);
    }

    /**
     * GETs url on a new background thread; the callback (may be null) runs on that thread.
     */
    public static void request(final String url, final HttpCallback callback) {
        // A new thread per call with no pool, so many calls at once run as many threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    // OkHttp's HttpUrl percent-encodes non-ASCII text as UTF-8, as Android's connection does
                    conn = (HttpURLConnection) HttpUrl.get(url).url().openConnection();
                    conn.setRequestMethod("GET");
                    // 10 s to connect and 10 s for each read. When either runs out, the exception
                    // goes to onFailure.
                    conn.setConnectTimeout(TIMEOUT_MS);
                    conn.setReadTimeout(TIMEOUT_MS);
                    int code = conn.getResponseCode();
                    // Any code outside 2xx fails as "HTTP <code>", and the body is not read.
                    if (code < 200 || code >= 300) {
                        if (callback != null) {
                            callback.onFailure("HTTP " + code);
                        }
                        return;
                    }
                    String body = readAll(conn.getInputStream());
                    if (callback != null) {
                        callback.onSuccess(body);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "request failed: " + e);
                    if (callback != null) {
                        // An exception thrown by onSuccess itself also lands here, so the same
                        // callback can then get onFailure as well.
                        callback.onFailure(e.toString());
                    }
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }, TAG).start();
    }

    private static String readAll(InputStream in) throws Exception {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoded as UTF-8 whatever charset the response declares.
            return out.toString("UTF-8");
        } finally {
            // The stream is closed even when a read fails.
            in.close();
        }
    }
}
