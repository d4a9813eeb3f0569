/*
 * Sends two kinds of usage reports as HTTP requests built from query strings: total online
 * duration and named special events with two optional parameters. Both read the game id and user
 * id from NativeHelper and send nothing when either is missing. HttpClient's callbacks only log
 * the outcome, so callers get no result back. A single shared instance comes from getInstance.
 */
package app.adinfo;

import android.util.Log;

import com.pelnotro.game.bx.sdk.core.bs.NativeHelper;

import java.net.URLEncoder;

import com.gamesdk.ad.stat.tracker.core.util.AppInfo;
import com.gamesdk.ad.stat.tracker.core.util.HttpClient;

public class StatReporter {
    public static final String LOG_TAG = "StatMgr";
    public static final String BASE_URL = "https://logs.example";

    /**
     * Same lazy enum singleton as in PrefsManager: the JVM builds the reporter once, when the
     * holder class is first initialised.
     */
    public enum ReporterHolder {
        INSTANCE;
        public StatReporter reporter;

        ReporterHolder() {
            reporter = new StatReporter();
        }

        public StatReporter getReporter() {
            return reporter;
        }
    }

    public static StatReporter getInstance() {
        return ReporterHolder.INSTANCE.getReporter();
    }

    /**
     * The duration is sent unchanged as pastTime, and the callbacks only log whether the request
     * succeeded.
     */
    public void reportOnlineDuration(long duration) {
        final String gameId = NativeHelper.getAppId();
        final String openId = NativeHelper.getUserId();
        // Missing ids end the call after a log line, with no request and no retry.
        if (gameId == null || gameId.isEmpty() || openId == null || openId.isEmpty()) {
            Log.i(LOG_TAG, "上报在线时长" + "gameId=" + gameId + "，openId=" + openId);
            return;
        }
        // Only the event parameters in sendBanEvent are URL-encoded. The ids, channel and duration
        // here are appended as they are.
        StringBuffer buffer = new StringBuffer(BASE_URL);
        buffer.append("/v1/log/report?");
        buffer.append("gameId=").append(gameId);
        buffer.append("&").append("userId=").append(openId);
        buffer.append("&").append("channel=").append(AppInfo.getChannel());
        buffer.append("&").append("pastTime=").append(duration);
        Log.i(LOG_TAG, "上报在线时长 " + buffer.toString());
        HttpClient.request(buffer.toString(), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i(LOG_TAG, "上报在线时长成功；intervalsTime=" + duration + " , response=" + response);
            }

            @Override
            public void onFailure(String error) {
                Log.i(LOG_TAG,"上报在线时长失败，error=" + error);
            }
        });
    }

    /**
     * Any exception from reading the ids or sending is swallowed, so this call never throws to the
     * caller.
     */
    public void reportBanEvent(String event, String firstParam, String secondParam) {
        try {
            final String gameId = NativeHelper.getAppId();
            final String openId = NativeHelper.getUserId();
            sendBanEvent(event, firstParam, secondParam, openId, gameId);
        }catch (Exception e) {}
    }

    /**
     * Takes the ids as arguments, so it can also be called directly without going through
     * NativeHelper.
     */
    public void sendBanEvent(final String eventId, final String param1, final String param2, String openId, String gameId) {
        try {
            if (gameId == null || gameId.isEmpty() || openId == null || openId.isEmpty()) {
                return;
            }
            StringBuffer buffer = new StringBuffer(BASE_URL);
            buffer.append("/v1/log/ban-event?");
            buffer.append("gameId=").append(gameId);
            buffer.append("&").append("userId=").append(openId);
            buffer.append("&").append("eventid=").append(eventId);
            buffer.append("&").append("channel=").append(AppInfo.getChannel());
            // Null or empty parameters are sent as an empty value. Other values are UTF-8
            // percent-encoded, so for example "a b" becomes "a+b". The checked encoding exception
            // is caught by the surrounding try.
            buffer.append("&").append("param1=").append((param1 == null || param1.length() == 0) ? "" : URLEncoder.encode(param1, "utf-8"));
            buffer.append("&").append("param2=").append((param2 == null || param2.length() == 0) ? "" : URLEncoder.encode(param2, "utf-8"));
            HttpClient.request(buffer.toString(), new HttpClient.HttpCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.i(LOG_TAG, "上报用户特殊事件--" + "eventid=" + eventId + ",param1=" + param1 + ",param2=" + param2 + ", response=" + response);
                }

                @Override
                public void onFailure(String error) {
                    Log.i(LOG_TAG,"上报用户特殊事件失败，error=" + error);
                }
            });
        }catch (Exception e) {}
    }
}
