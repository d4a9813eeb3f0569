/*
 * Gathers app, device, locale, network and identifier values for reporting, and keeps a small
 * persisted state in private shared preferences. init copies settings from a TurboConfig into
 * static fields. Every later lookup reads those fields or the stored application context, so init
 * must run before queryInfo or any preference method. queryInfo maps a string key to one of the
 * private getters and returns boxed numbers or strings. The global id and a registration flag live
 * in one preferences file, and shouldRefreshGlobalId throttles refetching of a missing id.
 */
package com.kwai.monitor.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.kwai.monitor.oaid.OaidHelper;
import com.kwai.monitor.utils.DeviceInfoUtil;
import com.kwai.monitor.utils.HashUtil;
import com.kwai.monitor.utils.Logger;
import com.kwai.monitor.utils.NetworkUtil;
import com.kwai.monitor.utils.OsInfoUtil;
import com.kwai.monitor.log.OAIDProxy;
import com.kwai.monitor.log.TurboConfig;

import java.util.Locale;

public class TurboHelper {

    /**
     * Opened lazily by whichever preference method runs first, then reused; all of them read and
     * write the same file.
     */
    private static SharedPreferences sharedPrefs;

    private static Context appContext;
    private static String mAppId;
    private static String mAppName;
    private static String mChannel;
    private static OAIDProxy mOAIDProxy;

    public static void init(TurboConfig config) {
        // Keeps the application context rather than the passed one, so the stored reference does
        // not hold on to a short-lived context such as an Activity. Calling init again overwrites
        // every field.
        appContext = config.mContext.getApplicationContext();
        mAppId = config.mAppId;
        mAppName = config.mAppName;
        mChannel = config.mChannel;
        mOAIDProxy = config.mOAIDProxy;

        Logger.init("KS_LOG", "1.0.4", config.mEnableDebug, false);
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Unknown keys fall through to null, and a null key throws NullPointerException because a
     * switch on String calls hashCode. Numbers come back autoboxed, e.g. Integer for timezone and
     * Long for eventTimestamp, so callers must cast to the matching wrapper.
     */
    public static Object queryInfo(String key) {
        switch (key) {
            case "appId":
                return getAppId();
            case "appName":
                return getAppName();
            case "appChannel":
                return getChannel();
            case "eventTimestamp":
                return getEventTimestamp();
            case "timezone":
                return getTimezone();
            case "osType":
                return getOsType();
            case "osVersion":
                return getOsVersion();
            case "sdkVersion":
                return getSdkVersion();
            case "sdkVersionName":
                return getSdkVersionName();
            case "globalId":
                return getGlobalId();
            case "netType":
                return getNetType();
            case "mac":
                return getMac();
            case "deviceModel":
                return getDeviceModel();
            case "deviceBrand":
                return getDeviceBrand();
            case "deviceManufacturer":
                return getDeviceManufacturer();
            case "rom":
                return getRom();
            case "cpuAbi":
                return getCpuAbi();
            case "clientIp":
                return getClientIp();
            case "packageName":
                return getPackageName();
            case "imei":
                return getImei();
            case "oaid":
                return getOAID();
            case "androidId":
                return getAndroidId();
            case "displayW":
                return getDisplayW();
            case "displayH":
                return getDisplayH();
            case "densityDpi":
                return getDensityDpi();
            case "language":
                return getLanguage();
            case "region":
                return getRegion();
            // This key is answered straight from DeviceInfoUtil rather than through a private
            // getter.
            case "appList":
                return DeviceInfoUtil.getAppList(getContext());
        }
        return null;
    }


    private static String getMac() {
        return DeviceInfoUtil.getMac(getContext());
    }

    private static String getClientIp() {
        return DeviceInfoUtil.getClientIp();
    }

    private static int getSdkVersion() {
        return 1;
    }

    private static String getSdkVersionName() {
        return "1.0.4";
    }

    private static String getAndroidId() {
        return DeviceInfoUtil.getAndroidId(getContext());
    }

    private static int getTimezone() {
        return DeviceInfoUtil.getTimezone() ;
    }

    private static int getDisplayW() {
        return DeviceInfoUtil.getDisplayWidth(getContext());
    }

    private static int getDisplayH() {
        return DeviceInfoUtil.getDisplayHeight(getContext());
    }

    private static int getDensityDpi() {
        return DeviceInfoUtil.getDensityDpi(getContext());
    }

    private static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    private static String getRegion() {
        return Locale.getDefault().getCountry();
    }

    private static String getPackageName() {
        return getContext().getPackageName();
    }

    private static String getOsType() {
        return "Android";
    }

    private static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    private static String getDeviceModel() {
        return Build.MODEL;
    }

    private static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取设备制造商
     *
     * @return 设备制造商
     */
    private static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    private static String getCpuAbi() {
        return Build.CPU_ABI;
    }

    private static String getRom() {
        // Joins the two OsInfoUtil values with one space, e.g. name X and version 12 give "X 12".
        return OsInfoUtil.getName() + " " + OsInfoUtil.getVersion();
    }

    private static String getAppId() {
        return mAppId;
    }

    private static String getAppName() {
        return mAppName;
    }

    private static String getChannel() {
        return mChannel;
    }

    private static long getEventTimestamp() {
        return System.currentTimeMillis();
    }

    private static String getNetType() {
        return NetworkUtil.getNetType(getContext());
    }

    private static String getGlobalId() {
        if (sharedPrefs == null) {
            sharedPrefs = getContext().getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }
        // Returns an empty string when no id is stored, which shouldRefreshGlobalId treats as
        // missing.
        return sharedPrefs.getString("ks_global_id", "");
    }

    public static void setGlobalId(String gid) {
        if (sharedPrefs == null) {
            sharedPrefs = getContext().getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }
        // apply writes to disk asynchronously, but the new value is visible to getGlobalId in
        // memory right away.
        sharedPrefs.edit().putString("ks_global_id", gid).apply();
    }

    public static void setRegisterSuccess() {
        if (sharedPrefs == null) {
            sharedPrefs = getContext().getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }
        sharedPrefs.edit().putBoolean("ks_register_success", true).apply();
    }

    public static boolean isRegisterSuccess() {
        if (sharedPrefs == null) {
            sharedPrefs = getContext().getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }
        return sharedPrefs.getBoolean("ks_register_success", false);
    }

    /**
     * The timer runs only while no global id is stored. The first call with an empty id records
     * the current time and returns false. Later calls return true once at least three days have
     * passed, and then restart the window. Example: with the time recorded at T, a call at T plus
     * 2 days returns false. A call at T plus 3 days returns true and stores that time, so the next
     * true needs another three days.
     */
    public static boolean shouldRefreshGlobalId() {
        String storedGid = getGlobalId();
        if (!TextUtils.isEmpty(storedGid)) {
            return false;
        }

        if (sharedPrefs == null) {
            sharedPrefs = getContext().getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
        }

        long lastGetGidTime = sharedPrefs.getLong("ks_register_get_global_id_time", 0);
        long now = System.currentTimeMillis();
        // Zero is the default for a missing key, so it marks that no time has been recorded yet.
        if (lastGetGidTime == 0) {
            sharedPrefs.edit().putLong("ks_register_get_global_id_time", now).apply();
            return false;
        } else {
            // The product is 259,200,000 ms, which fits in int, so the multiplication does not
            // overflow before the comparison widens it to long.
            if (now - lastGetGidTime >= 3 * 24 * 60 * 60 * 1000) {
                sharedPrefs.edit().putLong("ks_register_get_global_id_time", now).apply();
                return true;
            } else {
                return false;
            }
        }
    }

    private static String getImei() {
        String rawImei = DeviceInfoUtil.getImei(getContext());
        Logger.debug("TurboHelper", "imei:" + rawImei);
        // The raw value only goes to the debug log; callers receive the HashUtil.hash result.
        return HashUtil.hash(rawImei);
    }

    private static String getOAID() {
        String oaid = OaidHelper.getOAID();
        // The proxy is consulted only when OaidHelper yields null or empty; without a proxy, that
        // value is returned unchanged.
        if (TextUtils.isEmpty(oaid) && mOAIDProxy != null) {
            oaid = mOAIDProxy.getOAID();
            Logger.debug("TurboHelper", "getOAID by OAIDProxy: " + oaid);
            if (TextUtils.isEmpty(oaid)) {
                // Turns a null answer from the proxy into an empty string.
                oaid = "";
            }
        }
        Logger.debug("TurboHelper", "oaid:" + oaid);
        return oaid;
    }
}
