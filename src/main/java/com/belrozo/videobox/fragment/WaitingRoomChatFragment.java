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
  private static final HashSet<ZmConfUICmdType> uiCommands = new HashSet<>();
  ConfChatAttendeeItem chatItem;
  private ConfChatListViewForWaitingRoom chatListView;
  private boolean isAttendee;
  boolean isWebinar;
  private UICommandHandler uiListener;
  
  static
  {
    uiCommands.add(ZmConfUICmdType.CHAT_MESSAGE_DELETED);
    uiCommands.add(ZmConfUICmdType.CHAT_MESSAGE_RECEIVED);
    uiCommands.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
    uiCommands.add(ZmConfUICmdType.USER_EVENTS);
  }
  
  public WaitingRoomChatFragment() {}
  
  public static void launch(ZMActivity paramZMActivity)
  {
    if (paramZMActivity == null) {
      return;
    }
    SimpleInMeetingActivity.launchInMeeting(paramZMActivity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(), WaitingRoomChatFragment.class.getName(), null, 0, 3, false, 0);
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = paramLayoutInflater.inflate(R.layout.zm_message_for_waiting_room, paramViewGroup, false);
    chatListView = localView.findViewById(R.id.chatListView);
    CmmConfContext localCmmConfContext = ConfMgr.getInstance().getConfContext();
    boolean bool;
    if ((localCmmConfContext != null) && (localCmmConfContext.isWebinar())) {
      bool = true;
    } else {
      bool = false;
    }
    isWebinar = bool;
    if (bool)
    {
      ZoomQAComponent localZoomQAComponent = ConfMgr.getInstance().getQAComponent();
      // With no QA component, the user is treated as an attendee.
      isAttendee = ((localZoomQAComponent == null) || (localZoomQAComponent.isWebinarAttendee()));
    }
    else
    {
      // If getMyself() returns null, isAttendee keeps its earlier value, which starts as false.
      CmmUser localCmmUser = ConfMgr.getInstance().getMyself();
      if (localCmmUser != null) {
        isAttendee = (!localCmmUser.isHost() && !localCmmUser.isCoHost());
      }
    }
    // Restore order matters. A saved item wins, then the item from ConfDataHelper, and only if
    // both are null does initDefaultChatItem pick a default.
    if (paramBundle != null) {
      chatItem = ((ConfChatAttendeeItem)paramBundle.getSerializable(EXTRA_CHAT_ITEM_KEY));
    }
    // On view recreation the same listener is retargeted rather than replaced. The registration is
    // paired with the unregister in onDestroyView.
    if (uiListener == null) {
      uiListener = new UICommandHandler(this);
    } else {
      uiListener.setTarget(this);
    }
    MeetingUIRegistry.register(this, ZmUISessionType.Dialog, uiListener, uiCommands);
    if (chatItem == null) {
      chatItem = ConfDataHelper.getInstance().getmConfChatAttendeeItem();
    }
    initDefaultChatItem();
    localView.findViewById(R.id.btnBack).setOnClickListener(this);
    return localView;
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    chatListView.onResume();
    if ((getLifecycleActivity() instanceof ConfActivity)) {
      ((ConfActivity)getLifecycleActivity()).refreshUnreadChatCount();
    }
  }
  
  @Override
  public void onPause()
  {
    // The list is paused before the fragment, mirroring onResume, where it resumes after
    // super.onResume().
    chatListView.onPause();
    super.onPause();
  }
  
  private void pushEventTask(int paramInt)
  {
    // Only user events with a type of 0 lead to re-resolving the recipient. All other types are
    // ignored.
    if (paramInt != 0) {
      return;
    }
    // The work is queued as an event task instead of running inside the listener callback.
    getNonNullEventTaskManagerOrThrowException().push(new EventAction("OnUserEvents")
    {
      public void run(ZMActivity paramAnonymousZMActivity)
      {
        WaitingRoomChatFragment.this.resolveChatItem();
      }
    });
  }
  
  // In a webinar, re-resolves the selected recipient by jid when it can no longer be found by node id.
  private void resolveChatItem()
  {
    // Node IDs 0 and 1 are the "everyone" and "all panelists" items built in initDefaultChatItem,
    // so they are never looked up. Only a specific recipient whose node ID is no longer found is
    // re-matched by jid. If that lookup also fails, the old item is kept.
    if ((isWebinar) && (chatItem.nodeID != 0L) && (chatItem.nodeID != 1L) && (ZoomQABuddyUtil.getBuddyByNodeId(chatItem.nodeID) == null))
    {
      ZoomQABuddy localZoomQABuddy = ZoomQABuddyUtil.getBuddyByJid(chatItem.jid);
      if (localZoomQABuddy != null)
      {
        chatItem = new ConfChatAttendeeItem(localZoomQABuddy);
        initDefaultChatItem();
      }
    }
  }
  
  @Override
  public void onDestroyView()
  {
    if (uiListener != null) {
      MeetingUIRegistry.unregister(this, ZmUISessionType.Dialog, uiListener, uiCommands, true);
    }
    super.onDestroyView();
  }
  
  @Override
  public void onSaveInstanceState(Bundle paramBundle)
  {
    super.onSaveInstanceState(paramBundle);
    // This key must match the one read in onCreateView, or the selected recipient is lost on
    // recreation.
    paramBundle.putSerializable(EXTRA_CHAT_ITEM_KEY, chatItem);
  }
  
  /**
   * This fills chatItem only when it is null. Any early return below leaves it null, for example
   * when there is no conf status, no user list or no host.
   */
  final void initDefaultChatItem()
  {
    if (chatItem != null) {
      return;
    }
    if (isWebinar)
    {
      // For webinars the default is "all panelists" with node ID 1. This is the same ID that
      // resolveChatItem and the status handler treat as special.
      chatItem = new ConfChatAttendeeItem(getString(R.string.zm_webinar_txt_all_panelists), null, 1L, null, -1);
      return;
    }
    ConfChatAttendeeItem localConfChatAttendeeItem;
    if (isAttendee)
    {
      CmmConfStatus localCmmConfStatus = ConfMgr.getInstance().getConfStatusObj();
      if (localCmmConfStatus == null) {
        return;
      }
      // When the attendee chat privilege is 3, the default recipient is the host. Otherwise it is
      // everyone, with node ID 0.
      if (localCmmConfStatus.getAttendeeChatPriviledge() == 3)
      {
        CmmUserList localCmmUserList = ConfMgr.getInstance().getUserList();
        if (localCmmUserList == null) {
          return;
        }
        CmmUser localCmmUser = localCmmUserList.getHostUser();
        if (localCmmUser == null) {
          return;
        }
        localConfChatAttendeeItem = new ConfChatAttendeeItem(localCmmUser.getScreenName(), null, localCmmUser.getNodeId(), localCmmUser.getUserGUID(), -1);
      }
      else
      {
        localConfChatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_mi_everyone_122046), null, 0L, null, -1);
      }
    }
    else
    {
      localConfChatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_mi_everyone_122046), null, 0L, null, -1);
    }
    chatItem = localConfChatAttendeeItem;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (paramView == null) {
      return;
    }
    if (paramView.getId() == R.id.btnBack) {
      dismiss();
    }
  }
  
  /**
   * Both the back button and status events close the fragment through finishFragment.
   */
  @Override
  public void dismiss()
  {
    finishFragment(true);
  }
  
  private boolean onChatMessageReceived(ChatMessageEvent paramChatMessageEvent)
  {
    chatListView.addChatMessage(paramChatMessageEvent);
    if ((getLifecycleActivity() instanceof ConfActivity)) {
      ((ConfActivity)getLifecycleActivity()).refreshUnreadChatCount();
    }
    return true;
  }
  
  private void onChatMessageDeleted(String paramString)
  {
    // Null or empty message IDs are ignored. The list may not exist yet if the view has not been
    // created.
    if (ZmStringUtils.isEmptyOrNull(paramString)) {
      return;
    }
    if (chatListView != null) {
      chatListView.removeChatMessage(paramString);
    }
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {}
  
  /**
   * The handler holds the fragment through a weak reference, so registration does not keep it
   * alive. Once the fragment is collected, every command returns false.
   */
  private static final class UICommandHandler
    extends WeakRefUICommandListener<WaitingRoomChatFragment>
  {
    public UICommandHandler(WaitingRoomChatFragment paramWaitingRoomChatFragment)
    {
      super(paramWaitingRoomChatFragment);
    }
    
    @Override
    public final <T> boolean handleUICommand(UICommand<T> paramUICommand)
    {
      ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", new Object[] { paramUICommand.toString() });
      if (mRef == null) {
        return false;
      }
      WaitingRoomChatFragment localWaitingRoomChatFragment = mRef.get();
      if (localWaitingRoomChatFragment == null) {
        return false;
      }
      ZmConfUICmdType localZmConfUICmdType = paramUICommand.getType();
      Object localObject = paramUICommand.getData();
      if (localZmConfUICmdType == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED)
      {
        if ((localObject instanceof ConfStatusEvent))
        {
          // For status event 39, the fragment stays open only when the event's node ID is 1. Any
          // other node ID closes it.
          if (((ConfStatusEvent)localObject).getEventType() == 39)
          {
            boolean bool;
            if (((ConfStatusEvent)localObject).getNodeId() == 1L) {
              bool = true;
            } else {
              bool = false;
            }
            if (!bool) {
              localWaitingRoomChatFragment.dismiss();
            }
            return true;
          }
        }
        return false;
      }
      if (localZmConfUICmdType == ZmConfUICmdType.CHAT_MESSAGE_RECEIVED)
      {
        if ((localObject instanceof ChatMessageEvent)) {
          return localWaitingRoomChatFragment.onChatMessageReceived((ChatMessageEvent)localObject);
        }
        // A received-message command carrying other data is still reported as handled.
        return true;
      }
      if (localZmConfUICmdType == ZmConfUICmdType.CHAT_MESSAGE_DELETED)
      {
        if ((localObject instanceof String)) {
          localWaitingRoomChatFragment.onChatMessageDeleted((String)localObject);
        }
        return true;
      }
      return false;
    }
    
    @Override
    public final boolean onUserEvents(boolean paramBoolean, int paramInt, List<UserEventItem> paramList)
    {
      if (mRef == null) {
        return false;
      }
      WaitingRoomChatFragment localWaitingRoomChatFragment = mRef.get();
      if (localWaitingRoomChatFragment == null) {
        return false;
      }
      // This always returns true once the fragment is reachable, whatever the event type.
      localWaitingRoomChatFragment.pushEventTask(paramInt);
      return true;
    }
  }
}
