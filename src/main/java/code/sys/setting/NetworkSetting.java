package code.sys.setting;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import code.MainActivity;
import code.utils.LogUtils;

/**
 * Whether the device has a network connection, from the connectivity service.
 */
public class NetworkSetting {
    private static final String TAG = "NetworkSetting";

    public void Init() {
        LogUtils.i(TAG, "Init isOpenNetwork: " + isOpenNetwork());
    }

    public boolean isOpenNetwork() {
        // Needs MainActivity.Inst to be set before any call.
        ConnectivityManager cm = (ConnectivityManager) MainActivity.Inst.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Only a connected network counts, not one still connecting. A missing service or a
        // missing active network gives false.
        return info != null && info.isConnected();
    }
}
