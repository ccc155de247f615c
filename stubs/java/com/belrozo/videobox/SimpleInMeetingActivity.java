// Stand-in for the meeting program's in-meeting screen that hosts one fragment by class name, which is not part of this app.
package com.belrozo.videobox;

import android.os.Bundle;

import us.zoom.androidlib.app.ZMActivity;

public class SimpleInMeetingActivity extends SimpleActivity {
    public static void launchInMeeting(ZMActivity activity, int sessionGroupType, String fragmentClassName, Bundle args,
                                       int requestCode, int anim, boolean fullScreen, int flags) {
        activity.startActivityForResult(intent(activity, SimpleInMeetingActivity.class, fragmentClassName, args), requestCode);
    }
}
