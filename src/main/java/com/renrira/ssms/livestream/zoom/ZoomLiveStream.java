/*
 * Joins a Zoom meeting described by a JSON lecture object. join parses the JSON, falls back to a
 * browser link on devices below Android 5.0, shows a progress dialog, and initializes the SDK
 * first if needed before calling joinMeeting. joinMeeting registers three hooks: a listener that
 * dismisses the dialog, a listener that reports leaving to the server, and a process lifecycle
 * observer that leaves the meeting when the app stops. It then applies join options and joins. The
 * registry keeps one instance for the whole process, so these fields carry over from one join to
 * the next, and each join removes the previous listeners first. start only opens the lecture link.
 */
package com.renrira.ssms.livestream.zoom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.JsonObject;
import com.renrira.ssms.livestream.LiveStream;
import com.renrira.ssms.livestream.zoom.dialog.DialogZoomApiError;
import com.renrira.ssms.livestream.zoom.dialog.DialogZoomSdkNotSupported;
import com.renrira.ssms.livestream.zoom.model.ZoomJoinMeetingOptions;
import com.renrira.ssms.livestream.zoom.model.ZoomLiveLectureDetail;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.HashMap;

import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingSettingsHelper;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

public class ZoomLiveStream implements LiveStream {

    /**
     * True on API 21 and later. Below that, join offers the browser link instead of the SDK.
     */
    public static final boolean ZOOM_SDK_SUPPORTED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    private final ZoomSDK mZoomSDK;

    private AlertDialog progressDialog;
    /**
     * Replaced on every join. clearData and the next join remove the old one from the meeting
     * service.
     */
    private LeaveLectureMeetingListener leaveLectureMeetingListener;
    private DismissDialogListener dismissDialogListener;
    private LeaveMeetingLifecycleCallbackHandler lifecycleObserver;


    public ZoomLiveStream() {
        mZoomSDK = ZoomSDK.getInstance();
    }

    /**
     * apiErrorCodeMap covers codes returned by SDK calls such as joinMeetingWithParams.
     * zoomErrorCodeMap covers SDK init result codes.
     */
    private static final HashMap<Integer, String> apiErrorCodeMap;
    private static final HashMap<Integer, String> zoomErrorCodeMap;

    static {
        apiErrorCodeMap = new HashMap<>();
        zoomErrorCodeMap = new HashMap<>();
        apiErrorCodeMap.put(0, "Successfully made API call");
        apiErrorCodeMap.put(1, "Zoom SDK is not initialized before use.");
        apiErrorCodeMap.put(6, "Failed due to one or more invalid arguments");
        apiErrorCodeMap.put(8, "Zoom SDK is not compatible.");
        apiErrorCodeMap.put(101, "Our API is taking a break. Please try again later.");

        zoomErrorCodeMap.put(0, "Function calls successfully");
        zoomErrorCodeMap.put(1, "Function calls failed due to one or more invalid arguments");
        zoomErrorCodeMap.put(2, "Your SDK key or secret is illegal");
        zoomErrorCodeMap.put(3, "Your network is unavailable");
        zoomErrorCodeMap.put(99, "Your device is not supported by Zoom");
        zoomErrorCodeMap.put(100, "Error unknown. Please seek help on Zoom Developer Forum.");
    }

    public static String getMessageForZoomErrorCode(int errorCode) {
        // Returns null for any code not in the map.
        return zoomErrorCodeMap.get(errorCode);
    }

    public static String getMessageForApiErrorCode(int errorCode) {
        // Checks the API map first, then the init map. For example, 6 gives the API text, 3 is
        // absent there and gives "Your network is unavailable", and 7 is in neither map and gives
        // null.
        final String error = apiErrorCodeMap.get(errorCode);
        if (error == null) return getMessageForZoomErrorCode(errorCode);
        else return error;
    }

    @Override
    public void clearData() {
        // Detaches the listeners from the last join, so a later disconnect does not trigger the
        // server call or the dialog dismissal.
        removeAllMeetingListeners(leaveLectureMeetingListener, dismissDialogListener);
    }

    @Override
    public void join(Context context, JsonObject liveClassObject, LiveStreamListener liveStreamListener) {
        // Parsed before the support check because the fallback dialog needs the lecture link.
        ZoomLiveLectureDetail lecture = Util.convert(liveClassObject.toString(), ZoomLiveLectureDetail.class);

        if (!ZOOM_SDK_SUPPORTED) {
            new DialogZoomSdkNotSupported(context) {
                @Override
                protected void openInBrowser() {
                    Util.openLink(context, lecture.getLink());
                }
            }.showDialog();
            return;
        }

        // Removes the previous join's listeners before new ones are created, so a repeated join
        // does not leave two server-notifying listeners on the shared meeting service.
        removeAllMeetingListeners(leaveLectureMeetingListener, dismissDialogListener);

        // The dialog is built with this join's context, so it shows over the screen that joins.
        progressDialog = getProgressDialog(context);
        // The dismiss listener holds this specific dialog, so a later status change closes the
        // dialog for this join.
        dismissDialogListener = new DismissDialogListener(progressDialog);

        progressDialog.setMessage("Initialing...");
        if (progressDialog != null) progressDialog.show();

        // When the SDK is not ready, the join continues inside the init callback. The return below
        // stops the direct path from also joining.
        if (!mZoomSDK.isInitialized()) {
            final InitAuthSDKHelper sdkHelper = InitAuthSDKHelper.getInstance();
            InitAuthSDKCallback callback = new InitAuthSDKCallback() {
                @Override
                public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
                    if (errorCode == 0) {
                        progressDialog.setMessage("Connecting...");
                        joinMeeting(context, lecture, liveStreamListener);
                    } else {
                        Object error;
                        // An unmapped code is shown as a number. For example, errorCode 5 gives
                        // "Error: 5, internalErrorCode=…".
                        if (getMessageForZoomErrorCode(errorCode) == null) {
                            error = errorCode;
                        } else {
                            error = getMessageForZoomErrorCode(errorCode);
                        }
                        progressDialog.dismiss();
                        Util.showToast(context, "Failed to initialize Zoom SDK. Error: " + error + ", internalErrorCode=" + internalErrorCode);
                    }
                }

                @Override
                public void onZoomAuthIdentityExpired() {
                }
            };
            // The key and secret come from the lecture JSON, so each lecture supplies its own SDK
            // credentials.
            sdkHelper.initSDK(context, callback, lecture.getApp_key(), lecture.getApp_secret());
            return;
        }

        progressDialog.setMessage("Connecting...");

        joinMeeting(context, lecture, liveStreamListener);
    }

    /**
     * Every join replaces the previous join's observer. An observer also removes itself after it
     * has left a connected meeting.
     */
    private void registerMeetingToAppLifecycle() {
        InMeetingService inMeetingService = ZoomSDK.getInstance().getInMeetingService();
        Lifecycle lifecycleRegistry = ProcessLifecycleOwner.get().getLifecycle();
        // Removes the old observer before adding the new one, so at most one observer from this
        // class is on the process lifecycle at a time.
        if (lifecycleObserver != null) lifecycleRegistry.removeObserver(lifecycleObserver);
        lifecycleRegistry.addObserver(lifecycleObserver = new LeaveMeetingLifecycleCallbackHandler(lifecycleRegistry, inMeetingService));
    }

    /**
     * Event Handler class for leave meeting on {@link Lifecycle.Event#ON_STOP} event of app lifecycle
     */
    @SuppressWarnings("unused")
    static class LeaveMeetingLifecycleCallbackHandler implements DefaultLifecycleObserver {

        private final Lifecycle lifecycle;
        private final InMeetingService meetingService;

        LeaveMeetingLifecycleCallbackHandler(Lifecycle lifecycle, InMeetingService inMeetingService) {
            this.lifecycle = lifecycle;
            this.meetingService = inMeetingService;
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // ON_STOP here is the whole app going to the background, because the observer is
            // registered on the process lifecycle.
            leaveMeetingIfConnected();
        }

        private void leaveMeetingIfConnected() {
            // If no meeting is connected, the observer stays registered until the next join
            // replaces it.
            if (meetingService.isMeetingConnected()) {
                meetingService.leaveCurrentMeeting(true);
                lifecycle.removeObserver(this);
            }
        }

    }

    private void joinMeeting(Context context, ZoomLiveLectureDetail lecture, LiveStreamListener liveStreamListener) {
        // Registered before joining, so the app-stop leave is in place even if the user
        // backgrounds the app during the join.
        registerMeetingToAppLifecycle();
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        meetingService.addListener(dismissDialogListener);

        // The SDK's real-name UI is shown only when the customized meeting UI is off.
        if (!ZoomSDK.getInstance().getMeetingSettingsHelper().isCustomizedMeetingUIEnabled()) {
            ZoomSDK.getInstance().getSmsService().enableZoomAuthRealNameMeetingUIShown(true);
        } else {
            ZoomSDK.getInstance().getSmsService().enableZoomAuthRealNameMeetingUIShown(false);
        }

        JoinMeetingParams params = new JoinMeetingParams();

        params.meetingNo = lecture.getMeeting_id();
        params.displayName = lecture.getDisplay_name();
        params.password = lecture.getPassword();

        User student = Util.getUser(context);
        // The token is that of the user stored at join time, and the server call made on
        // disconnect uses it.
        leaveLectureMeetingListener = new LeaveLectureMeetingListener(context, student.getToken(), lecture, liveStreamListener);
        meetingService.addListener(leaveLectureMeetingListener);

        JoinMeetingOptions defaultOptions = lecture.getJoinMeetingOptions();
        // Options sent in the lecture take priority. Otherwise the helper's defaults are used.
        if (defaultOptions == null) {
            defaultOptions = ZoomMeetingUISettingHelper.getJoinMeetingOptions();
        }

        // Only ZoomJoinMeetingOptions carry the extra settings. A plain JoinMeetingOptions is
        // passed to the join as it is.
        if (defaultOptions instanceof ZoomJoinMeetingOptions) {
            ZoomJoinMeetingOptions options = (ZoomJoinMeetingOptions) defaultOptions;

            MeetingSettingsHelper meetingSettingsHelper = ZoomSDK.getInstance().getMeetingSettingsHelper();
            meetingSettingsHelper.disableAutoShowSelectJoinAudioDlgWhenJoinMeeting(options.isDisableAutoShowSelectJoinAudioDlg());
            meetingSettingsHelper.disableShowVideoPreviewWhenJoinMeeting(options.isDisableShowVideoPreview());
            meetingSettingsHelper.enableForceAutoStartMyVideoWhenJoinMeeting(options.isEnableForceAutoStartMyVideo());
            // Auto-start and auto-stop always get opposite values from the same flag, so exactly
            // one of them is on.
            meetingSettingsHelper.enableForceAutoStopMyVideoWhenJoinMeeting(!options.isEnableForceAutoStartMyVideo());
            meetingSettingsHelper.setAutoConnectVoIPWhenJoinMeeting(options.isAutoConnectVoIP());
            meetingSettingsHelper.setMuteMyMicrophoneWhenJoinMeeting(options.isMuteMyMicrophone());
            meetingSettingsHelper.enableMicOriginalInput(options.isEnableMicOriginalInput());
        }

        // A return of 0 means the join request was accepted. The final result comes later through
        // the meeting listeners.
        int ret = meetingService.joinMeetingWithParams(context, params, defaultOptions);
        if (ret != 0) {
            // On failure, the dialog is closed here because no status change will arrive to close
            // it.
            progressDialog.dismiss();
            new DialogZoomApiError(context, ret) {
                @Override
                protected void openInBrowser() {
                    Util.openLink(context, lecture.getLink());
                }
            }.showDialog();
        }
    }

    /**
     * The returned dialog is built with the calling context, so it must be rebuilt for each join
     * and not reused.
     */
    private AlertDialog getProgressDialog(Context context) {
        ProgressDialog pg = new ProgressDialog(context);
        pg.setMessage("Connecting...");
        return pg;
    }

    @Override
    public void start(Context context, JsonObject meetingObject, LiveStreamListener listener) {
        ZoomLiveLectureDetail meeting = Util.convert(meetingObject.toString(), ZoomLiveLectureDetail.class);
        // start does not use the SDK or the listener. It only opens the meeting link.
        Util.openLink(context, meeting.getLink());
    }

    private void removeAllMeetingListeners(MeetingServiceListener... listeners) {
        // Does nothing when the SDK has no meeting service yet.
        if (ZoomSDK.getInstance().getMeetingService() == null) return;
        for (MeetingServiceListener listener : listeners) {
            ZoomSDK.getInstance().getMeetingService().removeListener(listener);
        }
    }

    static class DismissDialogListener implements MeetingServiceListener {

        private final Dialog dialog;

        public DismissDialogListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode) {
            if (dialog != null) dialog.dismiss();
        }
    }
}
