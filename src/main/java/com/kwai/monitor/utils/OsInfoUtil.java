// The ROM's name and version, read from vendor system properties.
package com.kwai.monitor.utils;

import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

public class OsInfoUtil {
    private static final String TAG = "OsInfoUtil";

    // Checked in order: system property -> ROM name.
    private static final String[][] ROMS = {
            {"ro.miui.ui.version.name", "MIUI"},
            {"ro.build.version.emui", "EMUI"},
            {"ro.build.version.opporom", "ColorOS"},
            {"ro.vivo.os.version", "Funtouch"},
    };

    /**
     * Rows are tried in array order and the first non-empty property wins, so a device that sets
     * several keys gets the earliest row's name.
     */
    public static String getName() {
        for (String[] rom : ROMS) {
            if (!getProp(rom[0]).isEmpty()) {
                return rom[1];
            }
        }
        return "Android";
    }

    /**
     * Makes the same scan as getName but returns the property's own value, so name and version
     * always come from the same row.
     */
    public static String getVersion() {
        for (String[] rom : ROMS) {
            String value = getProp(rom[0]);
            if (!value.isEmpty()) {
                return value;
            }
        }
        return Build.VERSION.RELEASE;
    }

    // android.os.SystemProperties.get(key) through reflection; "" on any failure.
    private static String getProp(String key) {
        // The class is looked up by name and its static get is called with a null receiver, since
        // SystemProperties is not public API.
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            // A null result becomes "" so callers can test isEmpty without a null check.
            return value == null ? "" : value.toString();
        } catch (Throwable t) {
            Log.d(TAG, "read " + key + " failed: " + t);
            return "";
        }
    }
}
