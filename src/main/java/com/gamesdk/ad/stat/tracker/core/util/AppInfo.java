// The report SDK's app facts: the application context, channel, version and a stable device string.
package com.gamesdk.ad.stat.tracker.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.kwai.monitor.utils.DeviceInfoUtil;

import app.config.SdkConfig;

public class AppInfo {
    private static final String TAG = "AppInfo";

    private static Context sContext;

    public static void init(Context context) {
        // Keeps the application context, never an activity. The methods that read sContext need
        // init first, or they throw.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The manifest meta-data value named "channel"; "" when absent or unreadable.
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get("channel");
            // Meta-data numbers come back as Integer or Float, so String.valueOf turns any value
            // into text.
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            Log.w(TAG, "getChannel failed: " + e);
            return "";
        }
    }

    public static String getVersion() {
        return SdkConfig.versionName;
    }

    public static String getUuidSource() {
        // Joined with '|'. The string stays stable only while the Android ID, maker, model and
        // package stay the same, and a factory reset changes the Android ID.
        return DeviceInfoUtil.getAndroidId(sContext) + "|" + Build.MANUFACTURER + "|" + Build.MODEL
                + "|" + sContext.getPackageName();
    }
}
