// Stand-in for the meeting program's update downloader, whose update server is not had here: it keeps the download state and tells its listeners.
package com.belrozo.videobox.update;

import android.content.Context;

import com.belrozo.videobox.EngineLog;

import java.util.ArrayList;
import java.util.List;

public class VersionDownloadManager {
    private static final VersionDownloadManager INSTANCE = new VersionDownloadManager();
    private final List<DownloadStateListener> listeners = new ArrayList<>();
    private int state = 1;
    private long downloaded;
    private long total;

    public static VersionDownloadManager getInstance(Context context) {
        return INSTANCE;
    }

    public int getDownloadState() {
        return state;
    }

    public long getDownloadedSize() {
        return downloaded;
    }

    public long getTotalSize() {
        return total;
    }

    /** 1 ready, 2 downloading, 3 failed; listeners also hear 4 for progress and 5 to close. */
    public void setDownloadState(int state, long downloaded, long total) {
        if (state != 4) {
            this.state = state == 5 ? 1 : state;
        }
        this.downloaded = downloaded;
        this.total = total;
        for (DownloadStateListener listener : new ArrayList<>(listeners)) {
            listener.onDownloadState(state);
        }
    }

    public void cancelDownload(Context context) {
        EngineLog.record("VersionDownloadManager.cancelDownload");
        setDownloadState(5, 0, 0);
    }

    public void addListener(DownloadStateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadStateListener listener) {
        listeners.remove(listener);
    }

    public interface DownloadStateListener {
        void onDownloadState(int state);
    }
}
