// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: plain local behaviour so the app's ad code runs.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private static final String TAG = "ATSplashAd(stand-in)";
    private static final long SHOW_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        Log.i(TAG, "loadAd " + placementId);
        final boolean fail = ATSDK.isFailLoad();
        handler.post(() -> {
            if (fail) {
                listener.onNoAdError(new AdError("9001", "stand-in: load failure set by test"));
            } else {
                listener.onAdLoaded(false);
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        if (ATSDK.isFailShow()) {
            handler.post(() -> listener.onNoAdError(new AdError("9002", "stand-in: show failure set by test")));
            return;
        }
        // A fixed text view fills the container in place of ad content, and dismissal comes after
        // SHOW_MILLIS with no skip or click handling, unlike the real SDK's splash.
        TextView splash = new TextView(container.getContext());
        splash.setText("广告");
        splash.setTextColor(Color.WHITE);
        splash.setBackgroundColor(0xFF1A3A6B);
        splash.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        splash.setGravity(Gravity.CENTER);
        container.addView(splash, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ATAdInfo info = new ATAdInfo(placementId);
        handler.post(() -> listener.onAdShow(info));
        // The stand-in removes nothing itself; the app's dismiss handler clears the container.
        handler.postDelayed(() -> listener.onAdDismiss(info, null), SHOW_MILLIS);
    }
}
