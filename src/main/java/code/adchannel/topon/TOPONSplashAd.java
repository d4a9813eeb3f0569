/*
 * Shows a splash ad in the shared splash container and removes it when done. It keeps no load
 * state: each showAd creates a new ATSplashAd and loads it, and the load callback shows it. A load
 * error or a dismissal calls closeAd, which hides the game logo and empties the container. onPause
 * and onResume track background switches for closing after a click and return.
 */
package code.adchannel.topon;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import code.adchannel.interfaces.ISplashAD;
import code.view.ViewMgr;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;

public class TOPONSplashAd implements ATSplashAdListener, ISplashAD {
    private ATSplashAd _ad;
    private Activity _context;
    private String TAG;
    private String _id;

    private boolean isBaiduSplashAd = false;
    private boolean baiduSplashAdClicked = false;
    private boolean onPaused = false;

    /**
     * Only records the context and id. The SDK object is created on each show in _show.
     */
    public static TOPONSplashAd creator(Activity context, String id){
        TOPONSplashAd toponSplashAd = new TOPONSplashAd();
        toponSplashAd.TAG = "TOPONSplashAd(" + id +"):";
        toponSplashAd._context = context;
        toponSplashAd._id = id;

        return toponSplashAd;
    }
    
    /**
     * ID
     * @return string
     */
    @Override
    public String getId(){
        return _id;
    }

    /**
     * 显示广告
     */
    @Override
    public void showAd(){
        Log.d(TAG, "showAd");
        _show();
    }

    private void _show(){
        Log.d(TAG, "_show");
        // Each call creates a new SDK object that replaces any earlier one, so the callbacks that
        // follow belong to the latest request.
        _ad = new ATSplashAd(_context, _id, this);
         _ad.loadAd();
    }

    /**
     * 关闭广告
     */
    public void closeAd(){
        Log.d(TAG, "closeAd");
        // The logo is always hidden, while the container is cleared only when ViewMgr has one.
        ViewMgr.getInst().getGameLogo().setVisibility(View.GONE);
        if(ViewMgr.getInst().getSplashContainer() != null)
            ViewMgr.getInst().getSplashContainer().removeAllViews();
    }

    /**
     *  游戏切入后台回调
     */
    @Override
    public void onPause(){
        onPaused = true;
    }
    /**
     *  游戏重新回到前台回调
     */
    @Override
    public void onResume(){
        // Closes only when all three flags are set: the flagged ad type, a click, and a pause
        // before this resume.
        if(isBaiduSplashAd && onPaused && baiduSplashAdClicked){
            //点击百度广告返回后closeSplash
            closeAd();
        }
    }

    //广告加载成功
    @Override
    public void onAdLoaded(boolean isTimeout) {
        Log.i(TAG, "onAdLoaded");
        // Ignores isTimeout and shows whenever an SDK object exists.
        if(_ad != null)
            _ad.show(_context, ViewMgr.getInst().getSplashContainer());
    }

    //广告加载失败
    @Override
    public void onNoAdError(AdError adError) {
        Log.i(TAG, "onNoAdError:" + adError.getDesc());

        closeAd();
    }

    //广告显示
    @Override
    public void onAdShow(ATAdInfo adInfo) {
        Log.i(TAG, "onAdShow");
        // The logo made visible here is hidden again by closeAd.
        ViewMgr.getInst().getGameLogo().setVisibility(View.VISIBLE);
    }

    //广告加载超时
    @Override
    public void onAdLoadTimeout() {
    }

    //广告被点击
    @Override
    public void onAdClick(ATAdInfo adInfo) {
        Log.i(TAG, "onAdClick");
    }

    //开屏广告结束
    @Override
    public void onAdDismiss(ATAdInfo adInfo, IATSplashEyeAd splashEyeAd) {
        Log.i(TAG, "onAdDismiss");

        closeAd();
    }

}
