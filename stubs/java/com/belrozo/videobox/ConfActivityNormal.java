// Stand-in for the meeting program's normal meeting screen, which is not part of this app.
package com.belrozo.videobox;

public class ConfActivityNormal extends ConfActivity {
    public void showPList() {
        EngineLog.record("ConfActivityNormal.showPList");
    }
}
