// Stand-in for the phone service's native SMS transfer, which no registry here serves: it records download requests and marks the file downloading.
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.EngineLog;

public class IPBXMessageAPI {
    /** 0 when the download started. */
    public int downloadFile(String sessionId, String fileId, boolean preview) {
        EngineLog.record("IPBXMessageAPI.downloadFile " + sessionId + " " + fileId);
        IPBXMessageSession session = PbxMessageManager.getInstance().getMessageDataAPI().getSessionById(sessionId);
        IPBXFile file = session == null ? null : session.getFileById(fileId);
        if (file == null) {
            return 1;
        }
        file.downloading = true;
        return 0;
    }
}
