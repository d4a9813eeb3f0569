/*
 * Holds the state shared by express ad implementations. _loadstate is 1 after toLoad, 2 once
 * loaded and 0 after a show or failure; _playstate is 1 while showing; _waitplay marks a show
 * requested before loading finished. Subclasses supply _load and _show and call the ad* hooks as
 * their ad events arrive. Those hooks report to JS through a function named
 * jsbridge_showexpressback followed directly by the id, so id "7" calls
 * jsbridge_showexpressback7('end').
 */
package code.adchannel;

import android.content.Context;

import code.adchannel.interfaces.IExpressAD;
import code.sys.SysMgr;

public abstract class BaseExpressAd implements IExpressAD {

    protected String    TAG;
    protected Context   _context;
    protected String    _id;
    protected int       _loadstate;
    protected int       _playstate;
    protected int       _param;
    protected boolean   _waitplay;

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
        // A show requested during loading is run as soon as the ad becomes ready.
        if(_waitplay){
            _show();
        }
    }

    protected void adLoadFail(String code,String platformCode){
        // A load failure is not reported to JS here; it only resets the state.
        _loadstate = 0;
    }

    protected void adShowFail(String code,String platformCode){
        _loadstate = 0;
        _playstate = 0;
        _waitplay = false;
        SysMgr.getInst().runJS("jsbridge_showexpressback"+_id+"('error')");
    }

    protected void adStart(String code){
        SysMgr.getInst().runJS("jsbridge_showexpressback"+_id+"('start')");
    }

    protected void adClick(){
        SysMgr.getInst().runJS("jsbridge_showexpressback"+_id+"('click')");
    }

    protected void adEnd(){
        _playstate = 0;
        _waitplay = false;
        SysMgr.getInst().runJS("jsbridge_showexpressback"+_id+"('end')");
    }
}
