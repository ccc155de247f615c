/*
 * Checks that TipSession reacts to activity results, UI commands and inner messages only while
 * attached to an activity. The session is built on its own command and message managers, and the
 * test dispatches straight into them and reads the return values to see whether anything handled
 * each event. It then finds the resulting tips by tag in the activity's fragment manager.
 */
package com.belrozo.videobox.conference.context.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.model.data.ConfStatusEvent;
import com.belrozo.videobox.conference.model.manager.ContextHandleManager;
import com.belrozo.videobox.conference.model.manager.InnerMsgManager;
import com.belrozo.videobox.conference.model.message.ConfInnerMsg;
import com.belrozo.videobox.conference.model.message.UICommand;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.view.IMAddrBookItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import us.zoom.androidlib.app.ZMTipFragment;

@RunWith(RobolectricTestRunner.class)
public class TipSessionTest {
    @Test
    public void showsVoteAndLiveStreamTimeoutTipsWhileAttached() {
        ConfActivity activity = Robolectric.buildActivity(ConfActivity.class).setup().get();
        ContextHandleManager commands = new ContextHandleManager();
        InnerMsgManager messages = new InnerMsgManager();
        TipSession session = new TipSession(commands, messages);
        // Attaching registers the session with both managers; without it every dispatch below
        // would return false.
        session.attachActivity(activity, ZmContextGroupSessionType.CONF_NORMAL);

        // Request 1011 counts as handled only with RESULT_OK; the cancelled result is refused.
        assertTrue(session.onActivityResult(activity, 1011, Activity.RESULT_OK, null));
        assertFalse(session.onActivityResult(activity, 1011, Activity.RESULT_CANCELED, null));
        // The tip is added through a fragment transaction, so the looper must run before the tag
        // lookup.
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("TIP_VOTE_SUBMITTED"));

        // The static leader supplies the name in the timeout tip text; it is reset at the end
        // because static state outlives this test.
        CmmConfStatus.streamStartLeader = new IMAddrBookItem("Dana");
        // The status event with 48 and 0 is not handled, while 49 with 3 is handled and shows the
        // timeout tip.
        assertFalse(commands.dispatch(new UICommand<>(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED, new ConfStatusEvent(48, 0))));
        assertTrue(commands.dispatch(new UICommand<>(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED, new ConfStatusEvent(49, 3))));
        ShadowLooper.idleMainLooper();
        ZMTipFragment tip = (ZMTipFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("TIP_MSG_CASP_LIVE_STREAMING_START_FAIL_BECAUSE_TIMEOUT");
        // The tip's root view holds its text as the first child; the expected string carries the
        // leader's name.
        assertEquals("Dana could not start the live stream in time",
                ((TextView) ((android.view.ViewGroup) tip.getView()).getChildAt(0)).getText().toString());
        assertTrue(messages.dispatch(new ConfInnerMsg<>(ZmConfInnerMsgType.SHOW_MESSAGE_TIP, null)));

        // After detach the same event and message return false, so the session no longer listens.
        session.detachActivity(activity);
        assertFalse(commands.dispatch(new UICommand<>(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED, new ConfStatusEvent(49, 3))));
        assertFalse(messages.dispatch(new ConfInnerMsg<>(ZmConfInnerMsgType.SHOW_MESSAGE_TIP, null)));
        CmmConfStatus.streamStartLeader = null;
    }
}
