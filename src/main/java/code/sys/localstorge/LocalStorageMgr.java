/*
 * Stores string values in the main activity's private SharedPreferences behind a lazily created
 * singleton. While MainActivity.Inst is null, both methods log an error and do nothing, and
 * getData returns null.
 */
package code.sys.localstorge;

import android.content.Context;
import android.content.SharedPreferences;

import code.MainActivity;
import code.utils.LogUtils;

public class LocalStorageMgr {
    private static String TAG = "LocalStorageMgr";
    private static LocalStorageMgr _inst;

    public static LocalStorageMgr getInst() {
        if (_inst == null) {
            _inst = new LocalStorageMgr();
        }
        return _inst;
    }

    /**
     * Declared as Object but returns either the stored String or null, and null also when the key
     * is absent.
     */
    public Object getData(String key) {
        if (null == MainActivity.Inst) {

            LogUtils.e(TAG, "getActivity未准备好");

            return null;
        }
        SharedPreferences uinfo = MainActivity.Inst
                .getPreferences(Context.MODE_PRIVATE);
        return uinfo.getString(key, null);
    }

    public void setData(String key, String value) {

        if (null == MainActivity.Inst) {
            LogUtils.e(TAG, "getActivity未准备好");

            return;
        }
        LogUtils.i(TAG, "存储数据 key: " + key + " value: " + value);
        SharedPreferences uinfo = MainActivity.Inst
                .getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = uinfo.edit();
        editor.putString(key, value);
        // commit writes synchronously before returning; its boolean result is ignored.
        editor.commit();
    }
}
