// Stand-in for the meeting program's call-integration screen, which is not part of this app: it records the invitation answers.
package com.belrozo.videobox;

import android.content.Context;

import com.belrozo.videobox.ptapp.PTAppProtos;

import us.zoom.androidlib.app.ZMActivity;

public class IntegrationActivity extends ZMActivity {
    public static void acceptNewInvitation(Context context, PTAppProtos.InvitationItem invitation) {
        EngineLog.record("IntegrationActivity.acceptNewInvitation " + invitation.getMeetingNumber());
    }

    public static void declineNewInvitation(Context context, PTAppProtos.InvitationItem invitation) {
        EngineLog.record("IntegrationActivity.declineNewInvitation " + invitation.getMeetingNumber());
    }
}
