// Stand-in for the TopOn (AnyThink) ad SDK, which is not served: plain local behaviour so the app's ad code runs.
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
