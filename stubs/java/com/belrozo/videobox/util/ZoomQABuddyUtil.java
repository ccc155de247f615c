// Stand-in for the meeting service's webinar participant lookup, which no registry here serves: it searches the Q&A component's list.
package com.belrozo.videobox.util;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;

public class ZoomQABuddyUtil {
    public static ZoomQABuddy getBuddyByNodeId(long nodeId) {
        ZoomQAComponent qa = ConfMgr.getInstance().getQAComponent();
        if (qa != null) {
            for (ZoomQABuddy buddy : qa.buddies) {
                if (buddy.nodeId == nodeId) {
                    return buddy;
                }
            }
        }
        return null;
    }

    public static ZoomQABuddy getBuddyByJid(String jid) {
        ZoomQAComponent qa = ConfMgr.getInstance().getQAComponent();
        if (qa != null) {
            for (ZoomQABuddy buddy : qa.buddies) {
                if (buddy.jid.equals(jid)) {
                    return buddy;
                }
            }
        }
        return null;
    }
}
