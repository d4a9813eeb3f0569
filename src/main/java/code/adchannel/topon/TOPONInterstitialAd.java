/*
 * Wraps the SDK's interstitial ad behind the interstitial interface. The creator builds an
 * ATInterstitial for the placement id and registers this object as its listener. SDK events
 * therefore arrive at the callbacks here, which pass them on to the base class's hooks: load
 * ready, load or show failure, click, start, end and close. loadAd and showAd use the shared load
 * state (0 idle, 1 loading, 2 loaded) and _playstate to decide whether to show now, wait, or
 * request a load first.
 */
package code.adchannel.topon;

import android.app.Activity;
import android.util.Log;

import code.adchannel.BaseInterstitialAd;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

public class TOPONInterstitialAd extends BaseInterstitialAd implements ATInterstitialListener {
    private ATInterstitial _ad;

    /**
     * The Activity is stored as _context because _show later passes it to the SDK. _initState runs
     * only after every field is set.
     */
    public static TOPONInterstitialAd creator(Activity activity, String id){
        TOPONInterstitialAd toponInterstitialAd = new TOPONInterstitialAd();

        toponInterstitialAd.TAG = "TOPONInterstitialAd(" + id +"):";
        toponInterstitialAd._context = activity;
        toponInterstitialAd._id = id;
        toponInterstitialAd._ad = new ATInterstitial(activity, id);
        toponInterstitialAd._ad.setAdListener(toponInterstitialAd);
        toponInterstitialAd._initState();

        return toponInterstitialAd;
    }

    /******************************** 1 实现IInterstitialAD接口 ********************************/
    //广告逻辑层面接口
    /**
     * 释放广告
     */
    @Override
    public void destroyAd() {
        // Destroying just runs closeAd, which only updates the base state. The SDK object is not
        // released here.
        Log.d(TAG, "destroyAd");
        closeAd();
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        Log.d(TAG, "loadAd");
        // Requests a load only from state 0. A loaded ad, or one still loading, is left as it is.
        if(_loadstate == 2){
            return;
        }

        if(_loadstate == 0){
            _load();
        }
    }

    /**
     * 实际加载行为
     */
    @Override
    protected void _load(){
        Log.d(TAG, "_load");
        _ad.load();
        toLoad();
    }

    /**
     * 显示广告
     */
    @Override
    public void showAd() {
        Log.d(TAG, "showAd");

        // A second show while one is playing is ignored and logged.
        if(_playstate == 1){
            Log.e(TAG, "showAd:广告正在播放中");
            return;
        }

        // State 2 shows now. States 1 and 0 set _waitplay so a later failure callback reports a
        // show failure, and state 0 also starts the load.
        if(_loadstate == 2){
            _show();
        }else if(_loadstate == 1){
            _waitplay = true;
        }else if(_loadstate == 0){
            _waitplay = true;
            _load();
        }
    }

    /**
     * 实际显示广告行为
     */
    @Override
    protected void _show() {
        Log.d(TAG, "_show");
        // The SDK presents the ad from the stored Activity, and toShow() then records the playing
        // state.
        _ad.show(_context);
        toShow();
    }

    /**
     * 关闭广告
     */
    @Override
    public void closeAd() {
        Log.d(TAG, "closeAd");
        // The SDK closes the ad on screen and reports it through onInterstitialAdClose. Here only
        // the base state is updated.
        toClose();
    }

    /******************************** 2 实现ATInterstitialListener接口 ********************************/
    @Override
    public void onInterstitialAdLoaded() {
        Log.i(TAG, "onInterstitialAdLoaded:");
        adLoadedAndReady();
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        Log.i(TAG, "onInterstitialAdLoadFail:" + adError.getDesc());
        // _waitplay turns a load failure into a show failure. The SDK's platform code is passed as
        // the second value.
        if(_waitplay){
            adShowFail(adError.getCode(), adError.getPlatformCode());
        }else {
            adLoadFail(adError.getCode(), adError.getPlatformCode());
        }
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo adInfo) {
        Log.i(TAG, "onInterstitialAdClicked:");
        adClick();
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo adInfo) {
        Log.i(TAG, "onInterstitialAdShow:");
        // Both this callback and the video-start callback report adStart with the network
        // placement id.
        adStart(adInfo.getNetworkPlacementId());
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo adInfo) {
        Log.i(TAG, "onInterstitialAdClose:");
        //插屏关闭
        adClose();
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
        Log.i(TAG, "onInterstitialAdVideoStart:");
        adStart(adInfo.getNetworkPlacementId());
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
        Log.i(TAG, "onInterstitialAdVideoEnd:");
        adEnd();
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        Log.i(TAG, "onInterstitialAdVideoError:" + adError.getDesc());
        // A video error goes through the same show-or-load failure split as a load failure.
        if(_waitplay){
            adShowFail(adError.getCode(), adError.getPlatformCode());
        }else {
            adLoadFail(adError.getCode(), adError.getPlatformCode());
        }
    }
}
