/*
 * Carries out requests from the game's script side on Android: login, real-name checks, toasts,
 * vibration, clipboard, launching and probing other apps, opening links, and ad load and show
 * requests handed to AdChannelMgr. Most entry points post their work to m_Handler so it runs on
 * the main looper. The rest (clientready, callbridge, exitgame, vibrate, clipboard, jumpotherapp,
 * checkappinstall) run on whatever thread calls them. Results go back by building a JavaScript
 * call string and passing it to SysMgr.runJS. Many methods dereference MainActivity.Inst, so that
 * activity must be set before they are called.
 */
package code;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;

import code.adchannel.AdChannelMgr;
import code.sys.SysMgr;
import code.sys.setting.PermissionPageManagement;
import code.utils.CustomToast;
import code.utils.StringUtils;
import code.view.activity.AgreementActivity;
import code.wxapi.WXSdkMgr;

import com.pelnotro.game.bx.sdk.api.HbbxzyApi;

import config.PackageConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge
{
    /**
     * Shared by every posting method. Because it is bound to the main looper, posted Runnables run
     * on the UI thread, one at a time, in the order they were posted.
     */
    public static   Handler m_Handler = new Handler(Looper.getMainLooper());
    private static String TAG = "JSBridge";

    /**
     * Marks the engine ready first and only then starts polling. The callback to the game
     * therefore waits on two things: this call and SysMgr reporting the SDK as initialized. Each
     * call creates its own Timer thread, so calling twice can deliver the ready callback twice.
     */
    public static void jsbridge_clientready() {

        Log.d(TAG, "jsbridge_clientready->");
        SysMgr.getInst().getGameEngineSetting().setGameEngineReady();

        // Poll every 200 ms until the SDK is initialized, then notify the game once
        Timer timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                if (SysMgr.getInst().getSdkInited())
                {
                    // The ready parameter is passed through StringUtils.stringToJson before it
                    // goes between the single quotes of the script call, as is also done in
                    // jsbridge_checkappinstall.
                    String jsMsg = "jsbridge_clientreadyback('"+StringUtils.stringToJson(SysMgr.getInst().getGameReadyParam(),true)+"')";

                    SysMgr.getInst().runJS(jsMsg);
                    // Cancelling the Timer from inside run ends this task and its thread.
                    timer.cancel();
                }
            }
        }, 0, 200);
    }

    public static void jsbridge_login() {
        Log.d(TAG, "jsbridge_login");
        m_Handler.post(()->{
            //登陆
            WXSdkMgr.getInst().loginPlatform();
        });
    }

    /**
     * Expects a JSON object with a required "cmd" and an optional "param". A missing "cmd" or
     * invalid JSON is only logged, and any cmd other than "openId" or "createTime" is silently
     * ignored.
     */
    public static void jsbridge_callbridge(String message) {
        //游戏传过来的消息
        Log.d(TAG, "jsbridge_callbridge: " + message);
        try {
            JSONObject obj = new JSONObject(message);
            String cmd = obj.getString("cmd");
            String param = null;
            if (obj.has("param")) {
                param = obj.getString("param");
            }
            if (cmd.equals("openId")){
                PackageConfig.openId = param;
            }else if (cmd.equals("createTime")){
                // A null or non-numeric param throws NumberFormatException here, which the catch
                // below logs, so the call is ignored.
                PackageConfig.creatTime = Long.parseLong(param);
                String uid;
                // Because of this check, "openId" must arrive before "createTime" for the login
                // event to carry it. Otherwise the SDK's local UUID is reported instead. For
                // example, {"cmd":"createTime","param":"12345"} sent before any openId stores
                // creatTime 12345 and reports the local UUID.
                if (!"".equals(PackageConfig.openId)){
                    uid = PackageConfig.openId;
                }else {
                    uid = HbbxzyApi.getInstance().getLocalUUID();
                }
                HbbxzyApi.getInstance().onLoginSuccessEvent(PackageConfig.gameId,uid,PackageConfig.creatTime);
            }
        } catch (JSONException | NumberFormatException e) {
            Log.e(TAG, "jsbridge_callbridge message error  " + e);
        }
    }

    public static void jsbridge_realnameauth() {
        Log.d(TAG, "jsbridge_realnameauth ");

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                SysMgr.getInst().checkRealName();
            }
        });
    }

    public static void jsbridge_showProtocol(String message) {
        Log.d(TAG, "showProtocol message: " + message);

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The raw message is handed to AgreementActivity unparsed, as the "type" extra.
                Intent intent = new Intent(MainActivity.Inst, AgreementActivity.class).putExtra("type",message);
                MainActivity.Inst.startActivity(intent);
            }
        });
    }

    public static void jsbridge_showtoast(String message) {
        //游戏传过来的消息
        Log.d(TAG, "showToast message: " + message);

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Delegates to SysMgr. Only this path and jsbridge_showCustomtoast reach the UI on
                // the main thread.
                SysMgr.getInst().showToast(message);
            }
        });
    }

    public static void jsbridge_showCustomtoast(String message, String title) {
        //游戏传过来的消息
        Log.d(TAG, "showCustomtoast message: " + message);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Shows the toast at once, and the timer re-shows it on each tick. With a 7000 ms
                // total and a 3500 ms interval, it is refreshed about every 3.5 s and hidden by
                // onFinish after roughly 7 s. A second call in that window starts a second,
                // overlapping timer.
                CustomToast.showToast(MainActivity.Inst,message,title);
                new CountDownTimer(7000,3500){
                    @Override
                    public void onTick(long l) {
                        CustomToast.showToast(MainActivity.Inst,message,title);
                    }
                    @Override
                    public void onFinish() {
                        CustomToast.hideToast(MainActivity.Inst);
                    }
                }.start();
            }
        });

    }

    public static void jsbridge_exitgame(String message) {
        //游戏传过来的消息
        Log.d(TAG, "exitGame message: " + message);
        // Ends the whole process at once, with no activity lifecycle callbacks. The message is
        // only logged.
        System.exit(0);
    }

    /**
     * Runs on the caller's thread. Only "1" (300 ms) and "2" (1000 ms) are recognized; any other
     * value plays the three-step pattern once.
     */
    public static void jsbridge_vibrate(String time){
        Log.e(TAG, "vibrate:" + time);
        Vibrator vibrator = (Vibrator) MainActivity.Inst.getSystemService(Context.VIBRATOR_SERVICE);
        if (time.equals("1")) {
            vibrator.vibrate(300);
        } else if (time.equals("2")) {
            vibrator.vibrate(1000);

        } else {
            long[] pattern = {1000, 1000, 1000}; // off, on, off
            // A repeat index of -1 plays the pattern a single time instead of looping it.
            vibrator.vibrate(pattern, -1);
        }
    }

    /**
     * The script always gets two callbacks, in order: either 'success' then 'complete', or 'fail'
     * then 'complete'. This happens because the finally block runs after whichever branch
     * finished.
     */
    public static void jsbridge_setclipboarddata(String message) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) MainActivity.Inst.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", message);
            clipboardManager.setPrimaryClip(clipData);
            SysMgr.getInst().runJS("jsbridge_clipback('success')");

        } catch (Exception e) {
            SysMgr.getInst().runJS("jsbridge_clipback('fail')");
            e.printStackTrace();
        } finally {
            SysMgr.getInst().runJS("jsbridge_clipback('complete')");
        }
    }

    public static void jsbridge_jumpotherapp(String message) {
        //游戏传过来的消息
        Log.d(TAG, "jumpOtherApp: " + message);
        PackageManager packageManager = MainActivity.Inst.getPackageManager();
        // This returns null when the package is absent or has no launchable activity. In that case
        // the call does nothing and sends no callback to the script.
        Intent intent = packageManager.getLaunchIntentForPackage(message);
        if (intent != null) {
            MainActivity.Inst.startActivity(intent);
        }
    }

    /**
     * Expects JSON such as {"index":3,"pkgnamelist":"a,b"}. Each comma-separated name is checked,
     * and the answer is sent to jsbridge_checkappinstallcomplete_3 as a JSON object mapping each
     * name to true or false.
     */
    public static void jsbridge_checkappinstall(String message) {
        Log.d(TAG, "jsbridge_checkappinstall->" + message);
        //通过,分割多个包名

        String index = "";
        String str = "";
        try {
            JSONObject object = new JSONObject(message);
            int ix = object.getInt("index");
            index = ix + "";
            str = object.getString("pkgnamelist");
            // An index of -1 means the caller wants no answer, so no package lookup is done.
            // Malformed JSON also returns early and sends no callback.
            if (ix == -1 || str == null) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // Names are not trimmed, so "a, b" looks up " b" with its leading space. Repeated names
        // collapse into one HashMap key, and key order in the result is not defined.
        String[] pkgStrs = str.split(",");
        boolean isInstalled;
        PackageInfo packageInfo;
        Map<String, Boolean> resultMap = new HashMap<>();
        for (String pkg : pkgStrs) {
            packageInfo = null;
            try {
                // Flag 0 requests only basic package info. A missing package throws
                // NameNotFoundException, which leaves packageInfo null and so records false.
                packageInfo = MainActivity.Inst.getPackageManager().getPackageInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.i(TAG, "jsbridge_checkappinstall->未安装该包:" + pkg);
            }
            isInstalled = packageInfo != null;
            resultMap.put(pkg, isInstalled);
        }
        if (resultMap.size() != 0) {
            Log.d(TAG, resultMap.toString());
            JSONObject object = new JSONObject();
            for (Map.Entry<String, Boolean> entry : resultMap.entrySet()) {
                try {
                    object.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String resultStr = StringUtils.stringToJson(object.toString(), true);
            // Embedding the index in the function name lets several checks run at once, each
            // answered through its own callback.
            SysMgr.getInst().runJS("jsbridge_checkappinstallcomplete_" + index + "('" + resultStr + "')");
        }
    }

    public static void jsbridge_jumppermissionpagemanagement() {
        Log.d(TAG, "jsbridge_jumppermissionpagemanagement");
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                PermissionPageManagement.goToSetting(MainActivity.Inst);
            }
        });
    }

    public static void jsbridge_jumplink(String message) {
        //打开网站
        Log.d(TAG, "jsbridge_jumplink message " + message);
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // ACTION_VIEW with no target package lets the system choose the handler; when no
                // app can open the URI, startActivity throws and the link is only logged.
                Uri uri = Uri.parse(message);
                //设置浏览器跳转
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                try {
                    MainActivity.Inst.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "jsbridge_jumplink no app for " + message);
                }
            }
        });
    }

    public static void jsbridge_loadbannerad(String message) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "jsbridge_loadbannerad: " + message);
            }
        });
    }

    public static void jsbridge_showbannerad(String message) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "jsbridge_showbannerad: " + message);
            }
        });
    }

    public static void jsbridge_closebannerad(String message) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "jsbridge_closebannerad: " + message);
            }
        });
    }

    public static void jsbridge_loadinterstitialad(String message) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "jsbridge_loadinterstitialad: " + message);
                // Load requests pass the raw message straight to AdChannelMgr. The matching show
                // calls for reward and express ads instead parse JSON fields out of their message.
                AdChannelMgr.getInst().loadInterstitialAd(message);
            }
        });
    }

    public static void jsbridge_showinterstitialad(String message) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "jsbridge_showinterstitialad: " + message);
                AdChannelMgr.getInst().showInterstitialAd(message);
            }
        });
    }


    public static void jsbridge_loadrewardvideoad(String code) {
        //加载奖励视频
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "jsbridge_loadrewardvideoad: " + code);
                // Takes the plain ad code. jsbridge_showrewardvideo, by contrast, expects it
                // wrapped as {"code": ...}.
                AdChannelMgr.getInst().loadRewardVideoAd(code);
            }
        });
    }

    public static void jsbridge_showrewardvideo(String message) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "jsbridge_showrewardvideo: " + message);
                try {
                    JSONObject obj = new JSONObject(message);
                    //展示奖励视频
                    AdChannelMgr.getInst().showRewardedVideoAd(obj.getString("code"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void jsbridge_loadfullscreenvideo(String message) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "loadFullScreenVideo " + message);
            }
        });
    }

    public static void jsbridge_showfullscreenvideo(String message) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "jsbridge_showfullscreenvideo " + message);
            }
        });
    }

    public static void jsbridge_loadexpressad(String message) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "jsbridge_loadexpressad " + message);
                AdChannelMgr.getInst().loadExpressAd(message);
            }
        });
    }

    public static void jsbridge_showexpressad(String message) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "jsbridge_showexpressad: " + message);
                try {
                    JSONObject obj = new JSONObject(message);
                    // Expects {"top": <int>, "code": <string>}. If either field is missing or
                    // "top" is not an int, the request is dropped after a stack trace.
                    AdChannelMgr.getInst().showExpressAd(obj.getInt("top"),obj.getString("code"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //隐藏内嵌广告
    public static void jsbridge_closeexpressad(String message) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "jsbridge_closeexpressad" + message);
                // Unlike the show call, close passes the raw message through without parsing it.
                AdChannelMgr.getInst().closeExpressAd(message);
            }
        });
    }

}
