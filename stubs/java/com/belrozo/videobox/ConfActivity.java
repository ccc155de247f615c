// Stand-in for the meeting program's meeting screen, which is not part of this app: it shows what reached the engine.
package com.belrozo.videobox;

import android.os.Bundle;
import android.widget.TextView;

import com.belrozo.videobox.ptapp.PTAppProtos;

import us.zoom.androidlib.app.ZMActivity;

public class ConfActivity extends ZMActivity {
    private TextView log;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log = new TextView(this);
        log.setPadding(24, 24, 24, 24);
        setContentView(log);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        log.setText("Engine calls:\n" + String.join("\n", EngineLog.CALLS));
    }

    /**
     * This method and the three below only add a line to EngineLog; unlike the meeting program's
     * screen, none of them acts on a meeting.
     */
    public void doRequestPermission() {
        EngineLog.record("ConfActivity.doRequestPermission");
    }

    public void switchCall(String urlAction, String screenName, boolean isStart) {
        EngineLog.record("ConfActivity.switchCall " + urlAction + " " + screenName + " " + isStart);
    }

    public void refreshUnreadChatCount() {
        EngineLog.record("ConfActivity.refreshUnreadChatCount");
    }

    public void onClickAccept(PTAppProtos.InvitationItem invitation) {
        EngineLog.record("ConfActivity.onClickAccept " + invitation.getMeetingNumber());
    }
}
