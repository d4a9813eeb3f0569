// The Kwai monitor helper's device questions; also serves the report SDK's reports.
package com.kwai.monitor.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

public class DeviceInfoUtil {
    private static final String TAG = "DeviceInfoUtil";

    /**
     * "" when the id is missing or unreadable (for example without READ_PHONE_STATE).
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Throws without READ_PHONE_STATE, and for ordinary apps on Android 10 and later.
            // Catching Throwable also covers the method missing below API 26.
            String imei = tm.getImei();
            return imei == null ? "" : imei;
        } catch (Throwable t) {
            Log.d(TAG, "getImei failed: " + t);
            return "";
        }
    }

    public static String getMeid(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Same limits as getImei: API 26, the permission, and Android 10 and later.
            String meid = tm.getMeid();
            return meid == null ? "" : meid;
        } catch (Throwable t) {
            Log.d(TAG, "getMeid failed: " + t);
            return "";
        }
    }

    /**
     * The wlan0 hardware address as "aa:bb:cc:dd:ee:ff"; "" when there is none.
     */
    public static String getMac(Context context) {
        try {
            // Only the interface named wlan0 is read. A device that names its Wi-Fi interface
            // otherwise gives "".
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address == null || address.length == 0) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : address) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // & 0xff turns the signed byte into 0..255, so byte 0xAB prints as "ab" and not as
                // a negative number.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Throwable t) {
            Log.d(TAG, "getMac failed: " + t);
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The first non-loopback IPv4 address of the network interfaces; "" when there is none.
     */
    public static String getClientIp() {
        try {
            // Interfaces come in system order and the first match wins, whichever network it
            // belongs to. IPv6 addresses are skipped.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Throwable t) {
            Log.d(TAG, "getClientIp failed: " + t);
        }
        return "";
    }

    /**
     * The default time zone's raw offset in whole hours (daylight saving not included).
     */
    public static int getTimezone() {
        // Integer division truncates toward zero: UTC+5:30 gives 5, and UTC-3:30 gives -3.
        return TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Package names of the installed apps that are not system apps.
     */
    public static List<String> getAppList(Context context) {
        List<String> names = new ArrayList<>();
        // Flag 0 asks for no extra package data. From Android 11 on, the list holds only the
        // packages this app is allowed to see.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                names.add(info.packageName);
            }
        }
        return names;
    }
}
