// Stand-in for the MSA OAID device service SDK, which is not served: plain local behaviour so the app's OAID code runs.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    private static final String TAG = "MdidSdkHelper(stand-in)";
    private static final int RESULT_DELAY = 1008614; // result comes through the callback

    // One set of identifiers per process.
    private static final String OAID = UUID.randomUUID().toString();
    private static final String VAID = UUID.randomUUID().toString();
    private static final String AAID = UUID.randomUUID().toString();

    private static volatile int sResultCode = 0;

    private static final IdSupplier SUPPLIER = new IdSupplier() {
        @Override
        public String getOAID() {
            return OAID;
        }

        @Override
        public String getVAID() {
            return VAID;
        }

        @Override
        public String getAAID() {
            return AAID;
        }

        @Override
        public boolean isSupported() {
            return true;
        }
    };

    /**
     * Test switch; only a test's own call sets it. A failure code (1008611, 1008612, 1008613,
     * 1008615) makes InitSdk return it without calling the listener; 0 restores normal.
     */
    public static void setResultCode(int code) {
        sResultCode = code;
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        int code = sResultCode;
        if (code == 1008611 || code == 1008612 || code == 1008613 || code == 1008615) {
            Log.i(TAG, "InitSdk returns failure code " + code);
            return code;
        }
        if (listener != null) {
            listener.OnSupport(true, SUPPLIER);
        }
        return RESULT_DELAY;
    }
}
