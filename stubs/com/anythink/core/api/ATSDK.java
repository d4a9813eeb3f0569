// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: plain local behaviour so the app's ad code runs.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class ATSDK {
    private static final String TAG = "ATSDK(stand-in)";

    private static volatile boolean sFailLoad = false;
    private static volatile boolean sFailShow = false;

    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init appId=" + appId + " appKey=" + appKey);
    }

    public static void setNetworkLogDebug(boolean debug) {
        Log.i(TAG, "setNetworkLogDebug " + debug);
    }

    public static void initPlacementCustomMap(String placementId, Map<String, Object> map) {
        Log.i(TAG, "initPlacementCustomMap placementId=" + placementId + " map=" + map);
    }

    /**
     * Test switch; only a test's own call sets it (default false/false). failLoad: every load answers
     * the listener's load-failed callback with an AdError instead of loaded. failShow: a show answers
     * the show/play-failed callback (reward video: onRewardedVideoAdPlayFailed; interstitial:
     * onInterstitialAdVideoError; splash: onNoAdError; native: nothing to fail at show).
     */
    public static void setFailure(boolean failLoad, boolean failShow) {
        sFailLoad = failLoad;
        sFailShow = failShow;
        Log.i(TAG, "setFailure failLoad=" + failLoad + " failShow=" + failShow);
    }

    // Public only because the other stand-in classes live in other packages.
    public static boolean isFailLoad() {
        return sFailLoad;
    }

    public static boolean isFailShow() {
        return sFailShow;
    }
}
