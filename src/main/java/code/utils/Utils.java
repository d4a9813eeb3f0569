package code.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import code.MainActivity;

/**
 * Small helpers: values kept in the app's preferences, dp and px, view placement.
 */
public class Utils {
    private static SharedPreferences prefs() {
        // One preferences file named after the package. It needs MainActivity.Inst to be set.
        return MainActivity.Inst.getSharedPreferences(MainActivity.Inst.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getData(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void saveData(String key, String value) {
        // apply writes to disk in the background, and a getData right after still sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }

    public static float px2dp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    private static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5, which is 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Places the view at topDp from its parent's top, through its top margin.
     */
    public static void setViewPosition(View view, int topDp) {
        // Throws unless the view already has layout params that extend MarginLayoutParams, which
        // depends on its parent.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = dp2px(view.getContext(), topDp);
        view.setLayoutParams(params);
    }

    public static void removeSelf(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
