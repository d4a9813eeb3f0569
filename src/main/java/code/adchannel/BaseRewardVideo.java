/*
 * Holds the state and JS reporting for reward video ads. Besides the per-instance load, play and
 * pending-show fields, it keeps _isclickAd, which is cleared on load, show and close and set by
 * adClick. It also keeps the static PlayState, one value for all instances, which goes to 1 on
 * show and back to 0 only on show failure or close. Load results go to the common
 * jsbridge_loadrewardvideoback function as JSON passed through StringUtils.stringToJson; show
 * failures go to jsbridge_showrewardvideoback without that step. adStart and adReward do nothing
 * here, leaving any start or reward handling to subclasses.
 */
package code.adchannel;

import android.app.Activity;
import android.util.Log;

import code.adchannel.interfaces.IRewardAD;
import code.sys.SysMgr;
import code.utils.StringUtils;

import com.anythink.core.api.ATAdInfo;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRewardVideo implements IRewardAD {
    protected String            TAG = "";
    protected String            _placementid = "";
    protected Activity          _context;
    protected String            _id;
    protected int               _loadstate;
    protected int               _playstate;
    protected boolean           _waitplay;
    protected boolean           _isclickAd;
    protected JSONObject        _adPkgInfo;
    public static int PlayState = 0;

    @Override
    public String getId() {
         return _id;
    }

    @Override
    public int getLoadState(){
        return _loadstate;
    }

    @Override
    public int getPlayState(){
        return _playstate;
    }

    @Override
    public boolean getWaitplay(){
        return _waitplay;
    }

    protected void _initState(){
        _loadstate = 0;
        _playstate = 0;
        _waitplay = false;
        _isclickAd = false;
    }

    protected void toLoad() {_loadstate = 1;}
    protected void toShow(){
        _waitplay = false;
        _loadstate = 0;
        _playstate = 1;
        PlayState = 1;
        _isclickAd = false;
    }

    protected void toClose(){
        _playstate = 0;
        _waitplay = false;
    }

    protected abstract void _load();
    protected abstract void _show();

    protected void adLoadedAndReady(){
        _loadstate = 2;
        _isclickAd = false;
        // The pending show starts before the success message below is sent to JS.
        if(_waitplay){
            _show();
        }

        try {
            Log.d(TAG,"load ad success");
            JSONObject info = new JSONObject();
            info.put("cmd","success");
            JSONObject adInfo = getLoadedInfo();
            // getLoadedInfo may return null; an empty object keeps the message shape, giving
            // {"cmd":"success","adinfo":{}}.
            if (adInfo == null) {
                adInfo = new JSONObject();
            }
            info.put("adinfo",adInfo);
            String param = info.toString();
            Log.d(TAG,"load ad success param "+param);
            SysMgr.getInst().runJS("jsbridge_loadrewardvideoback('"+StringUtils.stringToJson(param,true)+"')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void adLoadFail(String code,String platformCode){
        _loadstate = 0;

        try {
            JSONObject info = new JSONObject();
            info.put("code",code);
            info.put("platformCode",platformCode);

            JSONObject param = new JSONObject();
            param.put("cmd","fail");
            param.put("error",info);
            // Produces {"cmd":"fail","error":{"code":...,"platformCode":...}}, which stringToJson
            // escapes before it is wrapped in single quotes.
            String s = param.toString();
            Log.d(TAG,"load ad error param "+s);
            SysMgr.getInst().runJS("jsbridge_loadrewardvideoback('"+StringUtils.stringToJson(s,true)+"')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void adShowFail(String code,String platformCode){
        _loadstate = 0;
        _playstate = 0;
        PlayState = 0;
        _waitplay = false;

        try {
            JSONObject info = new JSONObject();
            info.put("code",code);
            info.put("platformCode",platformCode);

            JSONObject param = new JSONObject();
            param.put("cmd","error");
            param.put("error",info);
            // Uses the same error object shape but with cmd "error", and is placed in the quotes
            // without the stringToJson step used for load messages.
            String s = param.toString();
            Log.d(TAG,"show ad fail param "+s);
            SysMgr.getInst().runJS("jsbridge_showrewardvideoback('"+s+"')");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void adStart(ATAdInfo info){
    }

    protected void adClick(){
        _isclickAd = true;
    }

    protected void adReward(String code){
    }

    protected void adEnd(){
        // Clears only the instance state; the static PlayState stays 1 until adClose or
        // adShowFail.
        _playstate = 0;
    }

    protected void adClose(){
        _playstate = 0;
        PlayState = 0;
        _isclickAd = false;
        // Closing immediately starts loading the next video through the subclass _load.
        _load();
    }

}
