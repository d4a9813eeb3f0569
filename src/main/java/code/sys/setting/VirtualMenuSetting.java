package code.sys.setting;

import android.view.View;

import code.MainActivity;

/**
 * Hides the navigation keys over the game, at Init and again whenever the window gets focus back.
 */
public class VirtualMenuSetting {
    public void Init() {
        hideNavigation();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // The bars can come back while focus is away, for example under a dialog, so they are
            // hidden again on return.
            hideNavigation();
        }
    }

    private void hideNavigation() {
        // IMMERSIVE_STICKY hides the keys again after a swipe shows them. The LAYOUT flags keep
        // the game's layout from resizing as they come and go.
        MainActivity.Inst.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
