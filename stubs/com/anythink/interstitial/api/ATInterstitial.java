// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: plain local behaviour so the app's ad code runs.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private static final String TAG = "ATInterstitial(stand-in)";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdInfo readyAdInfo; // non-null while an ad is ready

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i(TAG, "load " + placementId);
        final boolean fail = ATSDK.isFailLoad();
        handler.post(() -> {
            if (fail) {
                listener.onInterstitialAdLoadFail(new AdError("9001", "stand-in: load failure set by test"));
            } else {
                readyAdInfo = new ATAdInfo(placementId);
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return readyAdInfo != null;
    }

    public void show(Activity activity) {
        if (readyAdInfo == null) {
            Log.w(TAG, "show: no ad ready for " + placementId);
            return;
        }
        final ATAdInfo info = readyAdInfo;
        readyAdInfo = null;
        if (ATSDK.isFailShow()) {
            handler.post(() -> listener.onInterstitialAdVideoError(new AdError("9002", "stand-in: show failure set by test")));
            return;
        }
        // Show and close are posted back-to-back with no user action; the real SDK calls close
        // only when the user dismisses the ad.
        handler.post(() -> listener.onInterstitialAdShow(info));
        handler.post(() -> listener.onInterstitialAdClose(info));
    }
}
