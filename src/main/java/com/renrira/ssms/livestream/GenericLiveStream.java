package com.renrira.ssms.livestream;

import android.content.Context;

import com.google.gson.JsonObject;
import com.renrira.ssms.onlinelecture.model.LiveLectureDetail;
import com.renrira.ssms.util.Util;

/**
 * Any platform without an SDK in the app: the lecture's link opens in the browser or its app.
 */
public class GenericLiveStream implements LiveStream {

    @Override
    public void clearData() {
    }

    @Override
    public void join(Context context, JsonObject liveClassObject, LiveStreamListener liveStreamListener) {
        Util.openLink(context, Util.convert(liveClassObject, LiveLectureDetail.class).getLink());
    }

    @Override
    public void start(Context context, JsonObject meetingObject, LiveStreamListener listener) {
        join(context, meetingObject, listener);
    }
}
