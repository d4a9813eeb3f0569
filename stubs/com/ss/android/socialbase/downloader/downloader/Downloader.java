// Stand-in for the CSJ (Pangle) downloader, which is not served: plain local behaviour so the app's download scan runs.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.util.Log;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Downloader {
    private static final String TAG = "Downloader(stand-in)";
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static Downloader sInstance;

    private final Context context;

    private Downloader(Context context) {
        this.context = context;
    }

    public static synchronized Downloader getInstance(Context context) {
        if (sInstance == null) {
            Context app = context.getApplicationContext();
            sInstance = new Downloader(app != null ? app : context);
        }
        return sInstance;
    }

    // The stand-in keeps no downloads of its own; it lists the APKs placed in csj_download.
    public List<DownloadInfo> getSuccessedDownloadInfosWithMimeType(String mimeType) {
        List<DownloadInfo> list = new ArrayList<>();
        if (!APK_MIME.equals(mimeType)) {
            return list;
        }
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            return list;
        }
        File[] files = new File(base, "csj_download").listFiles();
        if (files == null) {
            return list;
        }
        for (File f : files) {
            if (f.getName().endsWith(".apk")) {
                list.add(new DownloadInfo(f.getPath()));
            }
        }
        Log.d(TAG, "apk downloads: " + list.size());
        return list;
    }
}
