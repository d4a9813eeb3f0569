package code.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import code.MainActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.farm.R;

/**
 * 实名认证: asks the player's name and ID number and judges them by the ID number's own rules
 * (18 characters, a real birth date, the check digit); the listener hears pass or fail.
 */
public class RealNameDialog extends Dialog {
    private static RealNameDialog _inst;
    /**
     * One weight for each of the first 17 characters, in order.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the sum mod 11: 0 gives '1', 2 gives 'X', 10 gives '2'.
     */
    private static final String CHECK_CODES = "10X98765432";

    private final Activity _owner;
    private PassListener _passListener;

    public interface PassListener {
        void isPass(boolean pass);
    }

    public static RealNameDialog getInstance() {
        // Built again when MainActivity.Inst is a different activity, as in PermissionTipDialog.
        if (_inst == null || _inst._owner != MainActivity.Inst) {
            _inst = new RealNameDialog(MainActivity.Inst);
        }
        return _inst;
    }

    private RealNameDialog(Activity activity) {
        super(activity, R.style.Splash);
        _owner = activity;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.drawable.dialog_bg);
        layout.setPadding(48, 48, 48, 48);
        TextView title = new TextView(activity);
        title.setText("实名认证");
        title.setTextColor(Color.rgb(51, 51, 51));
        title.setTextSize(18);
        final EditText name = new EditText(activity);
        name.setHint("请输入真实姓名");
        final EditText idNumber = new EditText(activity);
        idNumber.setHint("请输入身份证号码");
        Button submit = new Button(activity);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            // The name only has to be non-empty after trimming. The ID number carries the real
            // checks.
            boolean pass = name.getText().toString().trim().length() > 0
                    && checkIdNumber(idNumber.getText().toString().trim());
            // On a fail, the dialog stays open for another try. The listener hears every submit,
            // so it may get false many times before true.
            if (pass) {
                dismiss();
            }
            if (_passListener != null) {
                _passListener.isPass(pass);
            }
        });
        layout.addView(title);
        layout.addView(name);
        layout.addView(idNumber);
        layout.addView(submit);
        setContentView(layout);
        // Neither back nor an outside touch closes it. Only a passing submit does.
        setCancelable(false);
    }

    public RealNameDialog setPassListener(PassListener listener) {
        _passListener = listener;
        return this;
    }

    /**
     * An 18-character ID number: 17 digits with a valid birth date (yyyyMMdd at 6..13, not in
     * the future), then the check character of the weighted sum mod 11.
     */
    public static boolean checkIdNumber(String id) {
        // A lower-case x is accepted at the end; it is upper-cased before the comparison below.
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing, so a day like 30 February fails instead of rolling into March.
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            // Years before 1900 fail. A birth date of today passes, since it is not after now.
            if (birth.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // All 17 are digits, since the pattern above admits a letter only at the 18th place.
            // Example: a sum of 100 gives 100 % 11 = 1, so the last character must be '0'.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
