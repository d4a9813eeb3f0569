package code.wxapi;

import android.app.Activity;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.PackageConfig;

/**
 * WeChat login through the WeChat open SDK: Init registers the app, loginPlatform asks WeChat to
 * authorise it.
 */
public class WXSdkMgr {
    private static final String TAG = "WXSdkMgr";
    private static WXSdkMgr _inst;
    private IWXAPI _api;

    /**
     * A lazy singleton without locking, so getInst should be called from one thread.
     */
    public static WXSdkMgr getInst() {
        if (_inst == null) {
            _inst = new WXSdkMgr();
        }
        return _inst;
    }

    public void Init(Activity activity) {
        // Must run before loginPlatform. Calling it again replaces the api object.
        _api = WXAPIFactory.createWXAPI(activity, PackageConfig.WX_APP_ID, true);
        boolean registered = _api.registerApp(PackageConfig.WX_APP_ID);
        Log.i(TAG, "registerApp " + PackageConfig.WX_APP_ID + ": " + registered);
    }

    public void loginPlatform() {
        if (_api == null) {
            Log.e(TAG, "loginPlatform before Init");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A time-based state, different on each request, so a response can be matched to the
        // request it answers.
        req.state = "wx_login_" + System.currentTimeMillis();
        // true only means the request reached WeChat. The login result comes later in WeChat's
        // response, not here.
        boolean sent = _api.sendReq(req);
        Log.i(TAG, "loginPlatform sendReq: " + sent);
    }
}
