/*
 * Tests TurboHelper's device and app report, its persisted global id and registration flag, the
 * three-day refresh rule for the global id, its OAID sources and its IMEI handling. Every test
 * goes through init with a TurboConfig whose only variables are the OAID proxy and the debug flag.
 * Results are read back through queryInfo or the preference file. Static state in TurboHelper,
 * OaidHelper and MdidSdkHelper outlives a single test, so it is reset before or after each one.
 */
package com.kwai.monitor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.QueuedWork;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.oaid.OaidFetcher;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.kwai.monitor.log.OAIDProxy;
import com.kwai.monitor.log.TurboConfig;
import com.kwai.monitor.oaid.OaidHelper;

import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import testutil.AppTest;

public class TurboHelperTest extends AppTest {
    /**
     * Preference key for the timestamp that shouldRefreshGlobalId compares against. The tests
     * overwrite it to age the stored time.
     */
    private static final String TIME_KEY = "ks_register_get_global_id_time";
    /**
     * Three days in milliseconds: 3 × 24 × 60 × 60 × 1000 = 259,200,000.
     */
    private static final long THREE_DAYS = 3L * 24 * 60 * 60 * 1000;
    private Context context;

    @Before
    public void resetTurbo() {
        // Clearing the cached preferences and the cached OAID makes the next init start over
        // instead of reusing values from an earlier test.
        ReflectionHelpers.setStaticField(TurboHelper.class, "sharedPrefs", null);
        ReflectionHelpers.setStaticField(OaidHelper.class, "sOaid", null);
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void resetOaid() {
        // One test sets a non-zero result code to make the MSA lookup fail. Restoring 0 keeps that
        // from carrying into later tests.
        MdidSdkHelper.setResultCode(0);
    }

    private void init(OAIDProxy proxy, boolean debug) {
        TurboConfig config = new TurboConfig();
        config.mContext = context;
        config.mAppId = "10001";
        config.mAppName = "农场";
        config.mChannel = "official";
        config.mOAIDProxy = proxy;
        config.mEnableDebug = debug;
        TurboHelper.init(config);
    }

    /**
     * The file the tests treat as TurboHelper's store. TIME_KEY values written here are what
     * shouldRefreshGlobalId sees.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences("ks_turbo_sdk_pref", Context.MODE_PRIVATE);
    }

    /**
     * The qualifiers w400dp-h700dp at xxhdpi (480 dpi, density 3) give the expected displayW 1200,
     * displayH 2100 and densityDpi 480. zh-rCN gives language zh and region CN.
     */
    @Test
    @Config(qualifiers = "zh-rCN-w400dp-h700dp-xxhdpi")
    public void queryInfoAnswersFromThisDeviceAndApp() {
        TimeZone zone = TimeZone.getDefault();
        // Asia/Shanghai is UTC+8, which queryInfo reports as timezone 8. The default zone is
        // restored in finally so later tests keep their own.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                            0, true, NetworkInfo.State.CONNECTED));
            ShadowBuild.setModel("Mi 11");
            ShadowBuild.setBrand("Xiaomi");
            ShadowBuild.setManufacturer("Xiaomi Inc");
            // This property is what makes the expected rom value "MIUI V125".
            ShadowSystemProperties.override("ro.miui.ui.version.name", "V125");
            installPackage("com.user.app", 0);
            // The system-flagged package must be left out of appList, while the user package and
            // the app itself must be in it.
            installPackage("com.system.app", ApplicationInfo.FLAG_SYSTEM);
            init(null, false);

            long before = System.currentTimeMillis();
            long timestamp = (Long) TurboHelper.queryInfo("eventTimestamp");
            assertTrue(timestamp >= before && timestamp <= System.currentTimeMillis());
            String[] keys = {"appId", "appName", "appChannel", "timezone", "osType", "osVersion", "sdkVersion",
                    "sdkVersionName", "globalId", "netType", "deviceModel", "deviceBrand", "deviceManufacturer", "rom",
                    "cpuAbi", "packageName", "androidId", "displayW", "displayH", "densityDpi", "language", "region"};
            // globalId is expected empty because none has been set yet, and netType is WIFI
            // because of the active network set above.
            Object[] expected = {"10001", "农场", "official", 8, "Android", Build.VERSION.RELEASE, 1, "1.0.4", "", "WIFI",
                    "Mi 11", "Xiaomi", "Xiaomi Inc", "MIUI V125", Build.CPU_ABI, "org.cocos2dx.farm", "a1b2c3d4", 1200,
                    2100, 480, "zh", "CN"};
            for (int i = 0; i < keys.length; i++) {
                assertEquals(keys[i], expected[i], TurboHelper.queryInfo(keys[i]));
            }
            // mac and clientIp may each be empty. Otherwise mac must be six lowercase hex pairs
            // joined by colons, and clientIp four numbers joined by dots.
            assertTrue(((String) TurboHelper.queryInfo("mac")).matches("|([0-9a-f]{2}:){5}[0-9a-f]{2}"));
            assertTrue(((String) TurboHelper.queryInfo("clientIp")).matches("|\\d+\\.\\d+\\.\\d+\\.\\d+"));
            List<?> apps = (List<?>) TurboHelper.queryInfo("appList");
            assertTrue(apps.contains("org.cocos2dx.farm") && apps.contains("com.user.app"));
            assertFalse(apps.contains("com.system.app"));
            // An unknown key yields null rather than an error.
            assertNull(TurboHelper.queryInfo("nope"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private void installPackage(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void globalIdAndRegistrationAreKeptAcrossANewStart() throws Exception {
        init(null, false);
        assertFalse(TurboHelper.isRegisterSuccess());
        TurboHelper.setGlobalId("g-1");
        TurboHelper.setRegisterSuccess();
        // Flushes any queued SharedPreferences writes to disk. Clearing ContextImpl's cache and
        // TurboHelper's field then forces the second init to read the file again, as a new process
        // would.
        QueuedWork.waitToFinish();
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        ReflectionHelpers.setStaticField(TurboHelper.class, "sharedPrefs", null);
        init(null, false);
        assertEquals("g-1", TurboHelper.queryInfo("globalId"));
        assertTrue(TurboHelper.isRegisterSuccess());
    }

    @Test
    public void shouldRefreshGlobalIdOnceThreeDaysHavePassed() {
        init(null, false);
        long before = System.currentTimeMillis();
        // With no stored time, the first check returns false and stores the current time.
        assertFalse(TurboHelper.shouldRefreshGlobalId());
        assertTrue(prefs().getLong(TIME_KEY, 0) >= before);
        prefs().edit().putLong(TIME_KEY, before - THREE_DAYS - 60000).commit();
        // An age of three days plus a minute triggers a refresh and resets the stored time to now,
        // so the next check is false again.
        assertTrue(TurboHelper.shouldRefreshGlobalId());
        assertTrue(prefs().getLong(TIME_KEY, 0) >= before);
        assertFalse(TurboHelper.shouldRefreshGlobalId());

        prefs().edit().putLong(TIME_KEY, 1000).commit();
        // Once a global id is set, even a very old stored time gives false, and the time is left
        // at 1000.
        TurboHelper.setGlobalId("g-1");
        assertFalse(TurboHelper.shouldRefreshGlobalId());
        assertEquals(1000, prefs().getLong(TIME_KEY, 0));
    }

    @Test
    public void threeDayBoundary() {
        init(null, false);
        // A time one minute short of three days old gives false and is not rewritten. A time
        // stored as exactly THREE_DAYS ago, slightly more by the moment of the check, gives true.
        long almost = System.currentTimeMillis() - THREE_DAYS + 60000;
        prefs().edit().putLong(TIME_KEY, almost).commit();
        assertFalse(TurboHelper.shouldRefreshGlobalId());
        assertEquals(almost, prefs().getLong(TIME_KEY, 0));
        prefs().edit().putLong(TIME_KEY, System.currentTimeMillis() - THREE_DAYS).commit();
        assertTrue(TurboHelper.shouldRefreshGlobalId());
    }

    @Test
    public void oaidComesFromTheMsaService() {
        // With the default result code the MSA fetch succeeds, and its OAID wins over the proxy's
        // value.
        init(() -> "proxy-oaid", false);
        String[] msa = new String[1];
        new OaidFetcher().requestOaid(context, (isSupport, oaid, vaid, aaid, code, errMessage) -> msa[0] = oaid);
        assertFalse(msa[0].isEmpty());
        assertEquals(msa[0], TurboHelper.queryInfo("oaid"));
    }

    @Test
    public void oaidFallsBackToTheProxyThenToEmpty() {
        // A non-zero result code makes the MSA fetch fail, so the proxy's value is used. A proxy
        // returning null, or no proxy at all, gives an empty string.
        MdidSdkHelper.setResultCode(1008612);
        init(() -> "proxy-oaid", false);
        assertEquals("proxy-oaid", TurboHelper.queryInfo("oaid"));
        init(() -> null, false);
        assertEquals("", TurboHelper.queryInfo("oaid"));
        init(null, false);
        assertEquals("", TurboHelper.queryInfo("oaid"));
    }

    @Test
    public void imeiIsGivenHashedAndLoggedRawOnlyInDebug() {
        init(null, false);
        // Without READ_PHONE_STATE the IMEI is reported as empty.
        assertEquals("", TurboHelper.queryInfo("imei"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setImei("861234567890123");
        // With the permission, the IMEI is returned as a fixed 32-character hex digest in both
        // modes. The raw value appears in the KS_LOG log only once debug is on.
        assertEquals("ee7312e93d57adefe4b880dcf13ab6b5", TurboHelper.queryInfo("imei"));
        assertFalse(logged("861234567890123"));
        init(null, true);
        assertEquals("ee7312e93d57adefe4b880dcf13ab6b5", TurboHelper.queryInfo("imei"));
        assertTrue(logged("imei:861234567890123"));
    }

    private static boolean logged(String text) {
        // Searches every message logged under tag KS_LOG so far in this test for the given text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("KS_LOG")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
