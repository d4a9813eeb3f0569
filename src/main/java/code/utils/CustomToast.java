package code.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast with a title over its message; the caller re-shows it to keep it up and hides it.
 */
public class CustomToast {
    private static Toast sToast;

    public static void showToast(Context context, String message, String title) {
        // Only one toast is kept. The previous one is cancelled first, so repeated calls replace
        // it rather than queue behind it.
        hideToast(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.argb(220, 33, 33, 33));
        layout.setPadding(32, 24, 32, 24);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        layout.addView(titleView);
        layout.addView(messageView);

        // Built on the application context, so the toast holds no reference to the caller's
        // activity.
        sToast = new Toast(context.getApplicationContext());
        sToast.setView(layout);
        // LENGTH_LONG is the longest a single toast stays, so keeping it up longer takes another
        // call.
        sToast.setDuration(Toast.LENGTH_LONG);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }

    public static void hideToast(Context context) {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
