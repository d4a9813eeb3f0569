package app.adinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.oaid.OaidFetcher;

import code.JSBridge;

import com.anythink.core.api.ATAdInfo;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.pelnotro.game.bx.sdk.api.HbbxzyApi;
import com.pelnotro.game.bx.sdk.core.bs.NativeHelper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;
import testutil.AppTest;

public class ReportsTest extends AppTest {
    private static final String EVENT = "event-service.example/event/custom?";
    private final HbbxzyApi api = HbbxzyApi.getInstance();

    @After
    public void resetOaid() {
        MdidSdkHelper.setResultCode(0);
    }

    /** Launches, waits for the start's activation, then forgets the requests so far. */
    private void start() {
        launch();
        // The activation sent at launch carries the local UUID as openid and seat=1.
        awaitEvent(api.getLocalUUID(), "seat=1");
        StandInServer.requests.clear();
    }

    private static List<String> events(String openid, String part) {
        List<String> found = new ArrayList<>();
        for (String request : StandInServer.requests) {
            // The part is wrapped in '&' on both sides, so "level=1" does not match "level=12" and
            // openid "u1" does not match "u10"; the part must therefore be neither the first nor
            // the last query pair.
            if (request.startsWith(EVENT) && request.contains("&openid=" + openid + "&")
                    && request.contains("&" + part + "&")) {
                found.add(request);
            }
        }
        return found;
    }

    /** The query of a request, name to value, as sent (not decoded). */
    private static Map<String, String> params(String request) {
        Map<String, String> query = new HashMap<>();
        // Splitting with limit -1 keeps an empty value such as "oaid=" as "", which a plain split
        // would drop, leaving kv[1] out of range; values stay percent-encoded, and callers decode
        // them.
        for (String pair : request.substring(request.indexOf('?') + 1).split("&")) {
            String[] kv = pair.split("=", -1);
            query.put(kv[0], kv[1]);
        }
        return query;
    }

    private Map<String, String> awaitEvent(String openid, String part) {
        // Waits until at least one matching request exists, then returns the params of the first
        // one.
        settleUntil(() -> !events(openid, part).isEmpty());
        return params(events(openid, part).get(0));
    }

    /**
     * Sets noon, then steps back whole calendar days, so the time sits mid-day on the target day
     * and not near a midnight boundary.
     */
    private static long noonDaysAgo(int days) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 12);
        cal.add(Calendar.DAY_OF_MONTH, -days);
        return cal.getTimeInMillis();
    }

    private static void login(String openId, long createTime) {
        // Login goes through the game's bridge commands: openId sets the user, then createTime (in
        // milliseconds here) completes the login.
        JSBridge.jsbridge_callbridge("{\"cmd\":\"openId\",\"param\":\"" + openId + "\"}");
        JSBridge.jsbridge_callbridge("{\"cmd\":\"createTime\",\"param\":\"" + createTime + "\"}");
    }

    @Test
    public void activationGoesOutAtTheStartAndAtLogin() {
        Context app = RuntimeEnvironment.getApplication();
        // The permission, IMEI and Android ID are set before launch, so the first activation can
        // include them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("861234567890123");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        launch();
        Map<String, String> first = awaitEvent(api.getLocalUUID(), "seat=1");
        assertEquals("0", first.get("type"));
        assertEquals("10001", first.get("gameid"));
        assertEquals("3.0.0", first.get("v"));
        assertEquals("861234567890123", first.get("imei"));
        assertEquals("a1b2c3d4", first.get("androidid"));
        // The activation's oaid equals the stored one and is non-empty, so the OAID fetch finished
        // before this report went out.
        assertEquals(api.getMsaOaid(), first.get("oaid"));
        assertFalse(first.get("oaid").isEmpty());
        assertEquals(api.getLocalUUID(), first.get("device_id"));
        assertEquals("official", first.get("channel"));

        login("u1", System.currentTimeMillis());
        // Logging in with a creation time of today sends activation again, now with seat=2.
        assertEquals("0", awaitEvent("u1", "seat=2").get("type"));
    }

    @Test
    public void rewardVideoCloseSendsSceneThreeAndWatchVideo() {
        launchReady();
        login("u2", System.currentTimeMillis());
        // The ad must be loaded, and its load reply seen, before it is shown.
        JSBridge.jsbridge_loadrewardvideoad("r1");
        awaitScript("jsbridge_loadrewardvideoback(");
        JSBridge.jsbridge_showrewardvideo("{\"code\":\"r1\"}");
        assertEquals("0", awaitEvent("u2", "seat=3").get("type"));
        // Closing the reward video also sends the watch-video event, type 25, with adid
        // "standin_r1" built from the code "r1".
        assertEquals("standin_r1", awaitEvent("u2", "type=25&seat=25").get("adid"));
        // After a further 300 ms no ad-content log has gone out, since this path sends none.
        settle(300);
        for (String request : StandInServer.requests) {
            assertFalse(request, request.contains("/v1/log/ad-content"));
        }
    }

    @Test
    public void levelAndParsedAdContentAreReported() {
        start();
        // customDeviceId replaces device_id in the event reports.
        ReportManager.getInstance().customDeviceId = "custom-7";
        api.reportTAPILevelChangeEvent("10001", "u3", 12);
        Map<String, String> level = awaitEvent("u3", "level=12");
        assertEquals("12", level.get("level"));
        assertEquals("custom-7", level.get("device_id"));

        ATAdInfo ad = new ATAdInfo("r9");
        // Only the network firm id is set, so the ad-content log gets its platform from that id
        // and empty app, package, desc and company fields.
        ReflectionHelpers.setField(ad, "networkFirmId", 29);
        api.onAdCloseEvent("10001", "u4", "1", "main1", "sub1", ad, "", "", 0, true);
        assertEquals("log-service.example/v1/log/ad-content?gameId=10001&userId=u4&platform=sigmob&appname="
                        + "&mainid=main1&subid=sub1&packagename=&desc=&companyname=&scene=1&channel=official&isclickad=1",
                awaitRequest("log-service.example/v1/log/ad-content?"));
        // The watch-video event takes the sub id as its adid here.
        assertEquals("sub1", awaitEvent("u4", "type=25&seat=25").get("adid"));

        // The first argument comes back as desc and the third as appname; the '&' inside the title
        // is percent-encoded, so it does not split the query, and decoding restores both
        // originals.
        KsRewardVideoAd ks = new KsRewardVideoAd("三消闯关 & 赢大奖", "com.example.match", "消消乐", "");
        api.onAdCloseEvent("10001", "u4", "1", "shop", "level-3", ks, "", "", 0, true);
        Map<String, String> query = params(awaitRequest("log-service.example/v1/log/ad-content?gameId=10001&userId=u4&platform=ks"));
        assertEquals("消消乐", URLDecoder.decode(query.get("appname"), StandardCharsets.UTF_8));
        assertEquals("三消闯关 & 赢大奖", URLDecoder.decode(query.get("desc"), StandardCharsets.UTF_8));
        assertEquals("level-3", query.get("subid"));
    }

    @Test
    public void loginSendsNextDayRetentionOnTheNextDay() {
        start();
        login("u5", noonDaysAgo(1));
        // A creation time one day back sends next-day retention as type 6.
        assertEquals("6", awaitEvent("u5", "type=6").get("seat"));
    }

    @Test
    public void retentionGoesOnlyOnItsDays() {
        start();
        // Same day, 3 days, 7 days and a zero time send nothing, while days 1, 2 and 6 map to
        // types 6, 8 and 9.
        String[] none = {"d0", "d3", "d7", "zero"};
        long[] noneTimes = {noonDaysAgo(0), noonDaysAgo(3), noonDaysAgo(7), 0};
        for (int i = 0; i < none.length; i++) {
            api.reportTAPIRetentionEvent("10001", none[i], noneTimes[i]);
        }
        api.reportTAPIRetentionEvent("10001", "d1", noonDaysAgo(1));
        api.reportTAPIRetentionEvent("10001", "d2", noonDaysAgo(2));
        api.reportTAPIRetentionEvent("10001", "d6", noonDaysAgo(6));
        awaitEvent("d1", "type=6&seat=6");
        awaitEvent("d2", "type=8&seat=8");
        awaitEvent("d6", "type=9&seat=9");
        settle(300);
        // Exactly the three expected requests went out.
        assertEquals(3, StandInServer.requests.size());
    }

    @Test
    public void activationSceneChecks() {
        start();
        // Scenes 0 and 4 are refused, and scene 3 is sent only with a creation time of today, so
        // only "today" produces a request.
        api.reportTAPIActiveEvent("10001", "s0", 0, System.currentTimeMillis());
        api.reportTAPIActiveEvent("10001", "s4", 4, System.currentTimeMillis());
        api.reportTAPIActiveEvent("10001", "old", 3, noonDaysAgo(1));
        api.reportTAPIActiveEvent("10001", "zero", 3, 0);
        api.reportTAPIActiveEvent("10001", "today", 3, System.currentTimeMillis());
        awaitEvent("today", "type=0&seat=3");
        settle(300);
        assertEquals(1, StandInServer.requests.size());
    }

    @Test
    public void failedSendsAreResentThreeTimes() {
        // Every report gets a 500, so each one is sent 4 times, the first try plus 3 resends, and
        // retryCounts holds one entry per report, each at 3.
        StandInServer.reportStatus = 500;
        launch();
        api.reportTAPILevelChangeEvent("10001", "u6", 3);
        api.reportTAPIWatchVideoEvent("10001", "u6", 0);
        String uuid = api.getLocalUUID();
        // The test waits until all three reports reach 4 sends, then settles 500 ms more to show
        // that no fifth send follows.
        settleUntil(() -> events(uuid, "seat=1").size() == 4 && events("u6", "level=3").size() == 4
                && events("u6", "type=25").size() == 4);
        settle(500);
        assertEquals(4, events(uuid, "seat=1").size());
        assertEquals(4, events("u6", "level=3").size());
        assertEquals(4, events("u6", "type=25").size());
        assertEquals(3, ReportManager.getInstance().retryCounts.size());
        for (int count : ReportManager.getInstance().retryCounts.values()) {
            assertEquals(3, count);
        }
    }

    @Test
    public void statsReachTheLogService() {
        start();
        // Stat logs take the user id straight from api.mUserId.
        api.mUserId = "u7";
        StatReporter.getInstance().reportOnlineDuration(60000);
        StatReporter.getInstance().reportBanEvent("e1", "作弊 a&b", null);
        assertEquals("logs.example/v1/log/report?gameId=10001&userId=u7&channel=official&pastTime=60000",
                awaitRequest("logs.example/v1/log/report?"));
        // param1 is form-encoded, with the space as '+' and '&' as '%26', and the null param2 is
        // sent empty.
        assertEquals("logs.example/v1/log/ban-event?gameId=10001&userId=u7&eventid=e1&channel=official"
                + "&param1=%E4%BD%9C%E5%BC%8A+a%26b&param2=", awaitRequest("logs.example/v1/log/ban-event?"));
    }

    @Test
    public void nothingIsSentWithoutTheIds() {
        start();
        // A null or empty game id or user id stops every report type; the stat calls below stop
        // while the user id is unset.
        api.reportTAPIActiveEvent(null, "x", 1, 0);
        api.reportTAPIActiveEvent("", "x", 1, 0);
        api.reportTAPIActiveEvent("10001", null, 1, 0);
        api.reportTAPIActiveEvent("10001", "", 1, 0);
        api.reportTAPIRetentionEvent("10001", "", noonDaysAgo(1));
        api.reportTAPIRetentionEvent(null, "x", noonDaysAgo(1));
        api.reportTAPILevelChangeEvent("", "x", 1);
        api.reportTAPILevelChangeEvent("10001", null, 1);
        api.reportTAPIWatchVideoEvent("10001", "", 0);
        api.reportTAPIWatchVideoEvent(null, "x", 0);
        StatReporter.getInstance().reportOnlineDuration(1000);
        StatReporter.getInstance().reportBanEvent("e1", "p1", "p2");
        api.mUserId = "u8";
        String appId = NativeHelper.getAppId();
        // The app id is blanked by reflection to show that stats also need it, and the finally
        // block restores it for later tests.
        ReflectionHelpers.setStaticField(NativeHelper.class, "sAppId", "");
        try {
            StatReporter.getInstance().reportOnlineDuration(1000);
            StatReporter.getInstance().reportBanEvent("e1", "p1", "p2");
        } finally {
            ReflectionHelpers.setStaticField(NativeHelper.class, "sAppId", appId);
        }
        api.reportTAPILevelChangeEvent("10001", "ok", 1);
        awaitEvent("ok", "level=1");
        settle(300);
        // Only the "ok" level report went out.
        assertEquals(1, StandInServer.requests.size());
    }

    @Test
    public void oaidComesThroughTheCallbackOrAsTheFailureCode() {
        start();
        List<String> answer = new ArrayList<>();
        // The callback keeps only the latest answer.
        OaidFetcher.OaidCallback callback = (isSupport, oaid, vaid, aaid, code, errMessage) -> {
            answer.clear();
            answer.add(isSupport + "|" + oaid + "|" + code + "|" + errMessage);
        };
        new OaidFetcher().requestOaid(activity, callback);
        // On success: isSupport is true, the OAID equals the one the SDK stored, and code and
        // message are empty.
        assertEquals("true|" + api.getMsaOaid() + "||", answer.get(0));

        int[] codes = {1008611, 1008612, 1008613, 1008615};
        String[] messages = {"不支持的设备厂商", "不支持的设备", "加载配置文件出错", "反射调用出错"};
        // Each failure code gives isSupport false, an empty OAID, and that code's own message.
        for (int i = 0; i < codes.length; i++) {
            MdidSdkHelper.setResultCode(codes[i]);
            new OaidFetcher().requestOaid(activity, callback);
            assertEquals("false||" + codes[i] + "|" + messages[i], answer.get(0));
        }
        api.reportTAPILevelChangeEvent("10001", "u9", 2);
        // With the last fetch failed, reports carry an empty oaid.
        assertEquals("", awaitEvent("u9", "level=2").get("oaid"));
    }
}
