package code.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import code.MainActivity;

import org.cocos2dx.farm.R;

/**
 * Tells the player why permissions are asked, while the system asks them.
 */
public class PermissionTipDialog extends Dialog {
    private static PermissionTipDialog _inst;
    private final Activity _owner;

    public static PermissionTipDialog getInstance() {
        // Built again when MainActivity.Inst is a different activity, so the dialog never shows on
        // a window of an earlier activity.
        if (_inst == null || _inst._owner != MainActivity.Inst) {
            _inst = new PermissionTipDialog(MainActivity.Inst);
        }
        return _inst;
    }

    private PermissionTipDialog(Activity activity) {
        super(activity, R.style.Splash);
        _owner = activity;
        TextView tip = new TextView(activity);
        tip.setBackgroundResource(R.drawable.dialog_bg);
        tip.setPadding(48, 48, 48, 48);
        tip.setTextColor(Color.rgb(51, 51, 51));
        tip.setText("权限申请说明\n电话权限：用于识别设备，保障账号和游戏数据的安全。\n您可以拒绝，拒绝后不影响进入游戏。");
        setContentView(tip);
        // Touching outside does not close it. The back key still does, as the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
    }
}
