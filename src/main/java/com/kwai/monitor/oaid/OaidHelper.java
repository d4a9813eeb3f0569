// Asks the MSA identifier service for the OAID through the app's OaidFetcher and keeps the latest answer.
package com.kwai.monitor.oaid;

import android.util.Log;

import com.kwai.monitor.core.TurboHelper;

import app.oaid.OaidFetcher;

public class OaidHelper {
    private static final String TAG = "OaidHelper";

    // The latest oaid the fetcher answered with; "" after a failure, null before any answer.
    private static volatile String sOaid;

    /**
     * Starts a new request on every call and returns the latest answer so far. The fetcher may
     * answer later on another thread, so the first call usually returns null.
     */
    public static String getOAID() {
        try {
            // A new fetcher and request on each call. Several can be in flight, and whichever
            // answers last sets sOaid.
            new OaidFetcher().requestOaid(TurboHelper.getContext(), new OaidFetcher.OaidCallback() {
                @Override
                public void onResult(boolean isSupport, String oaid, String vaid, String aaid,
                                     String code, String errMessage) {
                    if (!isSupport || oaid == null) {
                        Log.d(TAG, "oaid failed, code=" + code + ", msg=" + errMessage);
                        // Empty rather than null, so a failed answer can be told from no answer
                        // yet.
                        sOaid = "";
                    } else {
                        sOaid = oaid;
                    }
                }
            });
        } catch (Throwable t) {
            // Catches Throwable, so an error thrown while starting the request, such as a missing
            // class, is logged here instead of crashing.
            Log.w(TAG, "oaid request failed: " + t);
        }
        return sOaid;
    }
}
