// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: plain local behaviour so the app's ad code runs.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private static final String TAG = "ATRewardVideoAd(stand-in)";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdInfo readyAdInfo; // non-null while an ad is ready

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i(TAG, "load " + placementId);
        final boolean fail = ATSDK.isFailLoad();
        handler.post(() -> {
            if (fail) {
                listener.onRewardedVideoAdFailed(new AdError("9001", "stand-in: load failure set by test"));
            } else {
                readyAdInfo = new ATAdInfo(placementId);
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return readyAdInfo != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(readyAdInfo != null, readyAdInfo);
    }

    public void show(Activity activity) {
        if (readyAdInfo == null) {
            Log.w(TAG, "show: no ad ready for " + placementId);
            return;
        }
        final ATAdInfo info = readyAdInfo;
        readyAdInfo = null;
        if (ATSDK.isFailShow()) {
            handler.post(() -> listener.onRewardedVideoAdPlayFailed(new AdError("9002", "stand-in: show failure set by test"), info));
            return;
        }
        // Start, reward, end and close are all posted back-to-back with no playback or user
        // action; the real SDK rewards after the video plays and calls close only when the user
        // dismisses it.
        handler.post(() -> listener.onRewardedVideoAdPlayStart(info));
        handler.post(() -> listener.onReward(info));
        handler.post(() -> listener.onRewardedVideoAdPlayEnd(info));
        handler.post(() -> listener.onRewardedVideoAdClosed(info));
    }
}
