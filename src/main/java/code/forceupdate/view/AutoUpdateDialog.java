package code.forceupdate.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.cocos2dx.farm.R;

/**
 * The update prompt DialogHelper.Confirm shows: its message and one confirm button.
 */
public class AutoUpdateDialog extends Dialog {
    private final TextView _message;
    private final Button _confirm;

    public AutoUpdateDialog(Context context) {
        super(context, R.style.Splash);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.drawable.dialog_bg);
        // Padding is in raw pixels, not dp, so it looks smaller on denser screens.
        layout.setPadding(48, 48, 48, 48);
        _message = new TextView(context);
        _message.setTextColor(Color.rgb(51, 51, 51));
        _confirm = new Button(context);
        _confirm.setText("确定");
        layout.addView(_message);
        layout.addView(_confirm);
        setContentView(layout);
    }

    public void setMessage(CharSequence message) {
        _message.setText(message);
    }

    /**
     * Until a listener is set, the button does nothing, not even close the dialog. The listener
     * must dismiss the dialog itself.
     */
    public void setClickListener(View.OnClickListener listener) {
        _confirm.setOnClickListener(listener);
    }
}
