// The Kwai monitor helper's debug log: writes to logcat only when debug is on.
package com.kwai.monitor.utils;

import android.util.Log;

public class Logger {
    private static String sTag = "KS_LOG";
    private static String sVersion = "";
    private static boolean sDebug;

    /**
     * writeToFile is accepted for the caller's sake and ignored: nothing is written to a file.
     */
    public static void init(String tag, String version, boolean debug, boolean writeToFile) {
        sTag = tag;
        sVersion = version;
        // Until init runs, sDebug is false and debug logs nothing.
        sDebug = debug;
    }

    public static void debug(String subTag, String msg) {
        if (sDebug) {
            // Logged as "[version][subTag] msg" under the tag given to init.
            Log.d(sTag, "[" + sVersion + "][" + subTag + "] " + msg);
        }
    }
}
