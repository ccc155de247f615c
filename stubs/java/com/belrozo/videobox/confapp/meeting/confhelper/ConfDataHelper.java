// Stand-in for the meeting service's chat state, which no registry here serves: it keeps the chat recipient picked in the meeting.
package com.belrozo.videobox.confapp.meeting.confhelper;

import com.belrozo.videobox.view.ConfChatAttendeeItem;

public class ConfDataHelper {
    private static final ConfDataHelper INSTANCE = new ConfDataHelper();
    public ConfChatAttendeeItem chatAttendeeItem;

    public static ConfDataHelper getInstance() {
        return INSTANCE;
    }

    public ConfChatAttendeeItem getmConfChatAttendeeItem() {
        return chatAttendeeItem;
    }
}
