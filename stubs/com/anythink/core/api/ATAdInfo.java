// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: plain local behaviour so the app's ad code runs.
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {
    private final String topOnPlacementId;
    private final int networkFirmId;
    private final String adNetworkType;
    private final String networkPlacementId;
    private final String adsourceId;
    private final double ecpm;
    private final String showId;

    public ATAdInfo(String topOnPlacementId) {
        this.topOnPlacementId = topOnPlacementId;
        // Network firm id, ecpm and the placement and source ids are fixed or built from the TopOn
        // placement id here, whereas the real SDK fills them from the network that served the ad.
        this.networkFirmId = -1; // no real network behind the stand-in
        this.adNetworkType = "Network";
        this.networkPlacementId = "standin_" + topOnPlacementId;
        this.adsourceId = "standin_" + topOnPlacementId;
        this.ecpm = 0.0;
        this.showId = UUID.randomUUID().toString();
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getShowId() {
        return showId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getAdNetworkType() {
        return adNetworkType;
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{topOnPlacementId=" + topOnPlacementId
                + ", networkFirmId=" + networkFirmId
                + ", adNetworkType=" + adNetworkType
                + ", networkPlacementId=" + networkPlacementId
                + ", adsourceId=" + adsourceId
                + ", ecpm=" + ecpm
                + ", showId=" + showId + "}";
    }
}
