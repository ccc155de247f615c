/*
 * Turns conference events into on-screen tips for the attached activity. attachActivity registers
 * this session with the UI command manager and the inner message manager for the two static type
 * sets, and detachActivity removes the same registrations. A successful result for request 1011
 * shows a vote-submitted tip and dispatches an announcement for the poll button. A status-changed
 * command with status 49 queues a deferred live-stream timeout tip on the activity's event task
 * manager. Anything not consumed here is passed to BaseSession.
 */
package com.belrozo.videobox.conference.context.session;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.model.data.ConfStatusEvent;
import com.belrozo.videobox.conference.model.data.announce.AnnounceTextInfo;
import com.belrozo.videobox.conference.model.manager.ContextHandleManager;
import com.belrozo.videobox.conference.model.manager.InnerMsgManager;
import com.belrozo.videobox.conference.model.message.ConfInnerMsg;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.model.message.UICommand;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.TipMessageView;

import java.util.HashMap;
import java.util.HashSet;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.videomeetings.R;

/**
 * 主要用于在这里去集中显示Tips。
 */
public final class TipSession extends BaseSession {
    /**
     * log tag
     */
    private static final String TAG = "ZmTipSession";

    //monitored ConfUICmdType
    private static final HashSet<ZmConfUICmdType> uiCommandTypes = new HashSet<>();

    static {
        // The set is static, so every TipSession registers the same single command type;
        // attachActivity and detachActivity must pass this same set so that the removal matches
        // the registration.
        uiCommandTypes.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
    }

    //monitored ConfInnerMsgType
    private static final HashSet<ZmConfInnerMsgType> innerMsgTypes = new HashSet<>();

    static {
        // Like the command set, this is shared by all instances and is added and removed as a
        // whole by attachActivity and detachActivity.
        innerMsgTypes.add(ZmConfInnerMsgType.SHOW_MESSAGE_TIP);
    }

    private HashMap<TipMessageType, TipMessageView> tipViews = new HashMap<>();

    /**
     * Nothing is registered here; subscription starts only in attachActivity, once an activity
     * exists to show tips on.
     */
    public TipSession(@NonNull ContextHandleManager contextHandleManager,
                            @NonNull InnerMsgManager innerMsgManager) {
        super(contextHandleManager, innerMsgManager);
    }

    @Override
    public void attachActivity(ZMActivity zMActivity,
                             ZmContextGroupSessionType sessionType) {
        // The base attach runs first, and the null checks that follow look at uiCommandManager and
        // innerMsgManager only after it returns.
        super.attachActivity(zMActivity, sessionType);
        // A missing manager throws with the name of the call it blocks, so the failure message
        // says which registration could not be made.
        if (uiCommandManager == null) {
            throw new NullPointerException("addConfUICommands");
        }
        uiCommandManager.addConfUICommands(this, uiCommandTypes);
        if (innerMsgManager == null) {
            throw new NullPointerException("addConfInnerMsgTypes");
        }
        innerMsgManager.addConfInnerMsgTypes(this, innerMsgTypes);
    }

    @Override
    public void detachActivity(ZMActivity zMActivity) {
        // Undoes the two registrations from attachActivity with the same sets, with the same
        // named-exception guards.
        super.detachActivity(zMActivity);
        if (uiCommandManager == null) {
            throw new NullPointerException("removeConfUICommands");
        }
        uiCommandManager.removeConfUICommands(this, uiCommandTypes);
        if (innerMsgManager == null) {
            throw new NullPointerException("removeConfInnerMsgTypes");
        }
        innerMsgManager.removeConfInnerMsgTypes(this, innerMsgTypes);
    }

    @Override
    public boolean onActivityResult(ZMActivity zMActivity,
                               int requestCode,
                               int resultCode,
                               Intent data) {
        // With no attached activity nothing can be shown, so the result is reported as unhandled
        // and the base class is not consulted.
        if (this.mActivity == null) {
            return false;
        }
        // Only request 1011 with a successful result is handled here;
        // every other result goes to the base class.
        if (resultCode == Activity.RESULT_OK && requestCode == 1011) {
            // The tip is tagged with the TIP_VOTE_SUBMITTED enum name. The same string resource is
            // then sent as an ANNOUNCE_TEXT_IN_UI inner message tied to the btnPoll view id.
            TipMessageView.show(mActivity,
                    mActivity.getSupportFragmentManager(), TipMessageType.TIP_VOTE_SUBMITTED.name(),
                    R.string.zm_polling_msg_vote_submited, R.drawable.zm_ic_tick);
            com.belrozo.videobox.conference.context.ConfInnerMsgDispatcher.getInstance().dispatch(zMActivity,
                    new ConfInnerMsg<AnnounceTextInfo>(
                    ZmConfInnerMsgType.ANNOUNCE_TEXT_IN_UI, new AnnounceTextInfo(
                            R.id.btnPoll, R.string.zm_polling_msg_vote_submited
            )));
            // True tells the caller this result was consumed, so no further handler sees request
            // 1011.
            return true;
        }
        return super.onActivityResult(zMActivity, requestCode, resultCode, data);
    }

    @Override
    public <T> boolean handleInnerMsg(@NonNull ConfInnerMsg<T> cmd) {
        ZMLog.d(getClass().getName(), "handleInnerMsg cmd=%s mActivity=" + mActivity, cmd.toString());
        // SHOW_MESSAGE_TIP is claimed only while an activity is attached; this branch displays
        // nothing itself and only reports whether the message counts as handled.
        if (cmd.getType() == ZmConfInnerMsgType.SHOW_MESSAGE_TIP) {
            return mActivity != null;
        }
        return super.handleInnerMsg(cmd);
    }

    @Override
    public <T> boolean handleUICommand(@NonNull UICommand<T> cmd) {
        ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", cmd.toString());
        final ZmConfUICmdType type = cmd.getType();
        T data = cmd.getData();

        // The instanceof test guards the cast: a status-changed command carrying any other payload
        // falls through to the base class.
        if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED && data instanceof ConfStatusEvent) {
            final ConfStatusEvent statusEvent = (ConfStatusEvent) data;
            // 49: live stream start timed out
            if (statusEvent.getStatus() == 49) {
                // The event value is narrowed to int before it is handed on.
                final int errorCode = (int) (statusEvent.getValue());
                sinkLiveStreamStartTimeOut(errorCode);
                // Only this one status is consumed; every other status and command type reaches
                // super.handleUICommand.
                return true;
            }
        }
        return super.handleUICommand(cmd);
    }

    private void sinkLiveStreamStartTimeOut(int errorCode) {
        ZMLog.i(TAG, "sinkLiveStreamStartTimeOut");
        // Without an activity there is no event task manager, so the tip is dropped.
        if (mActivity == null) {
            return;
        }
        EventTaskManager eventTaskManager = mActivity.getEventTaskManager();
        if (eventTaskManager != null) {
            // If the activity has no event task manager the tip is silently skipped. Otherwise the
            // work is queued as a named action, not run at once.
            eventTaskManager.pushLater(
                    new EventAction("sinkLiveStreamStartTimeOut") {
                        @Override
                        public void run(IUIElement target) {
                            // The action uses the target it is given when it runs, not mActivity,
                            // so it shows on whatever activity the task manager supplies.
                            ZMActivity zmActivity = (ZMActivity)target;
                            // The leader is looked up when the action runs; a null leader or null
                            // target means no tip at all.
                            IMAddrBookItem leaderItem = CmmConfStatus.getStreamStartLeaderItem();

                            if ((zmActivity != null) && leaderItem != null) {
                                // The leader's screen name is formatted into the timeout message,
                                // and the tip is keyed by the live-streaming timeout tip type.
                                TipMessageView.showMessage(zmActivity, zmActivity.getSupportFragmentManager(),
                                        TipMessageType.TIP_MSG_CASP_LIVE_STREAMING_START_FAIL_BECAUSE_TIMEOUT,
                                        zmActivity.getString(R.string.zm_msg_caspio_live_streaming_start_fail_timeout,
                                        leaderItem.getScreenName()));
                            }
                        }
                    });
        }
    }
}
