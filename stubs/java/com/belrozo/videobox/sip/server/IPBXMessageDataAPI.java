// Stand-in for the phone service's native SMS store, which no registry here serves.
package com.belrozo.videobox.sip.server;

import java.util.HashMap;
import java.util.Map;

public class IPBXMessageDataAPI {
    public final Map<String, IPBXMessageSession> sessions = new HashMap<>();

    public IPBXMessageSession getSessionById(String sessionId) {
        return sessions.get(sessionId);
    }
}
