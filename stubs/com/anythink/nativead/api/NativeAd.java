// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: plain local behaviour so the app's ad code runs.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class NativeAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CustomNativeAd customNativeAd;
    private final ATAdInfo adInfo;
    private ATNativeEventListener listener;

    NativeAd(CustomNativeAd customNativeAd, ATAdInfo adInfo) {
        this.customNativeAd = customNativeAd;
        this.adInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View v = renderer.createView(view.getContext(), 0);
        renderer.renderAdView(v, customNativeAd);
        view.removeAllViews();
        view.addView(v);
    }

    public void prepare(final ATNativeAdView view) {
        final ATNativeEventListener l = listener;
        // The impression is posted right away, whereas the real SDK reports it only once the ad
        // view is actually shown.
        handler.post(() -> l.onAdImpressed(view, adInfo));
    }
}
