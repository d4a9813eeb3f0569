/*
 * Wraps the SDK's rewarded video and passes its events to the game's JavaScript layer. loadAd and
 * showAd check the SDK's isAdReady() first and fall back on the shared load state. showAd forces a
 * new request when a load seems stuck. Each playback callback builds JSON holding a command name
 * and the ad details from getAdInfo, then passes it to jsbridge_showrewardvideoback through
 * SysMgr.runJS. Load, show and close are also reported through HbbxzyApi with the game id and an
 * open id. _adPkgInfo, captured when playback starts, carries package details into the later
 * callbacks.
 */
package code.adchannel.topon;

import android.app.Activity;
import android.util.Log;

import code.adchannel.BaseRewardVideo;
import code.adchannel.interfaces.IRewardAD;
import code.adchannel.utils.ADInfoGetUtils;
import code.sys.SysMgr;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.pelnotro.game.bx.sdk.api.HbbxzyApi;

import config.PackageConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class TOPONRewardVideo extends BaseRewardVideo implements ATRewardVideoListener, IRewardAD {
    private ATRewardVideoAd _ad;
    /**
     * Counts showAd calls that found an ad still loading since the last _load. Each _load resets
     * it to 0.
     */
    private int showFailCount = 0;
    /**
     * Wall-clock time in milliseconds when the last request was issued. showAd compares against it
     * to decide whether to reload.
     */
    private long lastLoadTime = 0;

    public static TOPONRewardVideo creator(Activity activity, String id){
        TOPONRewardVideo toponRewardVideo = new TOPONRewardVideo();

        toponRewardVideo.TAG = "TOPONRewardVideo(" + id +"):";
        toponRewardVideo._context = activity;
        toponRewardVideo._id = id;
        toponRewardVideo._ad = new ATRewardVideoAd(activity, id);
        toponRewardVideo._ad.setAdListener(toponRewardVideo);
        toponRewardVideo._initState();

        return toponRewardVideo;
    }

    //转义后作为JS单引号字符串参数
    private static String toJsArg(String str){
        // Backslashes are doubled before quotes are escaped. The reverse order would double the
        // backslash just added before each quote. Example: a'b\c becomes a\'b\\c, which a
        // single-quoted JS literal reads back as a'b\c.
        return str.replace("\\", "\\\\").replace("'", "\\'");
    }

    /******************************** 1 实现IRewardAD接口 ********************************/
    //广告逻辑层面接口

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        Log.d(TAG, "loadAd");

        // The SDK's cache is checked first. A ready ad sets state 2 directly, even if no load
        // callback has arrived; otherwise only state 0 starts a request.
        if(_ad.isAdReady()){
            _loadstate = 2;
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

        // The timestamp is taken before load() and the counter reset after it, so every caller of
        // _load restarts the reload rule in showAd.
        long currentTime = System.currentTimeMillis();
        _ad.load();
        toLoad();

        lastLoadTime = currentTime;
        showFailCount = 0;
    }

    @Override
    public JSONObject getLoadedInfo(){
        // Continues when either the state says loaded or the SDK reports a ready ad. Returns null
        // when neither holds, when the SDK has no status, or when there is no top-ranked ad info.
        if(_loadstate != 2 && !_ad.isAdReady()){
            return null;
        }

        ATAdStatusInfo atAdStatusInfo = _ad.checkAdStatus();
        if(atAdStatusInfo == null){
            return null;
        }

        ATAdInfo atTopAdInfo = atAdStatusInfo.getATTopAdInfo();
        if(atTopAdInfo == null){
            //没有可用的广告源信息
            return null;
        }

        JSONObject pkgInfo = ADInfoGetUtils.GetAdInfo(atTopAdInfo);
        JSONObject adInfo = new JSONObject();
        try {
            adInfo.put("id", _id);

            adInfo.put("placementId", atTopAdInfo.getNetworkPlacementId());
            adInfo.put("isClick", _isclickAd);
            adInfo.put("ecpm",     atTopAdInfo.getEcpm());                     //eCPM的值
            adInfo.put("showId",   atTopAdInfo.getShowId());                   //本次广告的展示id
            adInfo.put("platformType", atTopAdInfo.getNetworkFirmId());        //供应商标识

            // Any getString below throws when its key is missing, and the object is then returned
            // with the fields put so far. Only appicon is checked first. A null pkgInfo leaves
            // just the base fields.
            if(pkgInfo != null){
                adInfo.put("appName",      pkgInfo.getString("appname"));
                adInfo.put("packageName",  pkgInfo.getString("packagename"));
                adInfo.put("appDesc",      pkgInfo.getString("desc"));
                if(pkgInfo.has("appicon")){
                    adInfo.put("appIcon",  pkgInfo.getString("appicon"));
                }
                adInfo.put("downloadurl",  pkgInfo.getString("downloadurl"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "getLoadedInfo(error)->JSON解析失败");
        }
        return adInfo;
    }

    /**
     * Builds the payload sent to JavaScript, and never returns null. id and isClick are always
     * present. The ad fields are added only when atAdInfo is given, and the package fields only
     * when _adPkgInfo holds a non-null packagename.
     */
    public JSONObject getAdInfo(ATAdInfo atAdInfo){
        JSONObject adInfo = new JSONObject();
        try {
            adInfo.put("id", _id);
            adInfo.put("isClick", _isclickAd);

            if(atAdInfo != null){
                adInfo.put("placementId", atAdInfo.getNetworkPlacementId());
                adInfo.put("ecpm",atAdInfo.getEcpm());                     //eCPM的值
                adInfo.put("showId",   atAdInfo.getShowId());              //本次广告的展示id
                adInfo.put("platformType", atAdInfo.getNetworkFirmId());   //供应商标识
            }

            if(_adPkgInfo != null && _adPkgInfo.has("packagename") && !_adPkgInfo.isNull("packagename")){
                adInfo.put("appName", _adPkgInfo.getString("appname"));
                adInfo.put("packageName", _adPkgInfo.getString("packagename"));
                adInfo.put("appDesc", _adPkgInfo.getString("desc"));
                if(_adPkgInfo.has("appicon")){
                    adInfo.put("appIcon", _adPkgInfo.getString("appicon"));
                }
                adInfo.put("downloadurl", _adPkgInfo.getString("downloadurl"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "getAdInfo(error)->JSON解析失败");
        }
        return adInfo;
    }

    /**
     * 显示广告
     */
    @Override
    public void showAd() {
        Log.d(TAG, "showAd:" + _loadstate);
        // A ready SDK cache shows at once. Otherwise the game is told the ad is loading.
        if(_ad.isAdReady()){
             _show();
        }else{
            // While a load is in flight, a new request is forced only after more than 10 such
            // calls, or after more than 45000 ms since the last request. Example: a request made
            // 50 s ago still not ready triggers _load on the next call, while one made 20 s ago
            // does so only on the 11th call. In any other state a load starts right away.
            if(_loadstate == 1){
                showFailCount += 1;
                long currentTime = System.currentTimeMillis();
                if(showFailCount > 10 || (currentTime - lastLoadTime > 45000)){
                    _load();
                }
            }else {
                _load();
            }

            try{
                JSONObject backobj = new JSONObject();
                backobj.put("cmd", "loading");
                String backStr = backobj.toString();
                // The loading notice goes out on every not-ready call, whether or not a new
                // request was made. The JSON is escaped by toJsArg because it becomes a
                // single-quoted JS string argument.
                SysMgr.getInst().runJS("jsbridge_showrewardvideoback('" + toJsArg(backStr) + "')");
            }catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 实际显示广告行为
     */
    @Override
    protected void _show() {
        Log.d(TAG, "_show");
        _ad.show(_context);
        toShow();
    }

    /******************************** 2 实现ATRewardVideoListener接口 ********************************/

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.i(TAG, "onRewardedVideoAdLoaded1");

        // The SDK can report loaded without a ready cache. In that case a new request is made, and
        // nothing is marked ready or reported.
        if(!_ad.isAdReady()) { //无缓存时重新加载广告
            Log.i(TAG, "onRewardedVideoAdLoaded2");
            _load();
            return;
        }

        Log.i(TAG, "onRewardedVideoAdLoaded3");
        // adLoadedAndReady runs before the report, so the base state is updated even when the
        // lookups below find nothing.
        adLoadedAndReady();

        ATAdStatusInfo atAdStatusInfo = _ad.checkAdStatus();
        ATAdInfo atTopAdInfo = null;
        String networkPlacementId = "";     //广告配置中的广告源id
        String showId = "";                 //本次广告的展示id
        String adNetworkType = "";     //广告源平台
        String eCPM = "";                   //eCPM的值
        // If the status or top info is missing, the four report values stay empty strings and
        // atTopAdInfo stays null.
        if(atAdStatusInfo != null){
            atTopAdInfo = atAdStatusInfo.getATTopAdInfo();
            if(atTopAdInfo != null){
                networkPlacementId = atTopAdInfo.getNetworkPlacementId();
                showId = atTopAdInfo.getShowId();
                adNetworkType = atTopAdInfo.getAdNetworkType();
                eCPM = atTopAdInfo.getEcpm() + "";
            }
        }

        String openid = "";
        // The open id comes from PackageConfig when it is non-empty, otherwise from HbbxzyApi's
        // local UUID. The show and close handlers make the same choice.
        if(!"".equals(PackageConfig.openId)){
            openid = PackageConfig.openId;
        }else {
            openid = HbbxzyApi.getInstance().getLocalUUID();
        }
        HbbxzyApi.getInstance().onAdLoadEvent(PackageConfig.gameId, openid, "1", _id, networkPlacementId, atTopAdInfo, showId, adNetworkType, eCPM, PackageConfig.creatTime);

    }

    @Override           //加载失败
    public void onRewardedVideoAdFailed(AdError adError) {
        Log.i(TAG, "onRewardedVideoAdFailed: " + adError.getDesc() + "  error code " + adError.getCode());
        if(_waitplay){
            adShowFail(adError.getCode(), adError.getPlatformCode());
        }else {
            adLoadFail(adError.getCode(), adError.getPlatformCode());
        }
    }

    //开始播放
    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        // Package details are captured before getAdInfo runs, so this payload and those of the
        // end, click, close and reward callbacks can include them.
        Log.i(TAG, "onRewardedVideoAdPlayStart,sourceid:" + atAdInfo.getAdsourceId());

        //获取adinfo可用于video页点击或者到达结束统计
        _adPkgInfo = ADInfoGetUtils.GetAdInfo(atAdInfo);

        try{
            JSONObject adinfo = getAdInfo(atAdInfo);
            if(adinfo == null) {
                adinfo = new JSONObject();
                Log.d(TAG, "show ad start no adinfo");
            }
            JSONObject backobj = new JSONObject();
            backobj.put("cmd", "start");
            backobj.put("adinfo", adinfo);
            String backStr = backobj.toString();
            Log.d(TAG, "show ad start param " + backStr);
            SysMgr.getInst().runJS("jsbridge_showrewardvideoback('" + toJsArg(backStr) + "')");
        }catch (JSONException e) {
            e.printStackTrace();
        }

        // The report values default to empty strings when atAdInfo is null.
        String networkPlacementId = "";     //广告配置中的广告源id
        String showId = "";                 //本次广告的展示id
        String adNetworkType = "";     //广告源平台
        String eCPM = "";                   //eCPM的值
        if(atAdInfo != null){
            networkPlacementId = atAdInfo.getNetworkPlacementId();
            showId = atAdInfo.getShowId();
            adNetworkType = atAdInfo.getAdNetworkType();
            eCPM = atAdInfo.getEcpm() + "";
        }
        String openid = "";
        if(!"".equals(PackageConfig.openId)){
            openid = PackageConfig.openId;
        }else {
            openid = HbbxzyApi.getInstance().getLocalUUID();
        }
        HbbxzyApi.getInstance().onAdShowEvent(PackageConfig.gameId, openid, "1", _id, networkPlacementId, atAdInfo, showId, adNetworkType, eCPM, PackageConfig.creatTime);
    }

    //播放完成
    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        Log.i(TAG, "onRewardedVideoAdPlayEnd");
        // adEnd runs before the JS notice, so the base state is updated even if building the
        // payload fails.
        adEnd();

        try{
            JSONObject adinfo = getAdInfo(atAdInfo);
            if(adinfo == null) {
                adinfo = new JSONObject();
            }
            JSONObject backobj = new JSONObject();
            backobj.put("cmd", "end");
            backobj.put("adinfo", adinfo);
            String backStr = backobj.toString();
            Log.d(TAG, "ad end param " + backStr);
            SysMgr.getInst().runJS("jsbridge_showrewardvideoback('" + toJsArg(backStr) + "')");
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override           //(视频)广告播放失败
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        Log.i(TAG, "onRewardedVideoAdPlayFailed");
        // A playback failure always counts as a show failure, whatever _waitplay holds.
        adShowFail(adError.getCode(), adError.getPlatformCode());
    }

    @Override               //广告关闭
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        Log.i(TAG, "onRewardedVideoAdClosed");

        // The game is told about the close first. The close is then reported to HbbxzyApi with the
        // click flag, and adClose() runs last.
        try{
            JSONObject adinfo = getAdInfo(atAdInfo);
            if(adinfo == null) {
                adinfo = new JSONObject();
            }
            JSONObject backobj = new JSONObject();
            backobj.put("cmd", "close");
            backobj.put("adinfo", adinfo);
            String backStr = backobj.toString();
            Log.d(TAG, "ad close param " + backStr);
            SysMgr.getInst().runJS("jsbridge_showrewardvideoback('" + toJsArg(backStr) + "')");
        }catch (JSONException e) {
            e.printStackTrace();
        }

        String networkPlacementId = "";     //广告配置中的广告源id
        String adNetworkType = "";     //广告源平台
        String eCPM = "";                   //eCPM的值
        if(atAdInfo != null){
            networkPlacementId = atAdInfo.getNetworkPlacementId();
            adNetworkType = atAdInfo.getAdNetworkType();
            eCPM = atAdInfo.getEcpm() + "";
        }

        String openid = "";
        if(!"".equals(PackageConfig.openId)){
            openid = PackageConfig.openId;
        }else {
            openid = HbbxzyApi.getInstance().getLocalUUID();
        }
        HbbxzyApi.getInstance().onAdCloseEvent(PackageConfig.gameId, openid, "1", _id, networkPlacementId, atAdInfo, adNetworkType,  eCPM, PackageConfig.creatTime, _isclickAd);
        adClose();
    }

    @Override               //点击
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        Log.i(TAG, "onRewardedVideoAdPlayClicked");
        // adClick runs before getAdInfo reads _isclickAd for the payload.
        adClick();

        try{
            JSONObject adinfo = getAdInfo(atAdInfo);
            if(adinfo == null) {
                adinfo = new JSONObject();
            }
            JSONObject backobj = new JSONObject();
            backobj.put("cmd", "click");
            backobj.put("adinfo", adinfo);
            String backStr = backobj.toString();
            Log.d(TAG, "click ad param " + backStr);
            SysMgr.getInst().runJS("jsbridge_showrewardvideoback('" + toJsArg(backStr) + "')");
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override               //奖励
    public void onReward(ATAdInfo atAdInfo) {
        // This only notifies the game with cmd reward. No base-class hook or HbbxzyApi report is
        // made here.
        Log.i(TAG, "onReward");

        try{
            JSONObject adinfo = getAdInfo(atAdInfo);
            if(adinfo == null) {
                adinfo = new JSONObject();
            }
            JSONObject backobj = new JSONObject();
            backobj.put("cmd", "reward");
            backobj.put("adinfo", adinfo);
            String backStr = backobj.toString();
            Log.d(TAG, "ad reward param " + backStr);
            SysMgr.getInst().runJS("jsbridge_showrewardvideoback('" + toJsArg(backStr) + "')");
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
