/*
 * Callbacks for an ad load's start, its completion and the keys of loaded ads.
 */
package app.adinfo;

import java.util.List;

public interface AdLoadListener {

    void onStart();

    void complete();

    void onAdsLoaded(List<String> adsKey);
}
