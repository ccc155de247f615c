// Stand-in for the phone service's native SMS conversation, which no registry here serves.
package com.belrozo.videobox.sip.server;

import java.util.HashMap;
import java.util.Map;

public class IPBXMessageSession {
    public final Map<String, IPBXFile> files = new HashMap<>();
    public final Map<String, IPBXMessage> messages = new HashMap<>();

    public IPBXFile getFileById(String fileId) {
        return files.get(fileId);
    }

    public IPBXMessage getMessageById(String messageId) {
        return messages.get(messageId);
    }
}
