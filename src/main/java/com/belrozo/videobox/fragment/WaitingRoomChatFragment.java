/*
 * Shows a meeting's waiting-room chat list in a dialog fragment, opened by launch through
 * SimpleInMeetingActivity with this class's name. onCreateView reads the conference context to
 * decide whether this is a webinar and whether the local user is an attendee. It then restores or
 * picks the chat recipient and registers a weakly held UICommandHandler for four command types.
 * The handler passes received and deleted messages to the list view, closes the screen on one
 * status event, and turns user events into queued tasks that re-resolve the recipient.
 * onDestroyView undoes the registration, and the recipient is kept through the saved state bundle.
 */
package com.belrozo.videobox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.SimpleInMeetingActivity;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.context.user.UserEventItem;
import com.belrozo.videobox.conference.model.data.ChatMessageEvent;
import com.belrozo.videobox.conference.model.data.ConfStatusEvent;
import com.belrozo.videobox.conference.model.listener.WeakRefUICommandListener;
import com.belrozo.videobox.conference.model.message.UICommand;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.util.ZoomQABuddyUtil;
import com.belrozo.videobox.utils.meeting.MeetingUIRegistry;
import com.belrozo.videobox.view.ConfChatAttendeeItem;
import com.belrozo.videobox.view.ConfChatListViewForWaitingRoom;

import eventtask.EventAction;

import java.util.HashSet;
import java.util.List;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.videomeetings.R;

public class WaitingRoomChatFragment extends ZMDialogFragment
  implements View.OnClickListener
{
  public static final int NO_VALUE = -1;
  private static final String EXTRA_CHAT_ITEM_KEY = "EXTRA_CHAT_ITEM";
  /**
   * The same set is passed to register and unregister, so whatever is subscribed here is exactly
   * what gets removed.
   */
  private static final HashSet<ZmConfUICmdType> uiCommands = new HashSet<>();
  /**
   * Current recipient: restored from saved state, otherwise taken from ConfDataHelper, otherwise
   * built by initDefaultChatItem.
   */
  ConfChatAttendeeItem chatItem;
  private ConfChatListViewForWaitingRoom chatListView;
  private boolean isAttendee;
  boolean isWebinar;
  /**
   * Survives view recreation; onCreateView retargets an existing handler instead of building a new
   * one.
   */
  private UICommandHandler uiListener;
  
  static
  {
    uiCommands.add(ZmConfUICmdType.CHAT_MESSAGE_DELETED);
    uiCommands.add(ZmConfUICmdType.CHAT_MESSAGE_RECEIVED);
    uiCommands.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
    uiCommands.add(ZmConfUICmdType.USER_EVENTS);
  }
  
  public WaitingRoomChatFragment() {}
  
  public static void launch(ZMActivity activity)
  {
    if (activity == null) {
      return;
    }
    SimpleInMeetingActivity.launchInMeeting(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(), WaitingRoomChatFragment.class.getName(), null, 0, 3, false, 0);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.zm_message_for_waiting_room, container, false);
    chatListView = view.findViewById(R.id.chatListView);
    CmmConfContext confContext = ConfMgr.getInstance().getConfContext();
    boolean webinar;
    // A missing conference context counts as not a webinar.
    if ((confContext != null) && (confContext.isWebinar())) {
      webinar = true;
    } else {
      webinar = false;
    }
    isWebinar = webinar;
    if (webinar)
    {
      ZoomQAComponent qaComponent = ConfMgr.getInstance().getQAComponent();
      // In a webinar, a missing QA component counts as an attendee.
      isAttendee = ((qaComponent == null) || (qaComponent.isWebinarAttendee()));
    }
    else
    {
      CmmUser myself = ConfMgr.getInstance().getMyself();
      // If the local user is unknown, isAttendee keeps its previous value, which is false on a
      // first creation.
      if (myself != null) {
        isAttendee = (!myself.isHost() && !myself.isCoHost());
      }
    }
    if (savedInstanceState != null) {
      chatItem = ((ConfChatAttendeeItem)savedInstanceState.getSerializable(EXTRA_CHAT_ITEM_KEY));
    }
    if (uiListener == null) {
      uiListener = new UICommandHandler(this);
    } else {
      uiListener.setTarget(this);
    }
    MeetingUIRegistry.register(this, ZmUISessionType.Dialog, uiListener, uiCommands);
    // Saved state wins over the helper's item, and initDefaultChatItem fills in only when both
    // left chatItem null.
    if (chatItem == null) {
      chatItem = ConfDataHelper.getInstance().getmConfChatAttendeeItem();
    }
    initDefaultChatItem();
    view.findViewById(R.id.btnBack).setOnClickListener(this);
    return view;
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // The host activity's unread count is refreshed only when that activity is a ConfActivity.
    chatListView.onResume();
    if ((getLifecycleActivity() instanceof ConfActivity)) {
      ((ConfActivity)getLifecycleActivity()).refreshUnreadChatCount();
    }
  }
  
  @Override
  public void onPause()
  {
    chatListView.onPause();
    super.onPause();
  }
  
  private void pushEventTask(int eventType)
  {
    // Only user event type 0 leads to work; every other type is ignored.
    if (eventType != 0) {
      return;
    }
    // Queued as an EventAction named OnUserEvents, whose run receives an activity, rather than
    // calling resolveChatItem directly from the listener.
    getNonNullEventTaskManagerOrThrowException().push(new EventAction("OnUserEvents")
    {
      public void run(ZMActivity activity)
      {
        WaitingRoomChatFragment.this.resolveChatItem();
      }
    });
  }
  
  // In a webinar, re-resolves the selected recipient by jid when it can no longer be found by node id.
  private void resolveChatItem()
  {
    // Node ids 0 and 1 are the everyone and all-panelists entries built in initDefaultChatItem, so
    // they are never looked up. Only a specific buddy whose node id no longer resolves is searched
    // for by jid.
    if ((isWebinar) && (chatItem.nodeID != 0L) && (chatItem.nodeID != 1L) && (ZoomQABuddyUtil.getBuddyByNodeId(chatItem.nodeID) == null))
    {
      ZoomQABuddy buddy = ZoomQABuddyUtil.getBuddyByJid(chatItem.jid);
      if (buddy != null)
      {
        chatItem = new ConfChatAttendeeItem(buddy);
        initDefaultChatItem();
      }
    }
  }
  
  @Override
  public void onDestroyView()
  {
    // The listener is unregistered only if onCreateView created it.
    if (uiListener != null) {
      MeetingUIRegistry.unregister(this, ZmUISessionType.Dialog, uiListener, uiCommands, true);
    }
    super.onDestroyView();
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Stored under the same key that onCreateView reads, so the chosen recipient survives
    // recreation.
    outState.putSerializable(EXTRA_CHAT_ITEM_KEY, chatItem);
  }
  
  /**
   * Sets a default recipient only when none is set: all panelists (node 1) in a webinar, the host
   * for attendees when the chat privilege value is 3, and everyone (node 0) otherwise. Example: a
   * non-webinar attendee with privilege 3 and a known host gets an item with the host's screen
   * name, node id and GUID.
   */
  final void initDefaultChatItem()
  {
    if (chatItem != null) {
      return;
    }
    if (isWebinar)
    {
      chatItem = new ConfChatAttendeeItem(getString(R.string.zm_webinar_txt_all_panelists), null, 1L, null, -1);
      return;
    }
    ConfChatAttendeeItem item;
    if (isAttendee)
    {
      CmmConfStatus confStatus = ConfMgr.getInstance().getConfStatusObj();
      if (confStatus == null) {
        // If the status, user list or host is missing, chatItem stays null and no default is set.
        return;
      }
      if (confStatus.getAttendeeChatPriviledge() == 3)
      {
        CmmUserList userList = ConfMgr.getInstance().getUserList();
        if (userList == null) {
          return;
        }
        CmmUser host = userList.getHostUser();
        if (host == null) {
          return;
        }
        item = new ConfChatAttendeeItem(host.getScreenName(), null, host.getNodeId(), host.getUserGUID(), -1);
      }
      else
      {
        item = new ConfChatAttendeeItem(getString(R.string.zm_mi_everyone_122046), null, 0L, null, -1);
      }
    }
    else
    {
      // Hosts and co-hosts, that is non-attendees, default to everyone.
      item = new ConfChatAttendeeItem(getString(R.string.zm_mi_everyone_122046), null, 0L, null, -1);
    }
    chatItem = item;
  }
  
  @Override
  public void onClick(View view)
  {
    if (view == null) {
      return;
    }
    if (view.getId() == R.id.btnBack) {
      dismiss();
    }
  }
  
  @Override
  public void dismiss()
  {
    // Finishes the fragment instead of the plain dialog dismissal; both the back button and the
    // closing status event end up here.
    finishFragment(true);
  }
  
  private boolean onChatMessageReceived(ChatMessageEvent event)
  {
    chatListView.addChatMessage(event);
    if ((getLifecycleActivity() instanceof ConfActivity)) {
      ((ConfActivity)getLifecycleActivity()).refreshUnreadChatCount();
    }
    // A message that reaches this method is always reported as handled.
    return true;
  }
  
  private void onChatMessageDeleted(String messageId)
  {
    // Null or empty message ids are ignored.
    if (ZmStringUtils.isEmptyOrNull(messageId)) {
      return;
    }
    if (chatListView != null) {
      chatListView.removeChatMessage(messageId);
    }
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {}
  
  /**
   * Holds the fragment through the weak reference mRef; once that is cleared, commands return
   * false without touching the fragment.
   */
  private static final class UICommandHandler
    extends WeakRefUICommandListener<WaitingRoomChatFragment>
  {
    public UICommandHandler(WaitingRoomChatFragment fragment)
    {
      super(fragment);
    }
    
    @Override
    public final <T> boolean handleUICommand(UICommand<T> cmd)
    {
      ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", cmd.toString());
      if (mRef == null) {
        return false;
      }
      WaitingRoomChatFragment fragment = mRef.get();
      if (fragment == null) {
        return false;
      }
      ZmConfUICmdType type = cmd.getType();
      Object data = cmd.getData();
      if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED)
      {
        if ((data instanceof ConfStatusEvent))
        {
          // Only status events of type 39 are acted on. The screen closes unless the event's node
          // id is 1, and the event is reported handled either way.
          if (((ConfStatusEvent)data).getEventType() == 39)
          {
            boolean stayOpen;
            if (((ConfStatusEvent)data).getNodeId() == 1L) {
              stayOpen = true;
            } else {
              stayOpen = false;
            }
            if (!stayOpen) {
              fragment.dismiss();
            }
            return true;
          }
        }
        // Other status events are left unhandled.
        return false;
      }
      if (type == ZmConfUICmdType.CHAT_MESSAGE_RECEIVED)
      {
        if ((data instanceof ChatMessageEvent)) {
          return fragment.onChatMessageReceived((ChatMessageEvent)data);
        }
        // Received and deleted commands count as handled even when their payload is not the
        // expected type.
        return true;
      }
      if (type == ZmConfUICmdType.CHAT_MESSAGE_DELETED)
      {
        if ((data instanceof String)) {
          fragment.onChatMessageDeleted((String)data);
        }
        return true;
      }
      // Any other command type, USER_EVENTS included, is not handled here.
      return false;
    }
    
    @Override
    public final boolean onUserEvents(boolean isLargeEvent, int eventType, List<UserEventItem> items)
    {
      if (mRef == null) {
        return false;
      }
      WaitingRoomChatFragment fragment = mRef.get();
      if (fragment == null) {
        return false;
      }
      // Only the event type is passed on; isLargeEvent and items are not used.
      fragment.pushEventTask(eventType);
      return true;
    }
  }
}
