/*
 * Holds the state and JS reporting for interstitial ads, with the same load and play states and
 * pending-show flag as the express base. Every event calls jsbridge_showinterstitialback_ followed
 * by the id. Start and reward events send two calls: the bare event name, then a JSON string with
 * cmd and the code passed in. Closing an ad starts loading the next one through _load.
 */
package code.adchannel;

import android.app.Activity;

import code.adchannel.interfaces.IInterstitialAD;
import code.sys.SysMgr;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseInterstitialAd implements IInterstitialAD {

    protected String            TAG;
    protected Activity          _context;
    protected String            _id;
    protected int               _loadstate;
    protected int               _playstate;
    protected boolean           _waitplay;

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
    }

    protected void toLoad() {_loadstate = 1;}
    protected void toShow(){
        _waitplay = false;
        _loadstate = 0;
        _playstate = 1;
    }

    protected void toClose(){
        _playstate = 0;
        _waitplay = false;
    }

    protected abstract void _load();
    protected abstract void _show();

    protected void adLoadedAndReady(){
        _loadstate = 2;
        // A show that was requested before loading finished is performed now.
        if(_waitplay){
            _show();
        }
    }

    protected void adLoadFail(String code,String platformCode){
        _loadstate = 0;
    }

    protected void adShowFail(String code,String platformCode){
        _loadstate = 0;
        _playstate = 0;
        _waitplay = false;
        SysMgr.getInst().runJS("jsbridge_showinterstitialback_"+_id+"('error')");
    }

    protected void adStart(String code){
        SysMgr.getInst().runJS("jsbridge_showinterstitialback_"+_id+"('start')");
        try {
            JSONObject param = new JSONObject();
            param.put("cmd","reportstart");
            param.put("code",code);
            String s = param.toString();
            // With id "home" and code "c1", this call is
            // jsbridge_showinterstitialback_home('{"cmd":"reportstart","code":"c1"}'), sent after
            // the plain 'start' call.
            SysMgr.getInst().runJS("jsbridge_showinterstitialback_"+_id+"('"+s+"')");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void adClick(){
        SysMgr.getInst().runJS("jsbridge_showinterstitialback_"+_id+"('click')");
    }

    protected void adSkip(){
        // Skip and end clear only _playstate and leave _waitplay and _loadstate unchanged; unlike
        // close, they do not reload.
        _playstate = 0;
        SysMgr.getInst().runJS("jsbridge_showinterstitialback_"+_id+"('skip')");
    }

    protected void adEnd(){
        _playstate = 0;
        SysMgr.getInst().runJS("jsbridge_showinterstitialback_"+_id+"('end')");
    }

    protected void adClose(){
        _playstate = 0;
        SysMgr.getInst().runJS("jsbridge_showinterstitialback_"+_id+"('close')");
        // Reloading right after close starts preparing the next ad, so a later show does not begin
        // from an idle ad.
        _load();
    }

    protected void adReward(String code){
        SysMgr.getInst().runJS("jsbridge_showinterstitialback_"+_id+"('reward')");
        try {
            JSONObject param = new JSONObject();
            param.put("cmd","reportreward");
            param.put("code",code);
            String s = param.toString();
            // Follows the same two-call pattern as adStart, with cmd "reportreward".
            SysMgr.getInst().runJS("jsbridge_showinterstitialback_"+_id+"('"+s+"')");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
