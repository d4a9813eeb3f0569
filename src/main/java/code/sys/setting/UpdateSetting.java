package code.sys.setting;

import code.utils.LogUtils;

/**
 * The app's update step. No update server or protocol is named for this app, so Init checks
 * nothing; code.forceupdate.DialogHelper is there for a confirmation when one is.
 */
public class UpdateSetting {
    private static final String TAG = "UpdateSetting";

    public void Init() {
        // Only logs: no check, no network call, no dialog.
        LogUtils.i(TAG, "Init: no update source configured");
    }
}
