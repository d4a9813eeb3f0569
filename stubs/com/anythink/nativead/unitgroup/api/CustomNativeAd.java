// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: plain local behaviour so the app's ad code runs.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

public class CustomNativeAd {
    private final String placementId;

    public CustomNativeAd(String placementId) {
        this.placementId = placementId;
    }

    // No video in the stand-in.
    public View getAdMediaView(Object... args) {
        return null;
    }

    // Nothing answers this name here; the app's image load simply fails quietly.
    public String getMainImageUrl() {
        return "https://ad-image.example/" + placementId + ".png";
    }
}
