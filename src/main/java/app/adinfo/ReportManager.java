/*
 * Builds HTTP GET query strings for game events (level reached, activation scenes, retention days,
 * video watched) and for ad-content records, then sends them with HttpClient. Each event report
 * first checks its arguments, then gets the OAID through an async callback. The URL is built
 * inside that callback, because the OAID value is only known there. Failed event requests are
 * retried through a URL-keyed counter map that is shared by all event kinds, while ad-content
 * records are sent once. One instance, created by the enum singleton, holds the last IDs passed
 * in, an optional device ID override and the retry counts.
 */
package app.adinfo;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.pelnotro.game.bx.sdk.core.bs.NativeHelper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.gamesdk.ad.stat.tracker.core.util.AppInfo;
import com.gamesdk.ad.stat.tracker.core.util.HttpClient;
import com.gamesdk.ad.stat.tracker.core.util.TimeUtil;
import com.kwai.monitor.utils.DeviceInfoUtil;

public class ReportManager {
    public static final String TAG = "ReportMgr";
    // 日志上报地址
    public static final String LOG_URL = "https://log-service.example/v1/log/ad-content?";
    // 上报地址
    public static final String EVENT_URL = "https://event-service.example/event/custom?";
    // 上报地址
    public static final String EVENT_URL_BACKUP = "https://event-service.example/event/custom?";

    /**
     * Activation scenes 1 to 3 are the only values reportActive accepts. They go out as seat with
     * type 0, and scene 3 also needs an account created today.
     */
    public static final int ACTIVE_FIRST = 1;
    public static final int ACTIVE_SECOND = 2;
    public static final int ACTIVE_THIRD = 3;
    /**
     * Sent by sendWatchVideo as both the type and the seat query values.
     */
    public static final int WATCH_VIDEO = 25;
    /**
     * The retention codes are sent as both type and seat. Each has its own shouldReport gate keyed
     * on its exact value, so at most one gate passes for a given seat.
     */
    public static final int NEXT_DAY_RETENTION = 6;
    public static final int THREE_DAY_RETENTION = 8;
    public static final int SEVEN_DAY_RETENTION = 9;

    /**
     * The report methods store the last IDs they were given, but the request URLs are built from
     * the method parameters, not from these fields.
     */
    public String userId = "";
    public String stayUserId = "";
    public long lastReportTime = 0;
    public String appId = "";
    /**
     * Maps a full request URL to the number of retries already made for it. It is shared by level,
     * retention and watch-video requests, and it is read and written from HTTP callbacks, so a
     * concurrent map is used. Because the key is the whole URL, two requests share a count only
     * when every query value, including the OAID, matches.
     */
    public ConcurrentMap<String, Integer> retryCounts = new ConcurrentHashMap<>();
    /**
     * When non-null, this replaces the default device ID in every event URL. A non-null empty
     * string still wins over the default.
     */
    public String customDeviceId;

    /**
     * Private so that the only instance is the one created by Singleton.
     */
    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return Singleton.INSTANCE.getManager();
    }

    /**
     * The JVM creates INSTANCE once, on first use of the enum, and its constructor builds the
     * single ReportManager. getInstance therefore always returns the same object, and the retry
     * map and stored IDs are shared process-wide.
     */
    public enum Singleton {
        INSTANCE;

        public ReportManager manager;

        Singleton() {
            manager = new ReportManager();
        }

        public ReportManager getManager() {
            return manager;
        }
    }

    // 供回调中重试使用
    public static ConcurrentMap<String, Integer> getRetryMap(ReportManager manager) {
        return manager.retryCounts;
    }

    /**
     * Gives the anonymous HTTP callback a route back into the private sendWatchVideo. The retry
     * runs the full send path again, including a new OAID lookup and URL build.
     */
    public static void retryWatchVideo(ReportManager manager, String appId, String userId, int type, String subId) {
        manager.sendWatchVideo(appId, userId, type, subId);
    }

    /**
     * Re-runs sendRetention in full, so the gates are checked again. For example, a scene 3 retry
     * that fails after midnight finds isToday false on re-entry and sends nothing.
     */
    public static void retryRetention(ReportManager manager, String appId, String userId, long accountCreateTime,
                                      int type, int seat) {
        manager.sendRetention(appId, userId, accountCreateTime, type, seat);
    }

    // 优先使用自定义设备 id
    private String getDeviceId() {
        // Read once into a local, so the null check and the return use the same value even if the
        // field changes in between.
        String deviceId = this.customDeviceId;
        if (deviceId != null) {
            return deviceId;
        }
        return NativeHelper.getDefaultDeviceId();
    }

    /**
     * 上报关卡数
     *
     * @param appId  appId
     * @param userId userId
     * @param level  关卡数
     */
    public void reportLevelUp(final String appId, final String userId, final int level) {
        Log.d(TAG, "tf level ==> appId " + appId + " , userId=" + userId + " , level=" + level);
        // A null or empty appId or userId stops the report before any OAID lookup or request is
        // made.
        if (appId == null || appId.isEmpty() || userId == null || userId.isEmpty()) {
            Log.d(TAG, "tf level params is error");
            return;
        }
        // The context is captured as final because the OAID callback and the device-info calls
        // inside it need it later.
        final Context context = AppInfo.getContext();
        // Everything after this point runs when the OAID callback fires. StringBuffer appends a
        // null OAID as the text "null".
        NativeHelper.getOaid(context, new OaidCallback() {
            @Override
            public void onResult(String oaid) {
                // seat and idfa go out as empty values, and level is appended as a decimal number.
                // No value in this URL is percent-encoded.
                final String url = EVENT_URL + new StringBuffer()
                        .append("v=").append(AppInfo.getVersion())
                        .append("&")
                        .append("gameid=").append(appId)
                        .append("&")
                        .append("openid=").append(userId)
                        .append("&")
                        .append("level=").append(level)
                        .append("&")
                        .append("imei=").append(DeviceInfoUtil.getImei(context))
                        .append("&")
                        .append("meid=").append(DeviceInfoUtil.getMeid(context))
                        .append("&")
                        .append("mac=").append(DeviceInfoUtil.getMac(context))
                        .append("&")
                        .append("androidid=").append(DeviceInfoUtil.getAndroidId(context))
                        .append("&")
                        .append("seat=").append("")
                        .append("&")
                        .append("idfa=").append("")
                        .append("&")
                        .append("oaid=").append(oaid)
                        .append("&")
                        .append("channel=").append(AppInfo.getChannel())
                        .append("&")
                        .append("device_id=").append(getDeviceId());
                Log.d(TAG, "tf level req = " + url);
                HttpClient.request(url, new HttpClient.HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d(TAG, "tf level res = " + response);
                        try {
                            // A success drops the URL's counter, so a later failure of the same
                            // URL starts counting again from 0.
                            if (getRetryMap(ReportManager.this).containsKey(url)) {
                                getRetryMap(ReportManager.this).remove(url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String response) {
                        Log.d(TAG, "tflevel error=" + response);
                        try {
                            // Retry trace: the 1st failure reads 0 and stores 1, the 2nd reads 1
                            // and stores 2, the 3rd reads 2 and stores 3. The 4th reads 3, which
                            // is more than 2, so it stops. That is at most four attempts per URL.
                            int retry = 0;
                            if (getRetryMap(ReportManager.this).containsKey(url)) {
                                retry = getRetryMap(ReportManager.this).get(url);
                            }
                            if (retry > 2) {
                                return;
                            }
                            getRetryMap(ReportManager.this).put(url, ++retry);
                            // Calls the public method again, so validation, the OAID lookup and
                            // the URL build all repeat. The retry URL matches this counter's key
                            // only if the OAID and device values come back unchanged.
                            reportLevelUp(appId, userId, level);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /**
     * 上报激活场景
     * 场景3仅在账户创建于当天时上报
     *
     * @param scene 场景（1-3）
     */
    public void reportActive(final String appId, final String userId, int scene, long accountCreateTime) {
        Log.d(TAG, "tf active scene = " + scene);
        // Only scenes 1, 2 and 3 get past this check. Anything else is logged and dropped.
        if (scene < ACTIVE_FIRST || scene > ACTIVE_THIRD) {
            Log.d(TAG, "tf active scene is not exist");
            return;
        }

        // Only null is rejected here. Empty IDs are stored and then stopped by the check in
        // sendRetention.
        if (appId == null || userId == null) {
            Log.d(TAG, "tf active params is error");
            return;
        }

        this.userId = userId;
        this.appId = appId;

        // Activation always goes out with type 0 and the scene as seat, so only shouldReportActive
        // can pass in sendRetention.
        sendRetention(appId, userId, accountCreateTime, 0, scene);
    }


    /**
     * @param appId             appId
     * @param stayUserId        userId
     * @param accountCreateTime 账户什么时候创建
     */
    public void reportStayRetention(final String appId, final String stayUserId, long accountCreateTime) {

        if (appId == null || stayUserId == null) {
            Log.d(TAG, "tf stay day retention params is error");
            return;
        }

        this.stayUserId = stayUserId;
        this.appId = appId;

        // 按次日、3日、7日的顺序判断留存类型
        int scene;
        // The first check that matches decides the scene. An account that is both next-day and
        // three-day retained according to TimeUtil is reported as next-day only.
        if (isNextDayRetention(accountCreateTime)) {
            scene = NEXT_DAY_RETENTION;
        } else if (isThreeDayRetention(accountCreateTime)) {
            scene = THREE_DAY_RETENTION;
        } else if (isSevenDayRetention(accountCreateTime)) {
            scene = SEVEN_DAY_RETENTION;
        } else {
            // If no check matches, the scene is 6. sendRetention then runs isNextDayRetention
            // again, it is still false, and nothing is sent. For example, a create time of 0 fails
            // all three checks, logs errors and makes no request.
            scene = NEXT_DAY_RETENTION;
        }

        // The retention code is passed as both type and seat, so exactly the matching shouldReport
        // gate is consulted.
        sendRetention(appId, stayUserId, accountCreateTime, scene, scene);
    }


    /**
     * 次日留存开关
     *
     * @param accountCreateTime 账户创建时间
     * @return 是否上报次日留存
     */
    private boolean shouldReportNextDay(int scene, long accountCreateTime) {
        // Returns true only when the seat is 6 and TimeUtil reports next-day retention for the
        // create time.
        if (scene != NEXT_DAY_RETENTION) {
            return false;
        } else {
            if (!isNextDayRetention(accountCreateTime)) {
                Log.d(TAG, "report transform next day retention is not next day retention user, stop report");
                return false;
            } else {
                Log.d(TAG, "report transform next day retention begin...");
                return true;
            }
        }
    }

    /**
     * 次日留存
     *
     * @param createTime 账户创建时间
     * @return 是否是次日留存用户
     */
    private boolean isNextDayRetention(long createTime) {
        // A create time of zero or below counts as unknown and gives false without calling
        // TimeUtil.
        if (createTime <= 0) {
            Log.e(TAG, "不会次留上报--》原因：createTime不存在，请在获取到createTime后在上报.");
        } else {
            return TimeUtil.isNextDayRetained(createTime);
        }
        return false;
    }


    /**
     * 3日留存
     *
     * @param createTime 账户创建时间
     * @return 是否上报3日留存
     */
    private boolean isThreeDayRetention(long createTime) {
        // Same rule as the next-day check: zero or a negative value logs and yields false.
        if (createTime <= 0) {
            Log.e(TAG, "不会次三日留存上报--》原因：createTime不存在，请在获取到createTime后在上报.");
        } else {
            return TimeUtil.isThreeDayRetained(createTime);
        }
        return false;
    }

    /**
     * 3日留存开关
     *
     * @param createTime 账户创建时间
     * @return 是否上报3日留存
     */
    private boolean shouldReportThreeDay(int scene, long createTime) {
        // True only for seat 8 with a three-day-retained create time.
        if (scene != THREE_DAY_RETENTION) {
            return false;
        } else {
            if (!isThreeDayRetention(createTime)) {
                Log.d(TAG, "report transform 3 day retention is not 3 day retention user, stop report");
                return false;
            } else {
                Log.d(TAG, "report transform 3 day retention begin...");
                return true;
            }
        }
    }

    /**
     * 7日留存
     *
     * @param createTime 账户创建时间
     * @return 是否上报7日留存
     */
    private boolean isSevenDayRetention(long createTime) {
        // Zero or a negative value logs and yields false. Otherwise TimeUtil decides.
        if (createTime <= 0) {
            Log.e(TAG, "不会次七日留存上报--》原因：createTime不存在，请在获取到createTime后在上报.");
        } else {
            return TimeUtil.isSevenDayRetained(createTime);
        }
        return false;
    }

    /**
     * 7日留存开关
     *
     * @param createTime 账户创建时间
     * @return 是否上报7日留存
     */
    private boolean shouldReportSevenDay(int scene, long createTime) {
        // True only for seat 9 with a seven-day-retained create time.
        if (scene != SEVEN_DAY_RETENTION) {
            return false;
        } else {
            if (!isSevenDayRetention(createTime)) {
                Log.d(TAG, "report transform 7 day retention is not 7 day retention user, stop report");
                return false;
            } else {
                Log.d(TAG, "report transform 7 day retention begin...");
                return true;
            }
        }
    }

    /**
     * 自定义上报函数
     *
     * @param appId             appId
     * @param userId            userId
     * @param type              类型
     * @param seat              场景
     * @param accountCreateTime 账户创建时间
     */
    private void sendRetention(final String appId, final String userId,
                               final long accountCreateTime,
                               final int type, final int seat) {

        Log.d(TAG, "tf ==> appId " + appId + " , userId=" + userId + " , accountCreateTime=" + accountCreateTime + " , type="
                + type + " , scene=" + seat);

        // This is where empty IDs from reportActive or reportStayRetention are stopped, and it
        // also guards retries that enter through retryRetention.
        if (appId == null || appId.isEmpty() || userId == null || userId.isEmpty()) {
            Log.d(TAG, "tf params is error");
            return;
        }

        // 判断当前场景是否满足任一上报条件
        boolean activeFlag = shouldReportActive(seat, accountCreateTime);
        // Each gate compares the seat with different values (1 to 3, 6, 8, 9), so at most one flag
        // can be true. The flags only decide whether to send, and the URL carries type and seat
        // either way.
        boolean nextDayFlag = shouldReportNextDay(seat, accountCreateTime);
        boolean threeDayFlag = shouldReportThreeDay(seat, accountCreateTime);
        boolean sevenDayFlag = shouldReportSevenDay(seat, accountCreateTime);

        // No gate passed, so nothing is requested and no retry count is touched.
        if (!activeFlag && !nextDayFlag && !threeDayFlag && !sevenDayFlag) {
            return;
        }

        final Context context = AppInfo.getContext();
        // The OAID is fetched on every call and every retry. The URL, and so the retry key, is
        // built from the value the callback delivers.
        NativeHelper.getOaid(context, new OaidCallback() {
            @Override
            public void onResult(String oaid) {
                // Unlike the level URL, this one carries type and seat and has no level field.
                final String url = EVENT_URL + new StringBuffer()
                        .append("v=").append(AppInfo.getVersion())
                        .append("&")
                        .append("gameid=").append(appId)
                        .append("&")
                        .append("openid=").append(userId)
                        .append("&")
                        .append("imei=").append(DeviceInfoUtil.getImei(context))
                        .append("&")
                        .append("meid=").append(DeviceInfoUtil.getMeid(context))
                        .append("&")
                        .append("mac=").append(DeviceInfoUtil.getMac(context))
                        .append("&")
                        .append("androidid=").append(DeviceInfoUtil.getAndroidId(context))
                        .append("&")
                        .append("type=").append(type)
                        .append("&")
                        .append("seat=").append(seat)
                        .append("&")
                        .append("idfa=").append("")
                        .append("&")
                        .append("oaid=").append(oaid)
                        .append("&")
                        .append("channel=").append(AppInfo.getChannel())
                        .append("&")
                        .append("device_id=").append(getDeviceId());
                Log.d(TAG, "tf req = " + url);
                HttpClient.request(url, new HttpClient.HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d(TAG, "tf res = " + response);
                        try {
                            // A success removes the retry entry for this exact URL.
                            if (getRetryMap(ReportManager.this).containsKey(url)) {
                                getRetryMap(ReportManager.this).remove(url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String response) {
                        Log.d(TAG, "tf error=" + response);
                       try {
                           // The same counting as for level reports: up to three retries, then the
                           // URL's counter stays at 3.
                           int retry = 0;
                           if (getRetryMap(ReportManager.this).containsKey(url)) {
                               retry = getRetryMap(ReportManager.this).get(url);
                           }
                           if (retry > 2) {
                               return;
                           }
                           getRetryMap(ReportManager.this).put(url, ++retry);
                           // Re-enters through retryRetention, so the argument checks and the
                           // time-based gates are evaluated again before anything is sent.
                           retryRetention(ReportManager.this, appId, userId, accountCreateTime, type, seat);
                       }catch (Exception e){
                           e.printStackTrace();
                       }
                    }
                });
            }
        });
    }

    /**
     * 激活开关
     */
    private boolean shouldReportActive(int scene, long accountCreateTime) {
        // Seats 1 and 2 pass as soon as they match. Seat 3 also needs isActiveToday. Every other
        // seat, such as the retention codes, gets false.
        if ((scene == ACTIVE_FIRST || scene == ACTIVE_SECOND || scene == ACTIVE_THIRD)) {
            if (scene < ACTIVE_FIRST || scene > ACTIVE_THIRD) {
                Log.d(TAG, "report transform active type is not exist");
                return false;
            } else if (scene == ACTIVE_THIRD && isActiveToday(accountCreateTime) == false) {
                Log.d(TAG, "report transform active scene is 3,isToday = false, stop report");
                return false;
            } else {
                Log.d(TAG, "report transform active begin...");
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 激活场景3的第一条条件：时间上是当前此刻时间下的激活用户
     */
    private boolean isActiveToday(long accountCreateTime) {
        // A create time of zero or below cannot be checked, so activation scene 3 is not reported
        // and the log says why.
        if (accountCreateTime <= 0) {
            Log.e(TAG, "不会激活场景3上报--》原因：accountCreateTime不存在，请在mpsdk.init或者mpsdk.initWithAccount成功后，并且在视频看完后上报.");
        } else {
            return TimeUtil.isToday(accountCreateTime);
        }
        return false;
    }

    /**
     * subId is not validated. A null subId reaches the URL as the text "null".
     */
    public void reportWatchVideo(final String appId, final String userId, String subId) {

        if (appId == null || appId.isEmpty() || userId == null || userId.isEmpty()) {
            Log.d(TAG, "tf watch video params is error");
            return;
        }

        // Stores the IDs before sending. The send itself uses the parameters, not these fields.
        this.userId = userId;
        this.appId = appId;
        sendWatchVideo(appId, userId, WATCH_VIDEO, subId);
    }


    /**
     * Repeats the argument checks because retries come in here directly through retryWatchVideo
     * and skip reportWatchVideo.
     */
    private void sendWatchVideo(final String appId, final String userId, final int type, final String subId) {

        Log.d(TAG, "tf watch video ==> appId " + appId + " , userId=" + userId + " , type=" + type + ", subId=" + subId);

        if (appId == null || appId.isEmpty() || userId == null || userId.isEmpty()) {
            Log.d(TAG, "tf watch video params is error");
            return;
        }

        final Context context = AppInfo.getContext();
        NativeHelper.getOaid(context, new OaidCallback() {
            @Override
            public void onResult(String oaid) {
                Log.d(TAG, "tf watch video ==> oaid " + oaid + " , type=" + type);
                // type is written into both type and seat, and subId goes out as adid. Values are
                // appended without encoding.
                final String url = EVENT_URL + new StringBuffer()
                        .append("v=").append(AppInfo.getVersion())
                        .append("&")
                        .append("gameid=").append(appId)
                        .append("&")
                        .append("openid=").append(userId)
                        .append("&")
                        .append("imei=").append(DeviceInfoUtil.getImei(context))
                        .append("&")
                        .append("meid=").append(DeviceInfoUtil.getMeid(context))
                        .append("&")
                        .append("mac=").append(DeviceInfoUtil.getMac(context))
                        .append("&")
                        .append("androidid=").append(DeviceInfoUtil.getAndroidId(context))
                        .append("&")
                        .append("type=").append(type)
                        .append("&")
                        .append("seat=").append(type)
                        .append("&")
                        .append("adid=").append(subId)
                        .append("&")
                        .append("idfa=").append("")
                        .append("&")
                        .append("oaid=").append(oaid)
                        .append("&")
                        .append("channel=").append(AppInfo.getChannel())
                        .append("&")
                        .append("device_id=").append(getDeviceId());
                Log.d(TAG, "tf watch video request => " + url);
                HttpClient.request(url, new HttpClient.HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Log.d(TAG, "tf watch video response = " + response);
                        try {
                            if (getRetryMap(ReportManager.this).containsKey(url)) {
                                getRetryMap(ReportManager.this).remove(url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String response) {
                        Log.d(TAG, "tf wacth video error=" + response);
                        try {
                            // Up to three retries per URL, counted as in the other event senders,
                            // then no more.
                            int retry = 0;
                            if (getRetryMap(ReportManager.this).containsKey(url)) {
                                retry = getRetryMap(ReportManager.this).get(url);
                            }
                            if (retry > 2) {
                                return;
                            }
                            getRetryMap(ReportManager.this).put(url, ++retry);
                            // Each retry fetches the OAID again before rebuilding the URL.
                            retryWatchVideo(ReportManager.this, appId, userId, type, subId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

    }

    /**
     * Sends one ad-content record to the log endpoint. Failures are only logged and are never
     * retried or counted in the retry map.
     */
    public void reportAdContentCensus(final String gameId, final String userId, final String scene, final String mainid, final String subid, final Object adInfo, final boolean isClick) {

        if (gameId == null || gameId.isEmpty() || userId == null || userId.isEmpty()) {
            Log.e(TAG, "reportAdContentCensusEvent---请先赋值变量后再上报");
            return;
        }

        // A null adInfo is logged as incomplete and nothing is sent.
        if (adInfo != null) {
            try {
                JSONObject adInfoJson = AdInfoParser.parseAdObject(adInfo);
                // A packagename key with a non-null value is the one required field. Without it
                // the record is skipped and logged.
                if (adInfoJson != null && adInfoJson.has("packagename") && !adInfoJson.isNull("packagename")) {

                    // Optional fields left out of the parsed JSON are sent as empty values.
                    String platform = "";
                    if (adInfoJson.has("platform")) {
                        platform = adInfoJson.getString("platform");
                    }
                    String appName = "";
                    if (adInfoJson.has("appname")) {
                        appName = adInfoJson.getString("appname");
                    }
                    String packagename = "";
                    if (adInfoJson.has("packagename")) {
                        packagename = adInfoJson.getString("packagename");
                    }

                    String desc = "";
                    if (adInfoJson.has("desc")) {
                        desc = adInfoJson.getString("desc");
                    }
                    // companyname is always sent empty.
                    String companyName = "";


                    // The click flag goes out as "1" when clicked and "0" otherwise.
                    String isClickAd = "0";
                    if (isClick) {
                        isClickAd = "1";
                    }

                    // The ad's app name and description are encoded, so a space, '&' or '=' in them
                    // stays inside its field; the other values are appended as they are.
                    final String url = LOG_URL + new StringBuffer()
                            .append("gameId=").append(gameId)
                            .append("&")
                            .append("userId=").append(userId)
                            .append("&")
                            .append("platform=").append(platform)
                            .append("&")
                            .append("appname=").append(Uri.encode(appName))
                            .append("&")
                            .append("mainid=").append(mainid)
                            .append("&")
                            .append("subid=").append(subid)
                            .append("&")
                            .append("packagename=").append(packagename)
                            .append("&")
                            .append("desc=").append(Uri.encode(desc))
                            .append("&")
                            .append("companyname=").append(companyName)
                            .append("&")
                            .append("scene=").append(scene)
                            .append("&")
                            .append("channel=").append(AppInfo.getChannel())
                            .append("&")
                            .append("isclickad=").append(isClickAd);

                    // The log shows the raw app name and description, not the encoded forms used
                    // in the URL.
                    Log.i(TAG, "reportAdContentCensusEvent---gameid: " + gameId + ", userid = " + userId + ", platform = " + platform + ", appname = " + appName + ", mainid = " + mainid
                            + " , subid=" + subid + ",packagename=" + packagename + ",desc=" + desc + ",isclickad=" + isClick);
                    //上报
                    HttpClient.request(url, new HttpClient.HttpCallback() {
                        @Override
                        public void onSuccess(String response) {
                            Log.d(TAG, "reportAdContentCensusEvent---上报成功");

                        }

                        @Override
                        public void onFailure(String response) {
                            // A failure only logs the response, and nothing is resent.
                            Log.d(TAG, "reportAdContentCensusEvent---上报失败:" + response);
                        }
                    });
                } else {
                    Log.i(TAG, "reportAdContentCensusEvent---pkginfo is null. ");
                }
            } catch (JSONException e) {
                // Any of the listed exceptions thrown while parsing or building the record is
                // printed and the record is dropped. Other runtime exceptions reach the caller.
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (ClassCastException e) {
                e.printStackTrace();
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "reportAdContentCensusEvent---应用信息不全,无法提交");
        }
    }
}
