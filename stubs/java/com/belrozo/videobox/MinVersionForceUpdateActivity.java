// Stand-in for the meeting program's forced-update screen, which is not part of this app.
package com.belrozo.videobox;

import us.zoom.androidlib.app.ZMActivity;

public class MinVersionForceUpdateActivity extends ZMActivity {
}
