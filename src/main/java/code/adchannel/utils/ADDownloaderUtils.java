/*
 * Collects metadata on APK files that ad SDKs have downloaded, filtered by file modification time.
 * Both public entry points gather three sources in a fixed order, KS then GDT then CSJ. The first
 * two are scanned as directories; the third is read through reflection from a downloader
 * singleton's successful downloads. Each .apk whose lastModified falls in the window is parsed
 * with PackageManager into a JSON object of package name, path, app name, version and download
 * time, and files that cannot be parsed are skipped.
 */
package code.adchannel.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ADDownloaderUtils {
    public static String TAG = "QMOSDK::" + "ADDownloaderUtils";

    /**
     * 获取下载列表
     * @param context
     * @param beginTime
     */
    public static JSONArray getDownloadInfo(Context context,long beginTime){
        // The window ends at the current time, so this lists everything modified from beginTime up
        // to now.
        return getDownloadInfo(context,beginTime,System.currentTimeMillis());
    }

    /**
     * Non-positive bounds are normalized: beginTime becomes 0, meaning no lower limit, and endTime
     * becomes now. For example, (-5, 0) scans from the epoch to the current time. A beginTime
     * later than endTime is not swapped and yields an empty array.
     */
    public static JSONArray getDownloadInfo(Context context, long beginTime, long endTime){
        if(beginTime <= 0)
        {
            beginTime = 0;
        }

        if(endTime <= 0)
        {
            endTime = System.currentTimeMillis();
        }

        List<JSONObject> dlist = new ArrayList();
        dlist.addAll(getDownloadList_KS(context, beginTime,endTime));
        dlist.addAll(getDownloadList_GDT(context, beginTime,endTime));
        dlist.addAll(getDownloadList_CSJ(context, beginTime,endTime));

        JSONArray arrayResult = new JSONArray();
        for (int i = 0; i < dlist.size(); i++) {
            JSONObject object = dlist.get(i);
            if(object != null)
            {
                arrayResult.put(object);
            }
        }
        return arrayResult;
    }

    public static List<JSONObject> getDownloadInfoList(Context context,long beginTime){
        return getDownloadInfoList(context,beginTime,System.currentTimeMillis());
    }

    /**
     * Uses the same normalization and source order as getDownloadInfo, but returns the list itself
     * instead of copying it into a JSONArray.
     */
    public static List<JSONObject> getDownloadInfoList(Context context, long beginTime, long endTime){
        if(beginTime <= 0)
        {
            beginTime = 0;
        }

        if(endTime <= 0)
        {
            endTime = System.currentTimeMillis();
        }

        List<JSONObject> dlist = new ArrayList();
        dlist.addAll(getDownloadList_KS(context, beginTime,endTime));
        dlist.addAll(getDownloadList_GDT(context, beginTime,endTime));
        dlist.addAll(getDownloadList_CSJ(context, beginTime,endTime));
        return dlist;
    }


    private static List<JSONObject> getDownloadList_KS(Context context, long beginTime, long endTime) {
        Log.d(TAG, "getDownloadList_KS");
        // getExternalFilesDir can return null when external storage is unavailable, which
        // _getFileListByPath treats as a missing folder.
        return _getFileListByPath(context, context.getExternalFilesDir("ksadsdk/Download"), beginTime,endTime);
    }

    private static List<JSONObject> getDownloadList_GDT(Context context, long beginTime,long endTime) {
        Log.d(TAG, "getDownloadList_GDT");
        // Looks in the apk subfolder of the app's external cache directory.
        return _getFileListByPath(context, new File(context.getExternalCacheDir(), "com_qq_e_download/apk"), beginTime,endTime);
    }

    private static List<JSONObject> getDownloadList_CSJ(Context context, long beginTime,long endTime) {
        Log.d(TAG, "getDownloadList_CSJ");
        ArrayList<JSONObject> list = new ArrayList<>();
        try {
            // Gets the downloader singleton by calling its static getInstance(Context)
            // reflectively; invokeStaticMethod logs and returns null rather than throwing when the
            // class or method is absent.
            Object downloadObject = ReflectionUtils.invokeStaticMethod(
                    "com.ss.android.socialbase.downloader.downloader.Downloader",
                    "getInstance", Context.class, context);

            // The single String argument makes invokePrivateMethod look up a method whose only
            // parameter is String. The result is cast unchecked to a list of download records.
            List<Object> downloadInfos = (List<Object>) ReflectionUtils.invokePrivateMethod(
                    downloadObject,
                    "getSuccessedDownloadInfosWithMimeType",
                    "application/vnd.android.package-archive");

            if (downloadInfos != null) {
                for (int i = 0; i < downloadInfos.size(); i++) {
                    // A record whose target path is empty, missing or not a regular file gives
                    // null, which _pushJSONList ignores.
                    _pushJSONList(context, _getCSJFile(downloadInfos.get(i)), list,beginTime,endTime);
                }
            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return list;
    }

    private static File _getCSJFile(Object downloadInfo)
    {
        try {
            // Any reflective failure, including a ClassCastException from a non-String path, is
            // caught below and yields null.
            Object path = ReflectionUtils.invokePrivateMethod(downloadInfo, "getTargetFilePath");
            if(path == null || TextUtils.isEmpty((String)path)){
                return null;
            }

            File file = new File((String) path);
            if(file != null && file.exists() && file.isFile()){
                return file;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    private static List<JSONObject> _getFileListByPath(Context context,File root, long beginTime,long endTime){
        ArrayList<JSONObject> list = new ArrayList();
        // A null or absent folder gives an empty list instead of an error.
        if (root == null || !root.exists()) {
            Log.d(TAG, "ADDownloaderUtils->root不存在:"+root);
            return list;
        }

        // Only direct children are examined and subfolders are not searched; listFiles returns
        // null on an I/O error.
        File[] files = root.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                _pushJSONList(context, files[i], list, beginTime, endTime);
            }
        }

        return list;
    }
    private static void _pushJSONList(Context context , File file, ArrayList<JSONObject> list ,long beginTime, long endTime){
        // A file must have the .apk suffix and a lastModified inside the inclusive window. For
        // example, with begin 1000 and end 2000, files stamped 1000 and 2000 are kept and one
        // stamped 2001 is dropped.
        if (file != null && file.getPath().endsWith(".apk")) {
            if(file.lastModified() >= beginTime && file.lastModified() <= endTime) {
                JSONObject result = _parseApkByPath(context, file);
                if (result != null) {
                    list.add(result);
                }
            }
        }
    }

    private static JSONObject _parseApkByPath(Context context, File apk){
        if (apk != null && context != null) {
            String apkPath = apk.getPath();
            if (!apkPath.endsWith(".apk")) {
                Log.e(TAG, "it's not an apk file");
            } else {
                long lastModified = apk.lastModified();
                PackageManager pm = context.getPackageManager();
                // getPackageArchiveInfo returns null for an archive it cannot parse, and such
                // files are left out of the result.
                PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);

                if (info == null) {
                    Log.e(TAG, "info is null");
                    return null;
                } else {
                    ApplicationInfo appInfo = info.applicationInfo;
                    //这两句是为了获取icon和lable的值
                    appInfo.sourceDir = apkPath;
                    appInfo.publicSourceDir = apkPath;
                    // Defaults to an empty name, so the entry is still produced if loading the
                    // label runs out of memory.
                    String appName = "";

                    try {
                        appInfo.loadIcon(pm);
                        appName = appInfo.loadLabel(pm).toString();
                    } catch (OutOfMemoryError e) {
                        Log.e(TAG, e.toString());
                    }

                    // The file's lastModified is reported as the download time.
                    JSONObject obj = _creatPkgInfo(apkPath, info.packageName, appName, info.versionCode, info.versionName, lastModified);
                    Log.d(TAG, obj.toString());
                    return obj;
                }
            }
        } else {
            Log.e(TAG, "apk or context is null");
        }
        return null;
    }


    /**
     * Package and app names are cut to their first 200 characters, so a 250-character label keeps
     * characters 0 to 199. If a put throws, the object built so far is returned instead of null.
     */
    private static JSONObject _creatPkgInfo(String apkpath, String packageName, String appName, int versionCode, String versionName, long downloadtime) {
        if (apkpath == null)
            return null;
        if( appName != null && appName.length() > 200)
        {
            appName = appName.substring(0,200);
        }
        if( packageName != null && packageName.length() > 200)
        {
            packageName = packageName.substring(0,200);
        }

        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("packagename",packageName);
            json.put("path",apkpath);
            json.put("appname",appName);
            json.put("versionCode",versionCode);
            json.put("versionName",versionName);
            json.put("downloadtime",downloadtime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
