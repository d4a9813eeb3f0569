package code.sys.setting;

import android.content.pm.PackageManager;

import code.utils.LogUtils;

/**
 * Logs the runtime permissions' answers that MainActivity hands on.
 */
public class PermissionsSetting {
    private static final String TAG = "PermissionsSetting";

    public void Init() {
        LogUtils.i(TAG, "Init");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Bounded by both arrays, so unequal lengths skip the extras rather than throw. It only
        // logs and grants or asks nothing.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            LogUtils.i(TAG, "requestCode " + requestCode + ": " + permissions[i] + " "
                    + (grantResults[i] == PackageManager.PERMISSION_GRANTED ? "granted" : "denied"));
        }
    }
}
