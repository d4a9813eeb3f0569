/*
 * Plain holder with public fields only. The four-argument constructor builds the nested AdInfo and
 * AdBaseInfo and fills every field, always with the same icon URL. The no-argument constructor
 * leaves c null.
 */
package com.kwad.sdk.api;

/** Test fixture: a Kuaishou reward ad laid out as the parsers read it (c.adBaseInfo.*). */
public class KsRewardVideoAd {
    public static class AdInfo {
        public AdBaseInfo adBaseInfo;
    }

    public static class AdBaseInfo {
        public String adDescription;
        public String appPackageName;
        public String appName;
        public String appIconUrl;
        public String productName;
    }

    /**
     * Every field is reached through this single reference, so a null c means there is no base
     * info at all.
     */
    public AdInfo c;

    public KsRewardVideoAd() {
    }

    public KsRewardVideoAd(String desc, String packageName, String appName, String productName) {
        c = new AdInfo();
        c.adBaseInfo = new AdBaseInfo();
        c.adBaseInfo.adDescription = desc;
        c.adBaseInfo.appPackageName = packageName;
        c.adBaseInfo.appName = appName;
        c.adBaseInfo.appIconUrl = "https://icon.example/a.png";
        c.adBaseInfo.productName = productName;
    }
}
