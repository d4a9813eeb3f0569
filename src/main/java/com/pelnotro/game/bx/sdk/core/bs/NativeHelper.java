/*
 * Keeps the SDK's process-wide state in static fields and serves it to HbbxzyApi. init stores the
 * activity and app id, starts AppInfo and an OAID lookup, then posts the init listener to the main
 * thread. Permissions take two steps: requestPermissions either answers at once or stores the
 * listener and asks the system, and the host must forward onRequestPermissionsResult here to
 * deliver the answer. Permission checks and the request use the activity stored by init, so init
 * comes first. Device ids come from the stored OAID or from a name-based UUID.
 */
package com.pelnotro.game.bx.sdk.core.bs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.adinfo.OaidCallback;
import app.oaid.OaidFetcher;

import com.gamesdk.ad.stat.tracker.core.util.AppInfo;
import com.pelnotro.game.bx.sdk.api.HbbxzyApi;
import com.pelnotro.game.bx.sdk.api.OnInitListener;
import com.pelnotro.game.bx.sdk.api.OnPermissionListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The SDK's core behind HbbxzyApi: init, the runtime permissions, the device's ids.
 */
public class NativeHelper {
    private static final String TAG = "NativeHelper";
    public static final int PERMISSION_REQUEST_CODE = 10086;
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private static Activity sActivity;
    private static String sAppId = "";
    /**
     * Volatile so that a value written inside the OAID callback is seen by getMsaOaid on any
     * thread; it stays "" until a non-empty OAID arrives.
     */
    private static volatile String sMsaOaid = "";
    private static boolean sOpenPermissions = true;
    private static OnPermissionListener sPermissionListener;

    /**
     * Keeps the app id and context, asks the device's OAID, then answers on the main thread.
     */
    public static void init(Activity activity, String appId, final OnInitListener listener, Object extra) {
        sActivity = activity;
        sAppId = appId;
        AppInfo.init(activity);
        // The result is only logged here, because getOaid itself stores a non-empty OAID in
        // sMsaOaid; the init listener is posted without waiting for this callback.
        getOaid(activity, oaid -> Log.i(TAG, "msa oaid: " + oaid));
        sMainHandler.post(() -> {
            if (listener != null) {
                listener.complete();
            }
        });
    }

    /**
     * Asks what is not granted yet, unless the open-permissions status is off;
     * then the answer comes through onRequestPermissionsResult.
     */
    public static void requestPermissions(OnPermissionListener listener) {
        // When the status is off, or nothing is missing, the listener answers at once with the
        // current grant state, so with the status off and the permission missing it gets false
        // without any prompt.
        if (!sOpenPermissions || allGranted()) {
            listener.complete(allGranted());
            return;
        }
        // The listener is kept until the system's result arrives; a second call before then
        // replaces it, and only the newer one is answered.
        sPermissionListener = listener;
        ActivityCompat.requestPermissions(sActivity, PERMISSIONS, PERMISSION_REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, as are results with no pending listener,
        // such as a second delivery after the listener was cleared.
        if (requestCode != PERMISSION_REQUEST_CODE || sPermissionListener == null) {
            return;
        }
        // An empty grantResults, as for a cancelled request, starts and stays false; otherwise
        // each result is ANDed in, e.g. [GRANTED] gives true and [GRANTED, DENIED] gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // The field is cleared before the call so each request is answered once, and a request
        // made from inside complete() can store a fresh listener.
        OnPermissionListener listener = sPermissionListener;
        sPermissionListener = null;
        listener.complete(granted);
    }

    private static boolean allGranted() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(sActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void setOpenPermissionsStatus(boolean openPermissionsStatus) {
        sOpenPermissions = openPermissionsStatus;
    }

    public static String getMsaOaid() {
        return sMsaOaid;
    }

    /**
     * The local UUID: the same source gives the same id.
     */
    public static String uuidFromSource(String uuidSource) {
        // nameUUIDFromBytes builds a version-3 UUID from the UTF-8 bytes, so one source string
        // always yields the same id, across runs and devices.
        return UUID.nameUUIDFromBytes(uuidSource.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static String getAppId() {
        return sAppId;
    }

    public static String getUserId() {
        return HbbxzyApi.getInstance().mUserId;
    }

    /**
     * The device's OAID from the MSA service, or "" when it gives none.
     */
    public static void getOaid(Context context, final OaidCallback callback) {
        new OaidFetcher().requestOaid(context, (isSupport, oaid, vaid, aaid, code, errMessage) -> {
            // Only a non-empty OAID overwrites the stored one, so a later empty answer keeps the
            // earlier value; the callback still gets the raw answer.
            if (!oaid.isEmpty()) {
                sMsaOaid = oaid;
            }
            callback.onResult(oaid);
        });
    }

    /**
     * The default device id is the name-based UUID of AppInfo's source string, so it is as stable
     * as that source.
     */
    public static String getDefaultDeviceId() {
        return uuidFromSource(AppInfo.getUuidSource());
    }
}
