/*
 * Checks the rules AdChannelMgr applies to its ads by reading the ad objects from its private maps
 * and the bridge scripts sent to the game. The rules covered are interstitial load and play states
 * with a show that waits for its load, and failed loads that fail a waiting show. Further cases
 * are the escaping of a reward load error, an express ad kept playing by a native video start, and
 * the reward video's reload after 45 seconds or 10 shows. The last test checks that both ad-info
 * parsers read a known ad type and give null for anything else.
 */
package code.adchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.adinfo.AdInfoParser;

import code.adchannel.interfaces.IExpressAD;
import code.adchannel.interfaces.IInterstitialAD;
import code.adchannel.interfaces.IRewardAD;
import code.adchannel.topon.TOPONExpressAd;
import code.adchannel.utils.ADInfoGetUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import testutil.AppTest;

public class AdRulesTest extends AppTest {
    /**
     * Runs before and after each test, so a failure switch set by one test cannot reach the next.
     */
    @Before
    @After
    public void noAdFailures() {
        ATSDK.setFailure(false, false);
    }

    /**
     * Reads one of AdChannelMgr's private ad maps by its field name and returns the ad stored
     * under id, or null. The cast to T is unchecked.
     */
    private static <T> T ad(String map, String id) {
        return ((Map<String, T>) ReflectionHelpers.getField(AdChannelMgr.getInst(), map)).get(id);
    }

    private long count(String script) {
        // Counts the sent scripts that equal the given text exactly, not the ones that merely
        // start with it.
        return scripts().stream().filter(script::equals).count();
    }

    @Test
    public void loadAndPlayStatesAndTheWaitingShow() {
        launchReady();
        AdChannelMgr mgr = AdChannelMgr.getInst();
        mgr.loadInterstitialAd("i1");
        IInterstitialAD i1 = ad("_intersitialADMap", "i1");
        // The states shown here are 1 while loading and 2 once loaded. A show sets the play state
        // to 1 and the load state back to 0.
        assertEquals(1, i1.getLoadState());
        settleUntil(() -> i1.getLoadState() == 2);
        mgr.showInterstitialAd("i1");
        assertEquals(1, i1.getPlayState());
        assertEquals(0, i1.getLoadState());
        // A second show while the ad is still playing must not queue a waiting show, so only one
        // start script is sent.
        mgr.showInterstitialAd("i1");
        assertFalse(i1.getWaitplay());
        awaitScript("jsbridge_showinterstitialback_i1('close')");
        assertEquals(0, i1.getPlayState());
        assertEquals(1, count("jsbridge_showinterstitialback_i1('start')"));

        mgr.showInterstitialAd("i2");
        IInterstitialAD i2 = ad("_intersitialADMap", "i2");
        // i2 was never loaded, so showing it starts a load (state 1) and marks the show as
        // waiting. It starts once the load ends, which clears the mark.
        assertTrue(i2.getWaitplay());
        assertEquals(1, i2.getLoadState());
        awaitScript("jsbridge_showinterstitialback_i2('start')");
        assertFalse(i2.getWaitplay());
    }

    @Test
    public void failedLoadWhileAShowWaitsIsAShowFailure() {
        launchReady();
        // The first switch makes ad loads fail. Only i2 and e1 have a show waiting, so only they
        // report an error; i1 just returns to state 0.
        ATSDK.setFailure(true, false);
        AdChannelMgr mgr = AdChannelMgr.getInst();
        mgr.loadInterstitialAd("i1");
        mgr.showInterstitialAd("i2");
        mgr.showExpressAd(100, "e1");
        awaitScript("jsbridge_showinterstitialback_i2('error')");
        // The express callback has no underscore before the id, unlike the interstitial one.
        awaitScript("jsbridge_showexpressbacke1('error')");
        IInterstitialAD i1 = ad("_intersitialADMap", "i1");
        IExpressAD e1 = ad("_expressADMap", "e1");
        assertEquals(0, i1.getLoadState());
        assertEquals(0, count("jsbridge_showinterstitialback_i1('error')"));
        assertEquals(0, e1.getLoadState());
        assertFalse(e1.getWaitplay());
    }

    @Test
    public void rewardLoadFailureReachesTheGameEscaped() {
        launchReady();
        AdChannelMgr.getInst().loadRewardVideoAd("r1");
        IRewardAD r1 = ad("_rewardADMap", "r1");
        // adLoadFail is called directly with a message containing an apostrophe. The script must
        // escape it as \' so the single-quoted JavaScript argument stays whole.
        ReflectionHelpers.callInstanceMethod(BaseRewardVideo.class, r1, "adLoadFail",
                ClassParameter.from(String.class, "4001"), ClassParameter.from(String.class, "network's timeout"));
        assertEquals(0, r1.getLoadState());
        assertEquals("jsbridge_loadrewardvideoback('{\"cmd\":\"fail\",\"error\":{\"code\":\"4001\","
                + "\"platformCode\":\"network\\'s timeout\"}}')", awaitScript("jsbridge_loadrewardvideoback('{\"cmd\":\"fail\""));
    }

    @Test
    public void nativeVideoStartKeepsTheExpressAdPlayingSoItsCloseReloads() {
        launchReady();
        AdChannelMgr mgr = AdChannelMgr.getInst();
        mgr.showExpressAd(100, "e1");
        awaitScript("jsbridge_showexpressbacke1('start')");
        TOPONExpressAd e1 = ad("_expressADMap", "e1");
        // A native video start must keep the play state at 1. Closing the ad then reloads it, seen
        // as load state 1.
        e1.onAdVideoStart(null);
        assertEquals(1, e1.getPlayState());
        mgr.closeExpressAd("e1");
        assertEquals(1, e1.getLoadState());
    }

    @Test
    public void rewardVideoAnswersLoadingAndReloadsAfter45sOr10Tries() {
        launchReady();
        AdChannelMgr mgr = AdChannelMgr.getInst();
        mgr.showRewardedVideoAd("r1");
        IRewardAD r1 = ad("_rewardADMap", "r1");
        assertEquals(1, r1.getLoadState());
        // Each show while the load is still pending answers loading and raises showFailCount, from
        // 1 up to 10.
        for (int i = 1; i <= 10; i++) {
            mgr.showRewardedVideoAd("r1");
            assertEquals(i, (int) ReflectionHelpers.getField(r1, "showFailCount"));
        }
        // The eleventh show finds 10 failures, reloads and resets the count to 0.
        mgr.showRewardedVideoAd("r1");
        assertEquals(0, (int) ReflectionHelpers.getField(r1, "showFailCount"));
        long lastLoad = ReflectionHelpers.getField(r1, "lastLoadTime");
        // Moving the last load time back 45001 ms puts it more than 45 s in the past, so the next
        // show reloads again and stores a new time.
        ReflectionHelpers.setField(r1, "lastLoadTime", lastLoad - 45001);
        mgr.showRewardedVideoAd("r1");
        assertEquals(0, (int) ReflectionHelpers.getField(r1, "showFailCount"));
        assertTrue((long) ReflectionHelpers.getField(r1, "lastLoadTime") >= lastLoad);
        // Thirteen loading answers come from 1 first show, 10 counted shows, 1 reset show and 1
        // timed-out show.
        assertEquals(13, count("jsbridge_showrewardvideoback('{\"cmd\":\"loading\"}')"));
    }

    @Test
    public void parsersGiveFieldsOnTheirPathAndNullOffIt() throws Exception {
        // The app name, the third argument, is empty, so both parsers must take the fourth
        // argument as appname.
        KsRewardVideoAd noAppName = new KsRewardVideoAd("描述", "com.example.game", "", "产品名");
        for (JSONObject info : Arrays.asList(ADInfoGetUtils.GetAdInfo(noAppName), AdInfoParser.parseAdObject(noAppName))) {
            assertEquals("产品名", info.getString("appname"));
            assertEquals("com.example.game", info.getString("packagename"));
        }
        // A default-built ad of the known type, an ATAdInfo and a plain string are all outside the
        // parsers' paths and must give null.
        for (Object other : Arrays.asList(new KsRewardVideoAd(), new ATAdInfo("x"), "not an ad")) {
            assertNull(ADInfoGetUtils.GetAdInfo(other));
            assertNull(AdInfoParser.parseAdObject(other));
        }
    }
}
