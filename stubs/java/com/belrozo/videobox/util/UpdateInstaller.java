// Stand-in for the meeting program's update installer, whose update server is not had here: it records the request and marks the download started.
package com.belrozo.videobox.util;

import com.belrozo.videobox.EngineLog;
import com.belrozo.videobox.update.VersionDownloadManager;

import us.zoom.androidlib.app.ZMActivity;

public class UpdateInstaller {
    public static void startUpdate(ZMActivity activity) {
        EngineLog.record("UpdateInstaller.startUpdate");
        VersionDownloadManager.getInstance(activity).setDownloadState(2, 0, 0);
    }

    public static void redownload(ZMActivity activity) {
        EngineLog.record("UpdateInstaller.redownload");
        VersionDownloadManager.getInstance(activity).setDownloadState(2, 0, 0);
    }
}
