/*
 * Base for meeting-screen sessions, which get engine commands through a ContextHandleManager and
 * inter-screen messages through an InnerMsgManager. Attaching a screen records it and registers
 * this session's InnerMsgManager with ConfInnerMsgDispatcher under that screen, so messages sent
 * for the screen reach that manager's sessions. Every handler returns false by default, which the
 * managers read as not handled, so they move on to the next session.
 */
package com.belrozo.videobox.conference.context.session;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.context.ConfInnerMsgDispatcher;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.model.manager.ContextHandleManager;
import com.belrozo.videobox.conference.model.manager.InnerMsgManager;
import com.belrozo.videobox.conference.model.message.ConfInnerMsg;
import com.belrozo.videobox.conference.model.message.UICommand;

import us.zoom.androidlib.app.ZMActivity;

/**
 * A part of a meeting screen that lives while the screen is attached and handles the commands and
 * messages it registers for.
 */
public abstract class BaseSession {
    /**
     * Set by attachActivity and cleared by detachActivity; null while no screen is attached.
     */
    protected ZMActivity mActivity;
    protected ContextHandleManager uiCommandManager;
    protected InnerMsgManager innerMsgManager;

    protected BaseSession(@NonNull ContextHandleManager contextHandleManager, @NonNull InnerMsgManager innerMsgManager) {
        this.uiCommandManager = contextHandleManager;
        this.innerMsgManager = innerMsgManager;
    }

    public void attachActivity(ZMActivity activity, ZmContextGroupSessionType sessionType) {
        mActivity = activity;
        // The dispatcher keeps one manager per screen, so a later session attaching the same
        // screen with another manager replaces this mapping.
        ConfInnerMsgDispatcher.getInstance().setInnerMsgManager(activity, innerMsgManager);
    }

    public void detachActivity(ZMActivity activity) {
        mActivity = null;
    }

    public boolean onActivityResult(ZMActivity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public <T> boolean handleInnerMsg(@NonNull ConfInnerMsg<T> msg) {
        return false;
    }

    public <T> boolean handleUICommand(@NonNull UICommand<T> cmd) {
        return false;
    }
}
