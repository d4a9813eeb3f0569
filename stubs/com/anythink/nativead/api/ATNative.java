// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: plain local behaviour so the app's ad code runs.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class ATNative {
    private static final String TAG = "ATNative(stand-in)";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd readyAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        Log.i(TAG, "makeAdRequest " + placementId);
        final boolean fail = ATSDK.isFailLoad();
        handler.post(() -> {
            if (fail) {
                listener.onNativeAdLoadFail(new AdError("9001", "stand-in: load failure set by test"));
            } else {
                // Any request not set to fail loads at once on the main looper without network
                // access, unlike the real SDK, which fills from ad networks.
                readyAd = new NativeAd(new CustomNativeAd(placementId), new ATAdInfo(placementId));
                listener.onNativeAdLoaded();
            }
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = readyAd;
        readyAd = null;
        return ad;
    }
}
