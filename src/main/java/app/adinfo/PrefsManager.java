/*
 * Keeps the SDK's persistent state in one private SharedPreferences file: numeric progress states,
 * the account creation time, per-sign activity strings, a running total of today's online time, a
 * JSON map of ad records and a pipe-separated package list. Everything goes through the getValue
 * and putValue helpers, which pick the typed SharedPreferences call from the runtime type of the
 * default or value. A single shared instance comes from getInstance, whose constructor runs init
 * before any read or write. All writes share the one editor that init creates.
 */
package app.adinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import com.gamesdk.ad.stat.tracker.core.util.AppInfo;
import ads.sdk.core.internal.lib.app.common.JsonUtil;

/**
 * AppInfo.getContext() must already return a usable Context when the first instance is built,
 * because init uses it at once.
 */
public class PrefsManager {

    public static final int STATE_NONE = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_FINISHED = 3;
    /**
     * A value of 400 in the transform-active or next-day-retention state makes isActiveOrRetained
     * return true.
     */
    public static final int STATE_DONE = 400;
    public static final int STATE_OK = 200;

    public static final int WATCH_STATE_NONE = 0;
    public static final int WATCH_STATE_DONE = 400;
    public static final int WATCH_STATE_OK = 200;

    public static final int RETENTION_STATE_DONE = 400;

    public static final String LOG_TAG = "SPManager";
    public static final String DEFAULT_PREFS_NAME = "zjx_hbbxsdknative_default_name";

    /**
     * Both fields stay null until init runs, and init replaces them both. The null checks in the
     * helpers make reads return null or false and writes do nothing before that.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * Opens the default file, because init treats a null name as "use DEFAULT_PREFS_NAME".
     */
    public PrefsManager() {
        init(null);
    }

    /**
     * The enum constant is built the first time the holder is touched. The JVM's class
     * initialisation makes that single construction thread-safe without explicit locking.
     */
    public enum PrefsHolder {
        INSTANCE;
        public PrefsManager prefsManager;

        PrefsHolder() {
            prefsManager = new PrefsManager();
        }

        public PrefsManager getPrefsManager() {
            return prefsManager;
        }
    }

    public static PrefsManager getInstance() {
        return PrefsHolder.INSTANCE.getPrefsManager();
    }

    public void clearAll() {
        editor.clear();
        editor.commit();
    }

    public void saveNextDayRetentionState(int state) {
        putValue("HBBXSDKNextDayRetentionState", state);
    }

    /**
     * Subtracts a fixed 86400 seconds from today's local midnight, so the result is the key that
     * updateDailyRecord wrote the day before.
     */
    private long getYesterdayZeroTimestamp() {
        long times = getTodayZeroTimestamp() - 3600 * 24;
        Log.i(LOG_TAG, "online---YDZeroClockTimes=" + times);
        return times;
    }

    /**
     * Works in seconds. Adding the zone offset turns UTC seconds into local seconds, and the
     * remainder modulo 86400 is the time elapsed since local midnight. For example, with now =
     * 100000 and offset +28800, (128800 % 86400) = 42400, so the method returns 57600, which is
     * local midnight.
     */
    private long getTodayZeroTimestamp() {
        // 获取当前时间戳(s)
        long currentTimestamp = System.currentTimeMillis() / 1000;
        // 计算今天0:00:00的timestamp
        long zeroTimestamp = currentTimestamp - ((currentTimestamp + TimeZone.getDefault().getOffset(currentTimestamp * 1000)/1000) % 86400);
        Log.i(LOG_TAG, "online---zeroTimestamp=" + zeroTimestamp);
        return zeroTimestamp;
    }

    /**
     * Adds the given amount to the total stored under today's midnight timestamp, written as a
     * decimal string key. The argument is only summed, so its unit is the caller's choice.
     */
    public void updateDailyRecord(long milliseconds) {
        long curZeroTimestamp = getTodayZeroTimestamp();
        long preZeroTimestamp = getYesterdayZeroTimestamp();
        String curKey = "" + curZeroTimestamp;
        String preKey = "" + preZeroTimestamp;
        // If today has no key yet, the total starts from 0L, so the first call of a day starts a
        // fresh count.
        long value = getTodayRecord();
        value += milliseconds;
        putValue(curKey, value);
        // Only the key for the previous midnight is removed. Keys from earlier days are not
        // touched here.
        if (hasKey(preKey)) {
            removeKey(preKey);
        }
    }

    public long getTodayRecord() {
        String curKey = "" + getTodayZeroTimestamp();
        return (long)getValue(curKey, 0L);
    }

    public int getTransformActiveState() {
        return (int)getValue("HBBXSDKTransformActiveState", 0);
    }

    public void saveTransformActiveState(int state) {
        Log.i(LOG_TAG, "putTransformActiveState state=" + state);
        putValue("HBBXSDKTransformActiveState", state);
    }

    public int getNextDayRetentionState() {
        return (int)getValue("HBBXSDKNextDayRetentionState", 0);
    }

    public void saveAccountCreateTime(long time) {
        putValue("HBBXSDKAccountCreateTime", time);
    }

    public long getAccountCreateTime() {
        return (long)getValue("HBBXSDKAccountCreateTime", 0L);
    }

    public void saveAppActiveStatus(String sign, String status) {
        String key = "HBBXSDKAPPACTIVESTATUS" + sign;
        putValue(key, status);
    }

    public String getAppActiveStatus(String sign) {
        return getValue("HBBXSDKAPPACTIVESTATUS" + sign, "").toString();
    }

    public int getWatchVideoState() {
        return (int)getValue("HBBXSDKTransformWatchVideoState", 0);
    }

    public void saveWatchVideoState(int state) {
        Log.i(LOG_TAG, "putTransformWatchVideoState state=" + state);
        putValue("HBBXSDKTransformWatchVideoState", state);
    }

    /**
     * True when either state holds the value 400 (STATE_DONE). Unset states read as 0.
     */
    public boolean isActiveOrRetained() {
        return (getTransformActiveState() == STATE_DONE)
                || (getNextDayRetentionState() == STATE_DONE);
    }

    public boolean isWatchVideoDone() {
        return getWatchVideoState() == WATCH_STATE_DONE;
    }

    /**
     * 保存广告信息
     * @param id              广告标识
     * @param activationTime  点击时间
     */
    public void saveAdInfo(String id, String params, String channel, long activationTime) {
        // A null or empty id leaves the stored map unchanged.
        if (id == null || id.isEmpty()) {
            return;
        }
        String value = "";
        Map<String, Map<String, String>> map;
        try {
            // Reads the whole stored map. getAdInfos returns a fresh copy, so changing it here has
            // no effect until it is written back.
            map = getAdInfos();
            Map<String, String> adInfo = new HashMap<>();
            adInfo.put("param1", params);
            adInfo.put("param2", channel);
            adInfo.put("clickTime", activationTime + "");
            if (map == null || map.isEmpty()) {
                map = new HashMap<>();
            } else {
                if (map.containsKey(id)) {
                    map.remove(id);
                }
            }
            // Each id keeps one entry. Saving an existing id replaces its params, channel and
            // click time, and the whole map is then written back as one JSON string.
            map.put(id, adInfo);
            value = JsonUtil.toJson(map, null);
            Log.i(LOG_TAG, "putAdInfo--" + value);
            putValue("HBBXSDKADINFOS", value);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 移除广告信息
     * @param id  广告标识
     */
    public void removeAdInfo(String id) {
        // Only rewrites the stored JSON when a map exists. An unknown id still triggers a rewrite
        // of the same content.
        if (id == null || id.isEmpty()) {
            return;
        }
        String value = "";
        Map<String, Map<String, String>> map;
        try {
            map = getAdInfos();
            if (map == null || map.isEmpty()) {
                return;
            }
            if (map.containsKey(id)) {
                map.remove(id);
            }
            value = JsonUtil.toJson(map, null);
            Log.i(LOG_TAG, "delAdInfo--" + value);
            putValue("HBBXSDKADINFOS", value);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Map<String, Map<String, String>> getAdInfos() {
        try {
            // Null or empty means nothing has been saved yet. A parse failure is caught below, so
            // callers get null in all three cases and must check for it.
            String value = (String) getValue("HBBXSDKADINFOS", "");
            if (value == null) {
                return null;
            }
            if (value.isEmpty()) {
                return null;
            }
            Map<String, Map<String, String>> map = JsonUtil.fromJson(value, null);
            // Copies the parsed entries into a new HashMap, which callers may change freely.
            Map<String, Map<String, String>> results = new HashMap<>();
            for (String key : map.keySet()) {
                results.put(key, map.get(key));
            }
            return results;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void init(String filename) {
        String prefsName = DEFAULT_PREFS_NAME;
        // The name passed in replaces the default only when it is non-empty. Calling init again
        // moves every later read and write to the new file.
        if (filename != null && !TextUtils.isEmpty(filename)) {
            prefsName = filename;
        }
        // MODE_PRIVATE restricts the file to this app's uid.
        prefs = AppInfo.getContext().getSharedPreferences(prefsName,
                Context.MODE_PRIVATE);
        // This one editor is kept and reused by putValue, removeKey and clearAll.
        editor = prefs.edit();
        Log.i(LOG_TAG, "spmanager is init over.");
    }

    public void addPackage(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return;
        }
        String value = "";
        try {
            String old = getInstalledPackages();
            if (old == null || old.isEmpty()) {
                value = packageName;
            } else {
                // Appends with a '|' separator and does not check for duplicates, so adding "a"
                // and then "b" stores "a|b".
                value = old + "|" + packageName;
            }
            putValue("HBBXSDKAPPPACKAGES", value);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasInstalledPackages() {
        String val = getInstalledPackages();
        return val != null && !val.isEmpty();
    }

    public boolean containsPackage(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        String val = getInstalledPackages();
        if (val != null && !val.isEmpty()) {
            // The bar is wrapped in a character class because split takes a regex, in which a bare
            // '|' means alternation rather than a literal bar.
            String[] pks = val.split("[|]");
            for (String pk : pks) {
                if (packageName.equals(pk)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Never returns null. A missing entry or an uninitialised store both give "".
     */
    public String getInstalledPackages() {
        return getValue("HBBXSDKAPPPACKAGES", "") == null ? "" : getValue("HBBXSDKAPPPACKAGES", "").toString();
    }

    public Map<String, ?> getAll() {
        if (prefs == null) {
            return null;
        }
        return prefs.getAll();
    }

    public void removeKey(String key) {
        if (editor == null) {
            return;
        }
        editor.remove(key);
        // commit() writes synchronously, unlike the apply() used in putValue.
        editor.commit();
    }

    /**
     * The type of def chooses the typed getter, so the same key must always be read with a default
     * of the type it was stored with. A type mismatch throws inside SharedPreferences, which is
     * caught here and returns null, as does an unsupported default type or a missing prefs.
     */
    public Object getValue(String key, Object def) {
        if (prefs == null) {
            return null;
        }
        try {
            if (def instanceof String) {
                return prefs.getString(key, (String) def);
            } else if (def instanceof Integer) {
                return prefs.getInt(key, (Integer) def);
            } else if (def instanceof Boolean) {
                return prefs.getBoolean(key, (Boolean) def);
            } else if (def instanceof Float) {
                return prefs.getFloat(key, (Float) def);
            } else if (def instanceof Long) {
                return prefs.getLong(key, (Long) def);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Types that SharedPreferences cannot store are saved as their toString() text. A null value
     * throws in that branch, the exception is caught, and the method returns false.
     */
    public boolean putValue(String key, Object value) {
        if (editor == null) {
            return false;
        }
        boolean result = false;
        try {
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, value.toString());
            }
            result = true;
        }catch (Exception e) {
            e.printStackTrace();
        }
        // apply() queues the write to disk asynchronously, but later reads in this process already
        // see the new value.
        editor.apply();
        return result;
    }

    /**
     * Returns false before init has run, so it cannot tell "no key" from "no store".
     */
    public Boolean hasKey(String key) {
        if (prefs == null) {
            return false;
        }
        return prefs.contains(key);
    }

}
