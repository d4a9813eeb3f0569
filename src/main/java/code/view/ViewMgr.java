/*
 * A lazily created singleton that inflates the main layout into a host FrameLayout supplied by
 * MainActivity, keeps references to its splash, banner, express and WebView areas, and shows or
 * hides an in-game WebView and a positioned button. preInit has to run before any content is set
 * on the activity window, and Init has to run before the getters return anything but null. WebView
 * changes are posted to the main looper, so showWebView and closeWebView can be called from any
 * thread.
 */
package code.view;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import code.MainActivity;
import code.utils.Utils;
import code.view.dialog.SplashDialog;

import org.cocos2dx.farm.R;

public  class ViewMgr {
    public static String TAG = "ViewMgr";
    /**
     * Bound to the main looper, so posted WebView work runs on the UI thread whichever thread
     * calls in.
     */
    private Handler m_Handler = new Handler(Looper.getMainLooper());
    public static SplashDialog mSplashDialog;
    private FrameLayout _splash_container;
    private FrameLayout _banner_container;
    private FrameLayout _express_container;
    private WebView _webview_container;
    private RelativeLayout _btnMislead;
    private LinearLayout _gameLogo;


    private static ViewMgr _inst = null;
    /**
     * The instance is created on the first call and then reused, so every caller shares the same
     * view references.
     */
    public static ViewMgr getInst() {
        if (_inst == null) {
            _inst = new ViewMgr();
        }
        return _inst;
    }

    /**
     * Android only accepts requestFeature before content is added to the window, so this must run
     * before setContentView or Init.
     */
    public void preInit() {
        MainActivity.Inst.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        MainActivity.Inst.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    public void Init(FrameLayout layout) {

        // With no host layout nothing is inflated, and every view field and getter stays null.
        if (layout == null)
        {
            return;
        }
        // The view is inflated without a parent and then attached, so it takes the host's default
        // layout params.
        View rootView = LayoutInflater.from(MainActivity.Inst).inflate(R.layout.activity_main, null);
        layout.addView(rootView);
        mSplashDialog = new SplashDialog(MainActivity.Inst);
        _splash_container = rootView.findViewById(R.id.splash_container);
        _webview_container = rootView.findViewById(R.id.webview_container);
        _banner_container = rootView.findViewById(R.id.banner_container);
        _express_container = rootView.findViewById(R.id.native_express_container);
        _btnMislead = rootView.findViewById(R.id.btn_mislead);
        _gameLogo = rootView.findViewById(R.id.ll_logo);
        View webViewButton = rootView.findViewById(R.id.imageButton);
        // The image button is the only in-layout way to hide the WebView.
        webViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewMgr.this.closeWebView();
            }
        });
        WebSettings webSettings = _webview_container.getSettings();
        webSettings.setJavaScriptEnabled(true);//允许使用js
        _webview_container.setWebViewClient(new WebViewClient());
        // The WebView starts hidden and showing a blank page until showWebView is called.
        closeWebView();
    }

    public FrameLayout getSplashContainer() {
        return _splash_container;
    }

    public FrameLayout  getBannerContainer() {return _banner_container;}

    public FrameLayout  getExpressContainer() {return _express_container;}


    public void showBtnMislead(int top, int height) {
        if (_btnMislead == null)
        {
            return;
        }
        // The top, the height converted by px2dp and a fixed 100 are summed as floats and then
        // truncated; for example, a top of 200 and a converted height of 150 give 450.
        int myHeight = (int)(top+Utils.px2dp(MainActivity.Inst,height)+100.0F);
        Log.e("express", Utils.px2dp(MainActivity.Inst,height) +": height,"+ top+": top, myHeight: "+ myHeight);
        Utils.setViewPosition(_btnMislead, myHeight);
        _btnMislead.setVisibility(View.VISIBLE);
    }

    public void hideBtnMislead() {
        if (_btnMislead == null)
        {
            return;
        }
        // INVISIBLE keeps the button's layout space, so neighbouring views do not shift.
        _btnMislead.setVisibility(View.INVISIBLE);
    }

    public LinearLayout getGameLogo() {return _gameLogo;}
    public void showWebView(String url)
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                _webview_container.setVisibility (View.VISIBLE);
                _webview_container.loadUrl(url);
            }
        });

        // This log runs right away, before the posted load.
        Log.i(TAG, url);
    }
    public void closeWebView()
    {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                _webview_container.setVisibility (View.INVISIBLE);
                // Loading about:blank drops the previous page, so reopening does not briefly show
                // old content.
                _webview_container.loadUrl("about:blank");
            }
        });
        Log.i(TAG, "blank");

    }
}
