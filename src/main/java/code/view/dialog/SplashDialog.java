package code.view.dialog;

import android.app.Dialog;
import android.content.Context;

import org.cocos2dx.farm.R;

/**
 * A full-window dialog on the Splash style, for a cover shown over the game.
 */
public class SplashDialog extends Dialog {
    public SplashDialog(Context context) {
        // The caller sets the content; this class only applies the Splash style.
        super(context, R.style.Splash);
    }
}
