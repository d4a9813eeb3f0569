/*
 * Hosts the Cocos2d-x game view and starts the native managers around it. onCreate publishes the
 * activity in the static Inst, lets ViewMgr prepare before the engine builds its layout, then asks
 * SysMgr to initialize. Only on success, and only in the task's root activity, are the view layer,
 * ad channel, splash ad and WXSdkMgr brought up, followed by SysMgr.afterInit. The lifecycle,
 * permission, activity-result and other framework callbacks overridden here are passed on to
 * SysMgr, AdChannelMgr, SDKWrapper or HbbxzyApi.
 */
package code;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import code.adchannel.AdChannelMgr;
import code.handler.SuccessHandler;
import code.sys.SysMgr;
import code.view.ViewMgr;
import code.wxapi.WXSdkMgr;

import com.pelnotro.game.bx.sdk.api.HbbxzyApi;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MainActivity extends Cocos2dxActivity {
    public static MainActivity Inst;
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
        // Set before any manager call because AdChannelMgr reads MainActivity.Inst for its
        // contexts, and the init callbacks use it as the Toast and WXSdkMgr context.
        Inst = this;
        // Runs ahead of super.onCreate, where Cocos2dxActivity creates mFrameLayout and calls
        // onCreateView, so this call has to stay first.
        ViewMgr.getInst().preInit();
        super.onCreate(savedInstanceState);

        SysMgr.getInst().preInit(this);

        SysMgr.getInst().init(this, new SuccessHandler() {
            @Override
            public void onSuccess() {
                Log.i(TAG, "SysMgr init onSuccess");
                // A non-root instance skips all remaining startup, so the managers below are
                // initialized only from the task's root activity.
                if (!isTaskRoot()) {
                    return;
                }
                // mFrameLayout exists here because init is only requested after super.onCreate has
                // returned.
                ViewMgr.getInst().Init(mFrameLayout);
                AdChannelMgr.getInst().Init();
                // Must follow AdChannelMgr.Init, which is where the splash ad object is created.
                AdChannelMgr.getInst().showSplashAd();
                WXSdkMgr.getInst().Init(Inst);
                SysMgr.getInst().afterInit();
                SysMgr.getInst().setAndroidReadyStamp();
            }

            // Without the config the SDK, views and ads cannot start, so the player is told and
            // the activity closes instead of waiting with uninitialized managers.
            @Override
            public void onFail(int code, String err) {
                Log.e(TAG, "SysMgr init onFail code=" + code + " err=" + err);
                Toast.makeText(Inst, "网络异常，请检查网络后重新进入游戏", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // The arguments are the red, green, blue, alpha, depth and stencil sizes: a 16-bit RGB565
        // colour buffer with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SysMgr.getInst().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SysMgr.getInst().onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both receivers get every result whatever its request code, so each also sees codes it
        // did not request.
        HbbxzyApi.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SysMgr.getInst().onResume();
        // Only the splash ad receives pause and resume; AdChannelMgr skips the call while no
        // splash exists, for example before Init.
        AdChannelMgr.getInst().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SysMgr.getInst().onPause();
        AdChannelMgr.getInst().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SysMgr.getInst().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        // SDKWrapper is notified before super.onBackPressed, which may finish the activity.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }
}
