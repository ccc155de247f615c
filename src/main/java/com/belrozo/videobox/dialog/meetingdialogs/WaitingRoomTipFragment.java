/*
 * Shows a tip about participants in the on-hold list. One button opens the participant list, and a
 * second button admits the user when exactly one is waiting. showWaitingTip reads the on-hold
 * list, builds the title, and either updates the tip already registered under the class-name tag
 * or shows this instance. An empty list removes any shown tips. View references are captured in
 * onCreateTip and used by updateTipViews. Admitting and opening the list both dismiss the tip.
 */
package com.belrozo.videobox.dialog.meetingdialogs;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.bo.BOUtil;

import java.util.List;

import us.zoom.androidlib.app.ZMTipFragment;
import us.zoom.androidlib.widget.ZMTip;
import us.zoom.videomeetings.R;

public class WaitingRoomTipFragment extends ZMTipFragment {

  /**
   * Filled in onCreateTip and null until then; updateTipViews checks each before use.
   */
  @Nullable private TextView tipTitle;
  @Nullable private Button leftButton;
  @Nullable private Button rightButton;
  @Nullable private View joinLayout;
  /**
   * Non-null only when the tip is recreated from saved instance state; onResume then dismisses it.
   */
  @Nullable private SparseArray<Parcelable> savedTipState = null;

  /**
   * The count at which the title names the user and Admit is offered; larger counts show only the
   * number.
   */
  private int singleUserCount = 1;

  public WaitingRoomTipFragment() {

  }

  /**
   * For example, 1 waiting user gives the single-user title with that user's screen name, and 3
   * users give the multiple-user title with 3. 0 users dismiss every tip. A null first entry for a
   * single user leaves any tip as it is.
   */
  public final void showWaitingTip(FragmentManager fm){
    List<CmmUser> userList = ConfMgr.getInstance().getClientOnHoldUserList();
    int size = userList.size();
    String title = "";
    if (size == singleUserCount) {
      CmmUser user = userList.get(0);
      if (user == null) {
        return;
      }
      Context context = VideoBoxApplication.getNonNullInstance();
      title = context.getString(R.string.zm_waiting_room_one_entered_msg_153844, user.getScreenName());
    } else if (size > singleUserCount){
      Context context = VideoBoxApplication.getNonNullInstance();
      title = context.getString(R.string.zm_waiting_room_multiple_entered_msg_153844, size);
    } else {
      if (hasTip(fm)) {
        dismissAllTips(fm);
      }
      return;
    }
    // A tip found by tag is updated in place instead of adding a second one; otherwise this
    // instance is shown.
    if (hasTip(fm)) {
      ((WaitingRoomTipFragment) fm.findFragmentByTag(WaitingRoomTipFragment.class.getName())).updateTipViews(title, size);
    } else {
      showTipWithMessage(fm, title, size);
    }
  }

  @Override
  public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.zm_join_waiting_layout, null);

    // Any saved state present here sets savedTipState, which marks the tip as restored.
    if (savedInstanceState != null) {
      savedTipState =
        savedInstanceState.getSparseParcelableArray("tipState");
    }

    tipTitle = view.findViewById(R.id.joinTitle);
    leftButton = view.findViewById(R.id.joinLeftBtn);
    rightButton = view.findViewById(R.id.joinRightBtn);
    joinLayout = view.findViewById(R.id.zmJoinLayout);

    if (leftButton != null) {
      leftButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          showParticipantList();
        }
      });
    }
    if (rightButton != null) {
      rightButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          admitFirstUser();
        }
      });
    }

    ZMTip tip = new ZMTip(context);
    tip.setBackgroundColor(getResources().getColor(R.color.zm_white));
    tip.setBorderColor(getResources().getColor(android.R.color.transparent));
    tip.addView(view);
    tip.setOverlyingType(0);
    tip.setShadow(4, 0, 0, context.getResources().getColor(R.color.zm_transparent));
    return tip;
  }

  @Override
  public void onResume() {
    super.onResume();
    // A restored tip is closed, because its title and buttons are set only through showWaitingTip.
    if (savedTipState != null) {
      dismiss();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * Only the first on-hold user is admitted, matching the single-user case in which Admit is
   * visible. The tip is dismissed even when the list is empty or the entry is null.
   */
  private void admitFirstUser() {
    List<CmmUser> userList = ConfMgr.getInstance().getClientOnHoldUserList();
    if (!userList.isEmpty()) {
      CmmUser user = userList.get(0);
      if (user != null) {
        // 49 admits the on-hold user inside a breakout meeting, 48 in the main meeting
        if (BOUtil.isInBOMeeting()) {
          ConfMgr.getInstance().handleUserCmd(49,
            user.getNodeId());
        } else {
          ConfMgr.getInstance().handleUserCmd(48,
            user.getNodeId());
        }
      }
    }
    dismiss();
  }


  /**
   * The participant list is opened, and the tip dismissed, only when the host is the normal
   * conference activity; otherwise the tip stays.
   */
  private void showParticipantList() {
    if (getLifecycleActivity() instanceof ConfActivityNormal) {
      ((ConfActivityNormal)getLifecycleActivity()).showPList();
      dismiss();
    }
  }
  private void showTipWithMessage(FragmentManager fm, String title, int count) {
    if (fm == null) {
      return;
    }
    show(fm, WaitingRoomTipFragment.class.getName());
    // Running pending transactions now makes onCreateTip set the views before updateTipViews uses
    // them. Without it, the update would find null views and return.
    fm.executePendingTransactions();
    updateTipViews(title, count);
  }

  /**
   * Looks up the same class-name tag that showTipWithMessage uses.
   */
  public static boolean hasTip(FragmentManager fragmentManager) {
    if (fragmentManager == null) {
      return false;
    }
    WaitingRoomTipFragment tipFragment =
        (WaitingRoomTipFragment)fragmentManager.findFragmentByTag(WaitingRoomTipFragment.class.getName());
    return tipFragment != null;
  }
  /**
   * Unlike hasTip, this scans all fragments by type, so tips under any tag are dismissed. Returns
   * whether at least one was found.
   */
  public static boolean dismissAllTips(FragmentManager fragmentManager) {
    if (fragmentManager == null) {
      return false;
    }

    boolean res = false;
    List<Fragment> fragments = fragmentManager.getFragments();
    for (Fragment fragment : fragments) {
      if (fragment instanceof WaitingRoomTipFragment) {
        WaitingRoomTipFragment curTip = (WaitingRoomTipFragment)fragment;
        curTip.dismiss();
        res = true;
      }
    }

    return res;
  }

  private void updateTipViews(String title, int count) {
    // Returns without change while any view is missing, the context is gone or the fragment is not
    // added.
    if (tipTitle == null || leftButton == null || rightButton == null || joinLayout == null || getContext() == null) {
      return;
    }
    if (!isAdded()) {
      return;
    }
    tipTitle.setText(title);
    leftButton.setVisibility(View.VISIBLE);
    leftButton.setText(R.string.zm_waiting_room_entered_btn_153844);
    // Admit appears only for exactly one waiting user, with breakout wording inside a breakout
    // meeting; any other count hides it.
    if (count == singleUserCount) {
      rightButton.setVisibility(View.VISIBLE);
      if (BOUtil.isInBOMeeting()) {
        rightButton.setText(R.string.zm_btn_admit_224697);
      } else {
        rightButton.setText(R.string.zm_btn_admit);
      }
    } else {
      rightButton.setVisibility(View.GONE);
    }
  }
}
