/*
 * Runs as a process-wide singleton that drives startup, forwards activity lifecycle calls to the
 * setting objects, and bridges Java calls into the Cocos2d-x JavaScript engine. preInit stores the
 * context, clears the hot-update cache when the installed version code changed, and builds the
 * five settings; afterInit installs the HTTP client and calls Init on each setting. init then
 * chains UMSConfigMgr initialization into HbbxzyApi initialization. onPause sets a shared volatile
 * flag, and while it is set runJS queues scripts in a synchronized list; onResume replays them
 * after 500 ms.
 */
package code.sys;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import code.MainActivity;
import code.config.UMSConfigMgr;
import code.handler.SuccessHandler;
import code.sys.setting.GameEngineSetting;
import code.sys.setting.NetworkSetting;
import code.sys.setting.PermissionsSetting;
import code.sys.setting.UpdateSetting;
import code.sys.setting.VirtualMenuSetting;
import code.utils.DeleteUtil;
import code.utils.LogUtils;
import code.utils.Utils;
import code.view.dialog.PermissionTipDialog;
import code.view.dialog.RealNameDialog;

import com.zhy.http.okhttp.OkHttpUtils;
import com.pelnotro.game.bx.sdk.api.HbbxzyApi;
import com.pelnotro.game.bx.sdk.api.OnInitListener;
import com.pelnotro.game.bx.sdk.api.OnPermissionListener;

import config.PackageConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SysMgr {
    /**
     * Created lazily by getInst on its first call; nothing else assigns it.
     */
    private static SysMgr _inst;
    private static final String TAG = "SysMgr";
    /**
     * Bound to the main looper, so runnables posted through it, such as the toast in showToast,
     * run on the UI thread whatever thread posts them.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    private VirtualMenuSetting _virtualMenuSetting;

    private UpdateSetting _updateSetting;

    private GameEngineSetting _gameEngineSetting;
    private PermissionsSetting _permissSetting;
    private NetworkSetting _netWorkSetting;
    /**
     * Written by onPause and onResume and read by the Timer thread that onResume starts, hence
     * volatile.
     */
    private volatile boolean _pause;
    /**
     * Scripts handed to runJS while paused, kept in call order; the list is appended by runJS
     * callers and drained on a Timer thread.
     */
    private List<String> _pausePool = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Zero means not yet stamped, which lets setAndroidReadyStamp arm its watchdog only once.
     */
    private long _androidReadyStamp = 0;
    /**
     * Set to true only inside the HbbxzyApi completion callback in init.
     */
    private boolean _sdkinited = false;

    public static SysMgr getInst() {
        if (null == _inst)
            _inst = new SysMgr();
        return _inst;
    }


    private Context _context;

    public void initLayaEngin() {

    }

    public boolean getSdkInited() {
        return _sdkinited;
    }

    /**
     * Only the first call records the time and schedules the 8-second check; later calls see a
     * non-zero stamp and return. The check reads _gameEngineSetting, so preInit must have run.
     */
    public void setAndroidReadyStamp() {
        if (_androidReadyStamp != 0) {
            return;
        }
        _androidReadyStamp = System.currentTimeMillis();
        // If the game engine is still not ready after 8 seconds, clear the hot-update cache
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!_gameEngineSetting.getGameEngineReady()) {
                    Log.e("SysMgr", "setGameReadyStamp->8\u79d2\u5185\u6e38\u620f\u8fd8\u6ca1\u6709\u521d\u59cb\u5316\u597d,\u6e05\u9664\u6e38\u620f\u7f13\u5b58");
                    activeDeletHotCache();
                }
            }
        }, 8000);
    }

    /**
     * Must run before afterInit and before any lifecycle forwarding, since those use the settings
     * without null checks.
     */
    public void preInit(Context context) {
        _context = context;
        // Needs _context, which getVersionCode reads, so it follows the assignment; it runs before
        // any setting exists.
        checkHotDelVersion();
        _virtualMenuSetting = new VirtualMenuSetting();
        _permissSetting = new PermissionsSetting();
        _netWorkSetting = new NetworkSetting();
        _gameEngineSetting = new GameEngineSetting();
        _updateSetting = new UpdateSetting();
    }

    /**
     * The five settings must already have been created by preInit.
     */
    public void afterInit() {
        initHttps();
        _virtualMenuSetting.Init();
        _permissSetting.Init();
        _gameEngineSetting.Init();
        _netWorkSetting.Init();
        _updateSetting.Init();
    }


    public GameEngineSetting getGameEngineSetting() {
        return _gameEngineSetting;
    }

    /**
     * overListener may be null; when set, it gets onSuccess after HbbxzyApi completes, or onFail
     * with UMSConfigMgr's code and message.
     */
    public void init(Activity activity, SuccessHandler overListener) {
        UMSConfigMgr.getInst().Init(new SuccessHandler() {
            @Override
            public void onSuccess() {

                LogUtils.d(TAG, "HbbxzyApi init");

                // Reached only after UMSConfigMgr succeeds.
                HbbxzyApi.getInstance().init(MainActivity.Inst,PackageConfig.gameId , new OnInitListener() {
                    @Override
                    public void complete() {
                        LogUtils.d(TAG, "HbbxzyApi init\u6210\u529f");

                        // The caller is notified before the permission prompt and before
                        // _sdkinited is set, so code run from onSuccess still sees getSdkInited
                        // return false.
                        if (null != overListener)
                            overListener.onSuccess();
                        // The tip dialog stays up for the length of the permission request and is
                        // dismissed in its callback whether or not permission was granted.
                        if (UMSConfigMgr.getInst().isShowPermissionTip()) {
                            PermissionTipDialog.getInstance().show();
                            HbbxzyApi.getInstance().requestPermissions(new OnPermissionListener() {

                                @Override
                                public void complete(boolean isGranted) {
                                    PermissionTipDialog.getInstance().dismiss();
                                }
                            });
                        }
                        _sdkinited = true;
                        // The reported id is the configured openId unless it is empty, in which
                        // case the SDK's local UUID is used.
                        String report_id = "";
                        if (!"".equals(PackageConfig.openId)) {
                            report_id = PackageConfig.openId;
                        } else {
                            report_id = HbbxzyApi.getInstance().getLocalUUID();
                        }
                        HbbxzyApi.getInstance().reportTAPIActiveEvent(PackageConfig.gameId, report_id, 1, PackageConfig.creatTime);
                    }
                });


            }

            @Override
            public void onFail(int code, String msg) {
                // On this path HbbxzyApi is never initialized and _sdkinited stays false.
                if (null != overListener)
                    overListener.onFail(code, msg);
            }
        });


    }

    /**
     * Builds a default-configured OkHttpClient and installs it as OkHttpUtils' shared client.
     */
    private void initHttps() {

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();

        OkHttpClient okHttpClient = builder.build();
        OkHttpUtils.initClient(okHttpClient);
    }


    /**
     * Null-guarded, so focus events that arrive before preInit are ignored.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        if (_virtualMenuSetting != null)
            _virtualMenuSetting.onWindowFocusChanged(hasFocus);
    }

    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        _permissSetting.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public boolean isOpenNetwork() {
        return _netWorkSetting.isOpenNetwork();
    }

    /**
     * jsbridge_onpause() is sent while _pause is still false, so it goes to the engine instead of
     * into the queue; scripts sent after the flag is set are queued.
     */
    public void onPause() {
        Log.i(TAG, "onPause");
        _gameEngineSetting.onPause();
        SysMgr.getInst().runJS("jsbridge_onpause()");
        _pause = true;
    }

    public void onDestroy() {
        _gameEngineSetting.onDestroy();
    }

    /**
     * The flag is cleared before the engine resumes; queued scripts are replayed 500 ms later on a
     * Timer thread.
     */
    public void onResume() {
        Log.i(TAG, "onResume");
        _pause = false;
        _gameEngineSetting.onResume();
        // Replays the JS calls queued while paused
        class CTimerTask extends TimerTask {
            @Override
            public void run() {
                // Sent before any queued script, so JS learns of the resume first.
                SysMgr.getInst().runJS("jsbridge_onresume()");
                try {
                    // Drains in FIFO order; a pause during the drain stops it, and what is left
                    // waits for the next resume.
                    while (!_pause && _pausePool.size() > 0) {
                        if (_pausePool.size() > 0) {
                            // Each replayed script goes back through runJS, so the engine-ready
                            // check applies again; the entry is removed from the pool even if
                            // runJS logs and drops it.
                            SysMgr.getInst().runJS(_pausePool.get(0));
                            _pausePool.remove(0);
                        }
                    }
                } catch (final ArrayIndexOutOfBoundsException ee) {
                    ee.printStackTrace();
                    Log.i(TAG, "ArrayIndexOutOfBoundsException1");
                } catch (final Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, "ArrayIndexOutOfBoundsException2");
                }
            }
        }
        ;
        Timer timer = new Timer();
        // Runs the task once after 500 ms on the Timer's own thread, not the UI thread.
        timer.schedule(new CTimerTask(), 500);
    }


    /**
     * Checks in order: paused means queue, even when the engine is not ready; a missing or
     * not-ready engine means log and drop; otherwise post. For example, runJS("a()") during a
     * pause is queued and replayed after onResume.
     */
    public void runJS(final String jsstr) {
        if (_pause) {
            _pausePool.add(jsstr);
            return;
        }
        if (_gameEngineSetting == null || !_gameEngineSetting.getGameEngineReady()) {
            Log.e(TAG, "cocos\u8fd8\u672a\u542f\u52a8,\u4e0d\u80fd\u6267\u884cjs " + jsstr);
            return;
        }

        // The script is evaluated on the Cocos2d-x GL thread, so runJS returns before it runs, and
        // errors raised there are only logged.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "runJS:" + jsstr);
                try {
                    Cocos2dxJavascriptJavaBridge.evalString(jsstr);
                } catch (final Exception e) {
                    Log.e("js\u6267\u884c\u62a5\u9519", e.getMessage());
                }
            }
        });

    }

    /**
     * Returns null until the engine is ready, and also when a JSON put or the package lookup
     * throws; otherwise a JSON string of the package config plus versionCode and versionName.
     * MainActivity.Inst must be set.
     */
    public String getGameReadyParam() {
        String result = null;
        boolean state = getInst().getGameEngineSetting().getGameEngineReady();
        if (!state) {
            return result;
        }
        JSONObject json = new JSONObject();
        String packName = MainActivity.Inst.getPackageName();
        try {
            json.put("gameid", PackageConfig.gameId);
            json.put("gamepath", PackageConfig.gamePath);
            json.put("loginmodel", PackageConfig.loginModel);
            json.put("gameServer", PackageConfig.gameServer);
            json.put("hotupdateurl", PackageConfig.hotUpdateUrl);
            PackageInfo packageInfo = MainActivity.Inst.getPackageManager().getPackageInfo(packName, 0);

            if (packageInfo != null) {
                json.put("versionCode", packageInfo.versionCode);
                json.put("versionName", packageInfo.versionName);
            }
            // Reached only if every put and the package lookup succeed; either exception leaves
            // result null.
            result = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }


    // Clears the hot-update cache when the installed version code differs from the cached one
    private void checkHotDelVersion() {
        // The stored value defaults to "0" when absent. If the installed code is 12 and the stored
        // one is 11, the cache is deleted and "12" is saved, so the next launch compares "12" with
        // "12" and deletes nothing. An exception is logged and leaves the stored code unchanged.
        try {
            String nowVerCode = getVersionCode();
            String cacheVerCode = Utils.getData("hotdelet_versioncode", "0");
            Log.i(TAG, "checkHotDelVersion: nowVerCode: " + nowVerCode + " cacheVerCode:" + cacheVerCode);
            if (!cacheVerCode.equals(nowVerCode)) {
                activeDeletHotCache();
                Utils.saveData("hotdelet_versioncode", nowVerCode);
            }
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }


    /**
     * Deletes the remote-cache directory and its temp sibling under the engine's writable path;
     * called by checkHotDelVersion and by the setAndroidReadyStamp watchdog.
     */
    public void activeDeletHotCache() {
        String deletPath = Cocos2dxHelper.getWritablePath() + "/hotupdate-remotecache-path";
        String filePath_temp = Cocos2dxHelper.getWritablePath() + "/hotupdate-remotecache-path_temp";
        DeleteUtil.delete(deletPath);
        DeleteUtil.delete(filePath_temp);
        Log.i(TAG, "checkHotDelVersion(Active): deletPath: " + deletPath + " filePath_temp:" + filePath_temp);
    }

    private String getVersionCode() throws Exception {

        String apkName = _context.getPackageName();
        PackageInfo packageInfo = _context.getPackageManager().getPackageInfo(apkName, 0);
        long code = packageInfo.versionCode;
        // Turned into a string so it can be compared with the stored value; a version code of 12
        // gives "12".
        String rstr = code + "";
        Log.d(TAG, "getVersionCode:" + rstr);
        return rstr;
    }

    /**
     * With the certification switch on, the dialog decides: a pass sends the success callback to
     * JS, a failure only shows a toast and JS is never told. With it off, success is sent at once.
     * runJS may still queue or drop either call.
     */
    public void checkRealName() {
        if (UMSConfigMgr.getInst().getCertificationSwitch()) {
            RealNameDialog.getInstance().setPassListener(new RealNameDialog.PassListener() {
                @Override
                public void isPass(boolean pass) {
                    if (pass) {

                        LogUtils.i(TAG, "\u5b9e\u540d\u8ba4\u8bc1\u6210\u529f");
                        SysMgr.getInst().runJS("jsbridge_realnameauthback('success')");

                    } else {
                        SysMgr.getInst().showToast("\u9a8c\u8bc1\u5931\u8d25,\u65e0\u6cd5\u8fdb\u5165\u6e38\u620f!");
                    }
                }
            }).show();
        } else {
            getInst().runJS("jsbridge_realnameauthback('success')");
        }
    }


    /**
     * Can be called from any thread, because the toast is posted to the main looper through
     * m_Handler.
     */
    public void showToast(String msg) {
        LogUtils.i(TAG, "showToast: " + msg);

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.Inst, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }


}
