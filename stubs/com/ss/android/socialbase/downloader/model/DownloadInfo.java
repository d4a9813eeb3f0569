// Stand-in for the CSJ (Pangle) downloader, which is not served: plain local behaviour so the app's download scan runs.
package com.ss.android.socialbase.downloader.model;

public class DownloadInfo {
    private final String targetFilePath;

    public DownloadInfo(String path) {
        this.targetFilePath = path;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }
}
