package com.renrira.ssms.livestream;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * A streaming platform: joins (attendee) or starts (host) a live lecture given as JSON.
 */
public interface LiveStream {

    void clearData();

    void join(Context context, JsonObject liveClassObject, LiveStreamListener liveStreamListener);

    void start(Context context, JsonObject meetingObject, LiveStreamListener listener);

    interface LiveStreamListener {
        void onEnded();
    }
}
