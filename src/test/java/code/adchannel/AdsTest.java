package code.adchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import code.JSBridge;
import code.adchannel.interfaces.IInterstitialAD;
import code.adchannel.utils.ADInfoGetUtils;

import com.anythink.core.api.ATSDK;
import com.anythink.nativead.api.ATNativeAdView;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.pelnotro.game.bx.sdk.api.HbbxzyApi;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.cocos2dx.farm.R;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;
import testutil.AppTest;

public class AdsTest extends AppTest {
    @Before
    @After
    public void noAdFailures() {
        ATSDK.setFailure(false, false);
    }

    /**
     * Keeps matching scripts in the order they were sent, so whole callback sequences can be
     * compared.
     */
    private List<String> scriptsStarting(String prefix) {
        List<String> found = new ArrayList<>();
        for (String line : scripts()) {
            if (line.startsWith(prefix)) {
                found.add(line);
            }
        }
        return found;
    }

    /**
     * Parses the text between the first "('" and the last "')" as JSON. For example,
     * f('{"cmd":"start"}') gives {"cmd":"start"}.
     */
    private static JSONObject arg(String script) throws Exception {
        return new JSONObject(script.substring(script.indexOf("('") + 2, script.lastIndexOf("')")));
    }

    @Test
    public void interstitialShowWaitsForItsLoadThenStartsClosesAndReloads() {
        launchReady();
        clearScripts();
        JSBridge.jsbridge_loadinterstitialad("i1");
        // The show is issued straight after the load, so it waits for that load and then runs
        // start, reportstart and close in that order.
        JSBridge.jsbridge_showinterstitialad("i1");
        awaitScript("jsbridge_showinterstitialback_i1('close')");
        assertEquals(Arrays.asList("jsbridge_showinterstitialback_i1('start')",
                "jsbridge_showinterstitialback_i1('{\"cmd\":\"reportstart\",\"code\":\"standin_i1\"}')",
                "jsbridge_showinterstitialback_i1('close')"), scriptsStarting("jsbridge_showinterstitialback"));
        Map<String, IInterstitialAD> ads = ReflectionHelpers.getField(AdChannelMgr.getInst(), "_intersitialADMap");
        // After the close, the ad must reload by itself until its state is 2.
        settleUntil(() -> ads.get("i1").getLoadState() == 2);
    }

    @Test
    public void rewardVideoLoadsPlaysWithAdinfoReportsAndReloads() throws Exception {
        launchReady();
        clearScripts();
        JSBridge.jsbridge_loadrewardvideoad("r1");
        JSONObject loaded = arg(awaitScript("jsbridge_loadrewardvideoback("));
        assertEquals("success", loaded.getString("cmd"));
        assertEquals("r1", loaded.getJSONObject("adinfo").getString("id"));
        assertEquals("standin_r1", loaded.getJSONObject("adinfo").getString("placementId"));
        clearScripts();
        JSBridge.jsbridge_showrewardvideo("{\"code\":\"r1\"}");
        // A second load answer only comes from the reload after close, so waiting for it means the
        // whole show has run.
        awaitScript("jsbridge_loadrewardvideoback(");
        List<String> cmds = new ArrayList<>();
        for (String script : scriptsStarting("jsbridge_showrewardvideoback(")) {
            JSONObject back = arg(script);
            cmds.add(back.getString("cmd"));
            assertEquals("r1", back.getJSONObject("adinfo").getString("id"));
            assertEquals("standin_r1", back.getJSONObject("adinfo").getString("placementId"));
        }
        // Every show callback carries the same adinfo and arrives in the order start, reward, end,
        // close.
        assertEquals(Arrays.asList("start", "reward", "end", "close"), cmds);
        settleUntil(() -> StandInServer.requests.stream().anyMatch(r ->
                r.startsWith("event-service.example/event/custom?") && r.contains("type=25&seat=25&adid=standin_r1&")));
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(HbbxzyApi.TAG)) {
            events.add(item.msg);
        }
        assertTrue(events.toString(), events.containsAll(Arrays.asList("调用了onAdLoadEvent", "调用了onAdShowEvent", "调用了onAdCloseEvent")));
    }

    @Test
    public void expressAdShowsItsViewAtTheTopAndClosesRemovesIt() {
        launchReady();
        clearScripts();
        JSBridge.jsbridge_loadexpressad("e1");
        JSBridge.jsbridge_showexpressad("{\"top\":300,\"code\":\"e1\"}");
        awaitScript("jsbridge_showexpressbacke1('start')");
        FrameLayout container = activity.findViewById(R.id.native_express_container);
        ATNativeAdView adView = (ATNativeAdView) container.getChildAt(0);
        FrameLayout image = adView.findViewById(R.id.native_ad_content_image_area);
        assertTrue(image.getChildAt(0) instanceof ImageView);
        // The top of 300 is in dp, converted to pixels with rounding. At density 2 this is
        // (int)(600 + 0.5) = 600.
        int top = (int) (300 * activity.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(top, ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).topMargin);
        JSBridge.jsbridge_closeexpressad("e1");
        settleUntil(() -> container.getChildCount() == 0);
    }

    @Test
    public void splashShowsOnceAtTheStartWithTheLogoAndClosesWhenItEnds() {
        launch();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // After one idle the splash holds its ad view and the logo is visible. Three more seconds
        // end the ad, which removes the view and hides the logo.
        looper.idle();
        FrameLayout splash = activity.findViewById(R.id.splash_container);
        View logo = activity.findViewById(R.id.ll_logo);
        assertEquals(1, splash.getChildCount());
        assertEquals(View.VISIBLE, logo.getVisibility());
        looper.idleFor(Duration.ofSeconds(3));
        assertEquals(0, splash.getChildCount());
        assertEquals(View.GONE, logo.getVisibility());
        controller.pause();
        // Pausing the activity must mark the splash ad as paused.
        assertTrue(ReflectionHelpers.<Boolean>getField(ReflectionHelpers.getField(AdChannelMgr.getInst(), "_splashAD"), "onPaused"));
        controller.resume();
        // Resuming must not show the splash again, so the container stays empty.
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void adInfoOfAnAdObjectOnAParserPath() throws Exception {
        KsRewardVideoAd ad = new KsRewardVideoAd("好玩的游戏", "com.example.game", "示例游戏", "产品");
        for (JSONObject info : Arrays.asList(HbbxzyApi.getInstance().getAdInfo(ad), ADInfoGetUtils.GetAdInfo(ad))) {
            assertEquals("com.example.game", info.getString("packagename"));
            assertEquals("示例游戏", info.getString("appname"));
            assertEquals("好玩的游戏", info.getString("desc"));
        }
    }
}
