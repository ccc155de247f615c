// Stand-in for the phone service's native SMS manager, which no registry here serves: it holds the SMS store and tells listeners when a download ends.
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.ArrayList;
import java.util.List;

public class PbxMessageManager {
    private static final PbxMessageManager INSTANCE = new PbxMessageManager();
    private final List<IPBXMessageEventSinkUI.IPBXMessageEventSinkUIListener> listeners = new ArrayList<>();
    public IPBXMessageDataAPI dataAPI = new IPBXMessageDataAPI();
    public IPBXMessageAPI messageAPI = new IPBXMessageAPI();

    public static PbxMessageManager getInstance() {
        return INSTANCE;
    }

    public void addListener(IPBXMessageEventSinkUI.IPBXMessageEventSinkUIListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IPBXMessageEventSinkUI.IPBXMessageEventSinkUIListener listener) {
        listeners.remove(listener);
    }

    public IPBXMessageDataAPI getMessageDataAPI() {
        return dataAPI;
    }

    public IPBXMessageAPI getMessageAPI() {
        return messageAPI;
    }

    /** The phone service finished a download: the file is at localPath now. */
    public void onFileDownloaded(String sessionId, String fileId, String localPath) {
        IPBXFile file = dataAPI.getSessionById(sessionId).getFileById(fileId);
        file.downloading = false;
        file.downloaded = true;
        file.localPath = localPath;
        for (IPBXMessageEventSinkUI.IPBXMessageEventSinkUIListener listener : new ArrayList<>(listeners)) {
            listener.onFileTransferDownloaded(new PhoneProtos.WebFileIndex(sessionId, file.messageId, fileId), 0);
        }
    }
}
