// Replacement for com.zhy:okhttputils, which is not served: the calls the app makes, handed on to
// OkHttp, with the answer delivered on the main thread as the library does.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpClient sClient;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void initClient(OkHttpClient client) {
        sClient = client;
    }

    private static OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public RequestCall build() {
            HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return new RequestCall(new Request.Builder().url(builder.build()).get().build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /**
         * Unlike okhttputils, this calls neither onBefore nor onAfter, passes id 0 to every
         * callback because GetBuilder has no id(), and does not replace a null callback with the
         * library's no-op default.
         */
        public void execute(final StringCallback callback) {
            getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    sMainHandler.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response code: " + response.code());
                        }
                        final String body = response.body().string();
                        sMainHandler.post(() -> callback.onResponse(body, 0));
                    } catch (final IOException e) {
                        sMainHandler.post(() -> callback.onError(call, e, 0));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
