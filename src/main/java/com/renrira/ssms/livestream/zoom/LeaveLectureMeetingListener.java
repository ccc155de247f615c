/*
 * Tells the server that the user left a lecture when the Zoom meeting begins disconnecting, then
 * signals the end through the live-stream listener. It is built per join with the user token and
 * lecture details and registered on the SDK's meeting service. Every other meeting status is
 * ignored.
 */
package com.renrira.ssms.livestream.zoom;

import android.content.Context;

import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.livestream.LiveStream;
import com.renrira.ssms.model.CallResponse;
import com.renrira.ssms.onlinelecture.model.LiveLectureDetail;
import com.renrira.ssms.onlinelecture.model.OnlineLecture;

import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;

/**
 * Each instance belongs to one join and keeps the context, token and lecture from that join.
 */
public class LeaveLectureMeetingListener implements MeetingServiceListener {

    private final Context context;
    private final String userToken;
    private final LiveLectureDetail liveLectureDetail;
    private final LiveStream.LiveStreamListener liveStreamListener;

    public LeaveLectureMeetingListener(Context context, String userToken, LiveLectureDetail liveLectureDetail, LiveStream.LiveStreamListener liveStreamListener) {
        this.context = context;
        this.userToken = userToken;
        this.liveLectureDetail = liveLectureDetail;
        this.liveStreamListener = liveStreamListener;
    }

    @Override
    public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int subCode) {
        // Reacts only to DISCONNECTING, so the server call happens once as the meeting closes, not
        // on connecting or in-meeting states.
        if (meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
            // A lecture key of 0 or less skips the server call entirely, and onEnded never fires
            // in that case.
            if (liveLectureDetail.getLecture_pk() > 0) {
                OnlineLecture.leaveLecture(context, userToken, liveLectureDetail.getLecture_pk(), new Callback<CallResponse>() {
                    @Override
                    public void onSuccess(CallResponse data) {
                        // onEnded fires on a successful server response, or when the call fails.
                        // An unsuccessful response ends silently.
                        if (data.isSuccess() && liveStreamListener != null) {
                            liveStreamListener.onEnded();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The meeting has ended even though the server could not be told.
                        if (liveStreamListener != null) liveStreamListener.onEnded();
                    }
                });
            }
        }
    }
}
