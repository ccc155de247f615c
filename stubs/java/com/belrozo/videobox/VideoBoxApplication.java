// Stand-in for the meeting program's Application, which is not part of this app: it wraps the app's context, taken from the open meeting screens.
package com.belrozo.videobox;

import android.app.Application;
import android.content.Context;

import us.zoom.androidlib.app.ZMActivity;

public class VideoBoxApplication extends Application {
    private static VideoBoxApplication sInstance;

    public static VideoBoxApplication getInstance() {
        int count = ZMActivity.getInProcessActivityCountInStack();
        if (count > 0) {
            Context app = ZMActivity.getInProcessActivityInStackAt(count - 1).getApplicationContext();
            if (sInstance == null || sInstance.getBaseContext() != app) {
                sInstance = new VideoBoxApplication();
                sInstance.attachBaseContext(app);
            }
        }
        return sInstance;
    }

    public static Context getNonNullInstance() {
        return getInstance();
    }

    public static Context getGlobalContext() {
        return getInstance();
    }
}
