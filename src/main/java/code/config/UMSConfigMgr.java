/*
 * Fetches a per-package config over HTTP, parses it into nested JSON objects, then on the main
 * thread decides whether a privacy agreement dialog must be shown before reporting success. Init
 * is the entry point; control passes through getVerConfig, analysisConfig, exePreStartConfig,
 * _checkPrivacy and checkProtocol, and each step forwards failure to the same SuccessHandler. The
 * parsed objects live in shared fields that _getPrivacySwitch and getCertificationSwitch read, so
 * those answers depend on a fetch having succeeded first. _isShowPermissionTip records that the
 * privacy step was passed.
 */
package code.config;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import code.MainActivity;
import code.handler.SuccessHandler;
import code.sys.localstorge.LocalStorageMgr;
import code.utils.LogUtils;
import code.view.dialog.ProtocolDialog;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.pelnotro.game.bx.sdk.api.HbbxzyApi;

import config.PackageConfig;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UMS 后台配置管理器*
 */
public class UMSConfigMgr {

    private static UMSConfigMgr _inst;
    private static final String TAG = "UMSConfigMgr";

    /**
     * Creates the shared instance on the first call and returns the same object afterwards; the
     * constructor is public, so separate instances can still be made.
     */
    public static UMSConfigMgr getInst() {
        if (_inst == null)
            _inst = new UMSConfigMgr();
        return _inst;
    }

    /**
     * Filled only by analysisConfig; privacyJsonObj and certificationJsonObj stay null when
     * verConf lacks their keys, and all four are null before a fetch succeeds.
     */
    private JSONObject umsJsonObj; // 全局配置json字串
    private JSONObject verConfJsonObj; // 版本配置的json字串
    private JSONObject privacyJsonObj; // 隐私弹窗的json字串
    private JSONObject certificationJsonObj; // 实名弹窗的json字串

    /**
     * Becomes true when the privacy step passes without a dialog or after the user agrees. Read
     * through isShowPermissionTip.
     */
    private Boolean _isShowPermissionTip = false;

    /**
     * Bound to the main looper so the privacy dialog is built and shown on the UI thread, whatever
     * thread the HTTP callback arrives on.
     */
    private Handler m_Handler = new Handler(Looper.getMainLooper());

    public UMSConfigMgr() {
    }

    public boolean isShowPermissionTip() {
        return _isShowPermissionTip;
    }

    /**
     * Fetches the version config, then runs the pre-start steps. A fetch failure is passed on to
     * overListener.
     */
    public void Init(SuccessHandler overListener) {
        getVerConfig(new SuccessHandler() {
            @Override
            public void onSuccess() {
                // Runs only after the response parsed, so the privacy decision below sees the
                // fetched fields.
                exePreStartConfig(overListener);
            }

            @Override
            public void onFail(int code, String msg) {
                if (overListener != null) {
                    overListener.onFail(code, msg);
                }
            }

        });
    }

    // 获取ums服务器给与的版本配置，网络请求
    private void getVerConfig(final SuccessHandler overListener) {
        // 获取配置
        OkHttpUtils.get().url("https://logs.config.example/v1/user/package-conf")
                .addParams("package", PackageConfig.packageName).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The failure code passed on is the request id supplied by the HTTP library, not
                // an HTTP status.
                if (overListener != null) {
                    overListener.onFail(id, e.getMessage());
                }
                LogUtils.d(TAG, "getVerConfig error " + e.getMessage());
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtils.d(TAG, "getVerConfig success " + s);
                // The body must be a JSON object with a data field; a non-JSON body or missing
                // field reports onFail with code -1. analysisConfig catches its own parse errors,
                // so a malformed data value still leads to onSuccess.
                try {
                    JSONObject obj = new JSONObject(s);
                    analysisConfig(obj.getString("data"));
                    if (overListener != null) {
                        overListener.onSuccess();
                    }
                } catch (JSONException e) {
                    if (overListener != null) {
                        overListener.onFail(-1, e.getMessage());
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unwraps three levels: data text holds verConf, which holds privacy_switch and certification,
     * each read as a string and parsed again.
     */
    private void analysisConfig(String cfg_str) {
        try {
            umsJsonObj = new JSONObject(cfg_str);
            // If this throws, umsJsonObj is already replaced while verConfJsonObj and the two
            // sub-objects keep whatever they held before.
            verConfJsonObj = new JSONObject(umsJsonObj.getString("verConf"));

            if (verConfJsonObj.has("privacy_switch")) {
                privacyJsonObj = new JSONObject(verConfJsonObj.getString("privacy_switch"));
            }

            if (verConfJsonObj.has("certification")) {
                certificationJsonObj = new JSONObject(verConfJsonObj.getString("certification"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 先处理弹窗之类的（隐私协议），完事再回调
    private void exePreStartConfig(final SuccessHandler overListener) {
        LogUtils.i(TAG, "exeUmsConfig->执行后台全局配置");

        // 检查隐私
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                _checkPrivacy(new SuccessHandler() {
                    @Override
                    public void onSuccess() {
                        if (overListener != null) {
                            overListener.onSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (overListener != null) {
                            overListener.onFail(code, msg);
                        }
                    }
                });
            }
        });
    }

    // 检查 私开关 是否需要开启
    private boolean _getPrivacySwitch() {
        // No privacy_switch section means no dialog.
        if (privacyJsonObj == null)
            return false;
        try {
            // When open is absent the block is skipped and the method falls to the final return
            // true, so the dialog path is taken.
            if (privacyJsonObj.has("open")) {
                String open = privacyJsonObj.getString("open");
                if ("0".equals(open)) // 适用于所有版本
                    return false;
                // Stays false when version is missing, which makes the whole result false
                // regardless of hit.
                boolean isOpenCurrentVersion = false; // 默认版本配置不生效
                if (privacyJsonObj.has("version")) {
                    JSONArray versionarr = privacyJsonObj.getJSONArray("version");
                    // An empty array enables every version; a non-empty array enables only
                    // versions listed in it.
                    if (versionarr != null && versionarr.length() >= 1) {
                        LogUtils.d(TAG, "versionarr length " + versionarr.length());
                        isOpenCurrentVersion = false; // 如果是版本配置明确配一个或多个版本来限定的话，那默认是不开启，除非包含这个版本，才符合
                        String pkgName = MainActivity.Inst.getPackageName();
                        // 获取指定包的版本号
                        PackageInfo packageInfo = MainActivity.Inst.getPackageManager().getPackageInfo(pkgName, 0);
                        for (int i = 0; i < versionarr.length(); i++) {
                            String ver = versionarr.getString(i);
                            // Exact string match against versionName: with version
                            // ["1.0.2","1.0.3"], an installed "1.0.3" matches and "1.0" does not.
                            if (ver != null && ver.equals(packageInfo.versionName)) {
                                isOpenCurrentVersion = true;
                                break;
                            }
                        }
                    } else {
                        isOpenCurrentVersion = true; // 空数组则生效
                    }
                }

                boolean hit = false;
                // hit is read from verConf itself, not from privacy_switch, and counts only when
                // it equals 1.
                if (verConfJsonObj.has("hit")) {
                    int hitInt = verConfJsonObj.getInt("hit");
                    if (hitInt == 1) {
                        hit = true;
                    }
                }
                // Example: open "1", version [] and hit 1 give true; the same with hit 0 or hit
                // absent gives false.
                return isOpenCurrentVersion && hit; // 开启条件是现版本生效，和 命中都生效才生效
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return true; // 生效
        }
        // Also reached after a JSONException, so a malformed privacy_switch leads to the dialog
        // path.
        return true;
    }

    // 检查是否需要弹出隐私协议
    private void _checkPrivacy(final SuccessHandler successHandler) {
        final boolean openPrivacy = _getPrivacySwitch();
        LogUtils.i(TAG, "_checkPrivacy openPrivacy: " + openPrivacy);
        // 配置是否需要显示隐私协议
        if (!openPrivacy) {
            LogUtils.i(TAG, "_checkPrivacy->配置不需要检查openPrivacy");
            // _isShowPermissionTip is set only when a handler is passed.
            if (successHandler != null) {
                _isShowPermissionTip = true;
                successHandler.onSuccess();
            }
        } else {
            LogUtils.i(TAG, "_checkPrivacy->配置需要检查openPrivacy");

            // 弹出协议前先关闭SDK登录授权
            LogUtils.i(TAG, "exeUmsConfig->执行后台全局配置:关闭登录授权");
            // Switched off before checkProtocol runs, whether or not the dialog ends up shown.
            HbbxzyApi.getInstance().setOpenPermissionsStatus(false);

            // Forwards the result to successHandler, which is the wrapper built in
            // exePreStartConfig.
            checkProtocol(new SuccessHandler() {
                @Override
                public void onSuccess() {
                    successHandler.onSuccess();
                }

                @Override
                public void onFail(int code, String msg) {
                    successHandler.onFail(code, msg);
                }
            });

        }
    }

    // 检测是否需要显示隐私协议
    public void checkProtocol(final SuccessHandler listener) {
        // Any stored value counts as agreement, and only a missing value shows the dialog. This
        // path leaves _isShowPermissionTip unchanged.
        String isAgree = (String) LocalStorageMgr.getInst().getData(ProtocolDialog.LS_KEY);
        // A stored value skips the dialog and calls the listener at once.
        if (isAgree == null) {
            ProtocolDialog protocolDialog = new ProtocolDialog(MainActivity.Inst);
            // Only agreement is handled, so the listener, and through it Init's caller, is called
            // only after the user agrees.
            protocolDialog.setListener(new ProtocolDialog.AgreeProtocolListener() {
                @Override
                public void agree() {
                    _isShowPermissionTip = true;
                    // 执行下一步
                    listener.onSuccess();
                }
            });
            protocolDialog.show();
        } else {
            listener.onSuccess();
        }
    }

    /**
     * True only when certification.open reads as the integer 1; before a successful fetch, or on a
     * parse error, it returns false.
     */
    public boolean getCertificationSwitch() {
        boolean ret = false;
        try {
            if (certificationJsonObj != null && certificationJsonObj.has("open")) {
                int openInt = certificationJsonObj.getInt("open");
                if (openInt == 1) {
                    ret = true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }

}
