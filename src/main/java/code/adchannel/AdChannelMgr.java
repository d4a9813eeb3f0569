/*
 * Routes the game's ad requests from the JS bridge to one cached ad object per placement id for
 * reward video, express and interstitial formats, plus a single splash ad. Init has to run first:
 * it starts ATSDK with the ids from PackageConfig and creates the maps and the splash ad that the
 * other methods use. Each load or show call gets or creates the ad for its id and delegates to it.
 * When creation yields null, the failure is reported to JS at once through SysMgr.runJS, with
 * 'fail' for load requests and 'error' for show requests.
 */
package code.adchannel;

import android.util.Log;

import code.MainActivity;
import code.adchannel.interfaces.IExpressAD;
import code.adchannel.interfaces.IInterstitialAD;
import code.adchannel.interfaces.IRewardAD;
import code.adchannel.interfaces.ISplashAD;
import code.adchannel.topon.TOPONExpressAd;
import code.adchannel.topon.TOPONInterstitialAd;
import code.adchannel.topon.TOPONRewardVideo;
import code.adchannel.topon.TOPONSplashAd;
import code.sys.SysMgr;

import com.anythink.core.api.ATSDK;

import config.PackageConfig;

import java.util.HashMap;

public class AdChannelMgr {
    private static String TAG = "AdChannelMgr";
    /**
     * Created on the first getInst call and never cleared afterwards.
     */
    private static AdChannelMgr _inst = null;

    private HashMap<String,IRewardAD>                _rewardADMap;
    private HashMap<String,IExpressAD>               _expressADMap;
    private HashMap<String,IInterstitialAD>          _intersitialADMap;
    private ISplashAD                                _splashAD;

    public static AdChannelMgr getInst(){
        if(_inst == null){
            _inst = new AdChannelMgr();
        }
        return _inst;
    }

    public void Init(){
        // Uses the application context of MainActivity.Inst, so the activity must have set Inst
        // before Init runs.
        ATSDK.init(MainActivity.Inst.getApplicationContext(),PackageConfig.TOPON_APP_ID,PackageConfig.TOPON_APP_KEY);
        ATSDK.setNetworkLogDebug(true);
        this._rewardADMap = new HashMap<String, IRewardAD>();
        this._expressADMap = new HashMap<String, IExpressAD>();
        this._intersitialADMap = new HashMap<String, IInterstitialAD>();
        // Only the splash ad is created eagerly; the other formats are created per id on demand.
        this._splashAD = TOPONSplashAd.creator(MainActivity.Inst, PackageConfig.TOPON_SPLASH_ID);
    }

    /**
     * Looks up the cache first. A null from the creator is not stored, so a later call for the
     * same id tries creation again. A created ad is reused, so two loadRewardVideoAd("a") calls
     * share one object.
     */
    private IRewardAD _getOrCreatorRewardAD(String id){
        IRewardAD ad = _rewardADMap.get(id);
        if(null == ad){
            ad = TOPONRewardVideo.creator(MainActivity.Inst,id);
            if(ad != null){
                _rewardADMap.put(id,ad);
            }
        }
        return ad;
    }

    private IExpressAD _getOrCreatorExpressAD(String id){
        IExpressAD ad = _expressADMap.get(id);
        if(null == ad){
            ad = TOPONExpressAd.creator(MainActivity.Inst,id);
            if(ad != null){
                _expressADMap.put(id,ad);
            }
        }
        return ad;
    }

    private IInterstitialAD _getOrCreatorInterstitialAD(String id){
        IInterstitialAD ad = _intersitialADMap.get(id);
        if(null == ad){
            ad = TOPONInterstitialAd.creator(MainActivity.Inst,id);
            if(ad != null){
                _intersitialADMap.put(id,ad);
            }
        }
        return ad;
    }

    public void loadInterstitialAd(String id){
        IInterstitialAD ad = _getOrCreatorInterstitialAD(id);
        if(ad == null){
            // Creation failure goes to the shared jsbridge_loadinterstitialback function, whereas
            // BaseInterstitialAd reports through callbacks named with the id.
            SysMgr.getInst().runJS("jsbridge_loadinterstitialback('fail')");
        }else{
            ad.loadAd();
        }
    }

    public void showInterstitialAd(String id){
        IInterstitialAD ad = _getOrCreatorInterstitialAD(id);
        if(ad == null){
            SysMgr.getInst().runJS("jsbridge_showinterstitialback('error')");
        }else{
            ad.showAd();
        }
    }
    /**
     * _splashAD is created by Init, so before Init this only logs the error.
     */
    public void showSplashAd(){
        if(null == _splashAD){
            Log.e(TAG,"showSplashAd->创建开屏失败");
        }else{
            _splashAD.showAd();
        }
    }

    public void loadRewardVideoAd(String id){
        IRewardAD ad = _getOrCreatorRewardAD(id);
        if(ad == null){
            SysMgr.getInst().runJS("jsbridge_loadrewardvideoback('fail')");
        }else{
            ad.loadAd();
        }
    }

    public void showRewardedVideoAd(String id) {
        IRewardAD ad = _getOrCreatorRewardAD(id);
        if(ad == null){
            SysMgr.getInst().runJS("jsbridge_showrewardvideoback('error')");
        }else{
            ad.showAd();
        }
    }

    public void loadExpressAd(String id){
        IExpressAD ad = _getOrCreatorExpressAD(id);
        if(ad == null){
            SysMgr.getInst().runJS("jsbridge_loadexpressback('fail')");
        }else{
            ad.loadAd();
        }
    }

    public void showExpressAd(int top,String id){
        IExpressAD ad = _getOrCreatorExpressAD(id);
        if(ad == null){
            SysMgr.getInst().runJS("jsbridge_showexpressback('error')");
        }else{
            // top is handed unchanged to the express ad's showAd.
            ad.showAd(top);
        }
    }

    public void closeExpressAd(String id){
        // Goes through get-or-create, so closing an id that was never loaded still creates and
        // caches its ad; a null result makes the call do nothing.
        IExpressAD ad = _getOrCreatorExpressAD(id);
        if(ad != null){
            ad.closeAd();
        }
    }

    public void onPause() {
        if (_splashAD != null) {
            _splashAD.onPause();
        }
    }
    public void onResume() {
        if (_splashAD != null) {
            _splashAD.onResume();
        }
    }

}
