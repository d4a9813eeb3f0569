/*
 * Wraps the SDK's native ad for the express slot. The static creator sets up an ATNative loader
 * that reports back to this object, plus one renderer and one ad view that are reused for every
 * show. loadAd and showAd work from the load state documented in getLoadState (0 idle, 1 loading,
 * 2 loaded), and the SDK's network callbacks report whether the load succeeded or failed. _show
 * places the reused view into the shared express container at the position passed to showAd, and
 * closeAd detaches it again. The event callbacks pass impression, click and video end on to the
 * base class's hooks.
 */
package code.adchannel.topon;

import android.content.Context;
import android.util.Log;
import android.view.View;

import code.adchannel.BaseExpressAd;
import code.adchannel.topon.weight.NativeRender;
import code.utils.Utils;
import code.view.ViewMgr;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

public class TOPONExpressAd extends BaseExpressAd implements ATNativeNetworkListener, ATNativeEventListener {
    private ATNative _ad;
    private NativeRender _adRender;
    private ATNativeAdView _adView;  //只需要创建一次信息流渲染View

    /**
     * Use this instead of the constructor: the SDK loader needs the instance as its listener, and
     * TAG, _context and _id must be set before _initState runs last.
     */
    public static TOPONExpressAd creator(Context context, String id){
        TOPONExpressAd toponExpressAd = new TOPONExpressAd();

        toponExpressAd.TAG = "TOPONExpressAd(" + id +"):";
        toponExpressAd._context = context;
        toponExpressAd._id = id;
        toponExpressAd._ad = new ATNative(context, id, toponExpressAd);
        toponExpressAd._adRender = new NativeRender(context);
        toponExpressAd._adView = new ATNativeAdView(context);
        toponExpressAd._initState();

        return toponExpressAd;
    }

    /******************************** 1 实现IExpressAD接口 ********************************/
    //广告逻辑层面接口
    /**
     * 释放广告
     */
    @Override
    public void destroyAd() {
        // Destroying only closes: the view is detached and, if a video is playing, a new load
        // starts. The SDK loader itself is kept.
        Log.d(TAG, "destroyAd");
        closeAd();
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        Log.d(TAG, "loadAd");
        // A loaded ad is kept. Only the idle state 0 starts a request, so a call made while state
        // 1 is loading does nothing and issues no second request.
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
        // The request is issued before toLoad() records the loading state. The result arrives
        // later through onNativeAdLoaded or onNativeAdLoadFail.
        _ad.makeAdRequest();
        toLoad();
    }

    /**
     * 显示广告
     * @param nParam 显示位置参数
     */
    @Override
    public void showAd(int nParam) {
        Log.d(TAG, "showAd");

        // The position is stored even when the call is rejected below, so getADParams always
        // returns the most recent request.
        _param = nParam;
        if(_playstate == 1){
            Log.e(TAG, "showAd:广告正在播放中");
            return;
        }

        // A loaded ad shows at once. Otherwise _waitplay marks a pending show, which
        // onNativeAdLoadFail reads to report a show failure instead of a load failure. From state
        // 0 a load is also started.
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
        NativeAd nativeAd = _ad.getNativeAd();
        //调用sdk接口填充View
        ViewMgr.getInst().getExpressContainer().removeAllViews();
        ViewMgr.getInst().getExpressContainer().addView(_adView);

        // When the SDK returns no native ad, the view is still added empty, made visible and
        // reported through toShow().
        if (nativeAd != null) {
            nativeAd.setNativeEventListener(this);
            nativeAd.renderAdView(_adView, _adRender);
            nativeAd.prepare(_adView);
        }

        _adView.setVisibility(View.VISIBLE);
        // This positions the whole container, not the ad view, using the value last given to
        // showAd.
        Utils.setViewPosition(ViewMgr.getInst().getExpressContainer(), getADParams());
        toShow();
    }

    /**
     * 隐藏广告
     */
    @Override
    public void closeAd() {
        Log.d(TAG, "closeAd");
        if(_adView != null){
            // Detaches the reused view from its parent so the next _show can add it again.
            Utils.removeSelf(_adView);
        }

        // When a video was playing (set by onAdVideoStart), a fresh load starts before toClose(),
        // so the next showAd can find a loaded ad.
        if(_playstate == 1){
            _load();
        }
        toClose();
    }

    private int getADParams(){
        return _param;
    }

    /******************************** 2 实现ATNativeNetworkListener接口 ********************************/
    /**
     * sdk 请求广告成功
     */
    @Override
    public void onNativeAdLoaded() {
        Log.i(TAG, "onNativeAdLoaded");
        adLoadedAndReady();
    }

    /**
     * sdk 请求广告失败
     * @param adError 错误信息
     */
    @Override
    public void onNativeAdLoadFail(AdError adError) {
        Log.i(TAG, "onNativeAdLoadFail, " + adError.getDesc());
        // A failure after a pending showAd is reported as a show failure, otherwise as a load
        // failure. The second argument here is a fixed string, while the other channels pass the
        // SDK platform code.
        if(_waitplay){
            adShowFail(adError.getCode(), "0");
        }else {
            adLoadFail(adError.getCode(), "0");
        }
    }

    /******************************** 3 实现ATNativeEventListener接口 ********************************/
    /**
     * 原生广告展示事件回调方法，广告曝光成功回调
     *
     * @param view view
     * @param entity ad综合数据
     */
    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
        Log.i(TAG, "onAdImpressed:" + entity.toString());
        // Start is marked on impression, not on load, using the network placement id of the ad
        // actually shown.
        adStart(entity.getNetworkPlacementId());
    }

    /**
     * 原生广告点击事件回调方法，广告点击回调
     *
     * @param view view
     * @param entity ad综合数据
     */
    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
        Log.i(TAG, "onAdClicked");
        adClick();
    }

    /**
     * 原生视频广告视频开始回调方法.
     *
     * @param view view
     */
    @Override
    public void onAdVideoStart(ATNativeAdView view) {
        Log.i(TAG, "onAdVideoStart");
        // The video plays while the ad is shown, so the play state stays 1 and closeAd reloads.
        _playstate = 1;
    }

    /**
     * 原生视频广告视频结束回调方法.
     *
     * @param view view
     */
    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
        Log.i(TAG, "onAdVideoEnd");
        // Video end reports adEnd, but the view stays in the container until closeAd.
        adEnd();
    }

    /**
     * 原生视频广告播放进度回调方法
     *
     * @param view view
     * @param progress 视频播放进度.
     */
    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {
        Log.i(TAG, "onAdVideoProgress");
    }
}
