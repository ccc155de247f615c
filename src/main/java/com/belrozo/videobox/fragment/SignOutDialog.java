/*
 * Shows a cancelable alert with an OK button and a sign-out button, whose message and title come
 * from the fragment arguments either as strings or as resource ids. Choosing sign-out registers a
 * shared static PTUI listener, then asks LogoutHandler to log out. The login screen is reached
 * either when that listener sees event type 66 or when LogoutHandler reports completion; both
 * paths tell ZmZRMgr of the logout first. Reaching login finishes the in-process ZMActivity stack,
 * except ConfActivityNormal instances, and then opens LoginActivity.
 */
package com.belrozo.videobox.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.LogoutHandler;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmZRMgr;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

/**
 * 确认登出对话框
 */
public class SignOutDialog extends ZMDialogFragment {
    /**
     * Argument keys written by the factory methods and read in onCreateDialog; a string message or
     * title takes precedence over its id counterpart.
     */
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE_ID = "messageId";
    private static final String KEY_TITLE_ID = "titleId";
    private static final String KEY_FINISH_ON_DISMISS = "finishActivityOnDismiss";

    /**
     * Static, so one listener object is shared by every dialog instance and outlives the fragment
     * that registered it.
     */
    static PTUI.IPTUIListener logoutListener = new PTUI.SimplePTUIListener() {
        @Override
        public void onPTAppEvent(int eventType, long eventData) {
            switch (eventType) {
            // Only event type 66 leads to login; every other event falls through and is ignored.
            case 66:
                ZmZRMgr.getInstance().onLogout();
                logoutToLogin();
            }
        }

    };

    /**
     * Common final step of both logout paths, the PTUI event and the LogoutHandler completion
     * callback.
     */
    private static void logoutToLogin() {
        // Unregisters before the sweep so the shared listener is not left attached once logout has
        // been handled.
        PTUI.getInstance().removePTUIListener(logoutListener);

        int count = ZMActivity.getInProcessActivityCountInStack();
        if (count > 0) {
            // Walks from the top index down to 0; with 3 activities it visits indexes 2, 1, 0.
            --count;
            for (int i = count; i >= 0; --i) {
                ZMActivity activity = ZMActivity.getInProcessActivityInStackAt(i);
                // Conference activities are left running while the rest of the stack is finished.
                if (activity instanceof ConfActivityNormal) {
                    continue;
                }
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        // Uses the application context because every non-conference activity may already be
        // finishing at this point.
        LoginActivity.show(VideoBoxApplication.getGlobalContext(), false, false);
    }

    /**
     * 重启到登录界面
     */
    private static void restartToLogin() {
        // Same sweep and login launch as logoutToLogin, but leaves the PTUI listener registered.
        int count = ZMActivity.getInProcessActivityCountInStack();
        if (count > 0) {
            --count;
            for (int i = count; i >= 0; --i) {
                ZMActivity activity = ZMActivity.getInProcessActivityInStackAt(i);
                if (activity instanceof ConfActivityNormal) {
                    continue;
                }
                if (activity != null) {
                    activity.finish();
                }
            }
        }

        LoginActivity.show(VideoBoxApplication.getGlobalContext(), false, false);
    }

    public SignOutDialog() {
        super();
    }

    /**
     * 带finishOnDismiss参数
     */
    public static SignOutDialog newMessageIdInstance(int messageId, boolean finishOnDismiss) {
        SignOutDialog dlg = new SignOutDialog();
        dlg.setCancelable(true);

        Bundle args = new Bundle();
        args.putInt(KEY_MESSAGE_ID, messageId);
        // A title id of 0 means no title, because onCreateDialog resolves ids only when they are
        // greater than 0.
        args.putInt(KEY_TITLE_ID, 0);
        args.putBoolean(KEY_FINISH_ON_DISMISS, finishOnDismiss);
        dlg.setArguments(args);
        return dlg;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments there is nothing to show, so the base class's empty dialog is
        // returned.
        if (args == null) {
            return createEmptyDialog();
        }

        String message = args.getString(KEY_MESSAGE);
        String title = args.getString(KEY_TITLE);

        final boolean finishOnDismiss = args.getBoolean(KEY_FINISH_ON_DISMISS, false);

        // A string message wins; otherwise the id is used, and an absent key reads as 0, giving no
        // message.
        if (message == null) {
            int messageId = args.getInt(KEY_MESSAGE_ID);
            if (messageId > 0) {
                message = getLifecycleActivity().getString(messageId);
            }
        }
        if (title == null) {
            int titleId = args.getInt(KEY_TITLE_ID);
            if (titleId > 0) {
                title = getString(titleId);
            }
        }

        ZMAlertDialog.Builder builder = new ZMAlertDialog.Builder(requireActivity())
                .setMessage(message)// 设置 dialog 需要显示的消息
                .setTitle(title) //设置 dialog 的标题。
                .setNegativeButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Activity activity = getLifecycleActivity();
                        // OK finishes the host activity only when the dialog was created with
                        // finishOnDismiss true.
                        if (activity != null && finishOnDismiss) {
                            activity.finish();
                        }
                    }
                })
                .setPositiveButton(R.string.zm_btn_signout, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startLogout();
                    }
                });

        return builder.create();
    }

    private void startLogout() {
        // Assumes a ZMActivity host; when the fragment is detached the click does nothing.
        ZMActivity zmActivity = (ZMActivity) getLifecycleActivity();
        if (zmActivity == null) {
            return;
        }
        // Registered before startLogout so an event of type 66 raised during logout is received.
        PTUI.getInstance().addPTUIListener(logoutListener);
        LogoutHandler.getInstance().startLogout(zmActivity, new LogoutHandler.LogoutListener() {

            @Override
            public void onLogoutComplete() {
                ZmZRMgr.getInstance().onLogout();
                logoutToLogin();
            }

            @Override
            public void onLogoutCancelled() {
                // Cancellation only unregisters the listener; no activity is finished and login is
                // not shown.
                PTUI.getInstance().removePTUIListener(logoutListener);
            }
        });

    }

    private static SignOutDialog newMessageInstance(String message, boolean finishOnDismiss) {
        SignOutDialog dlg = new SignOutDialog();
        dlg.setCancelable(true);

        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        // The null title sends onCreateDialog to KEY_TITLE_ID, which is absent here and reads as
        // 0, so no title is shown.
        args.putString(KEY_TITLE, null);
        args.putBoolean(KEY_FINISH_ON_DISMISS, finishOnDismiss);
        dlg.setArguments(args);

        return dlg;
    }

    private static SignOutDialog newMessageInstanceNoFinish(String message) {
        SignOutDialog dlg = new SignOutDialog();
        dlg.setCancelable(true);

        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_TITLE, null);
        // Produces the same arguments as newMessageInstance with finishOnDismiss false.
        args.putBoolean(KEY_FINISH_ON_DISMISS, false);
        dlg.setArguments(args);

        return dlg;
    }

    private static SignOutDialog newMessageInstanceDefault(String message) {
        SignOutDialog dlg = new SignOutDialog();
        dlg.setCancelable(true);

        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_TITLE, null);
        // Identical arguments to newMessageInstanceNoFinish.
        args.putBoolean(KEY_FINISH_ON_DISMISS, false);
        dlg.setArguments(args);

        return dlg;
    }

    private static SignOutDialog newMessageIdInstanceNoFinish(int messageId) {
        SignOutDialog dlg = new SignOutDialog();
        dlg.setCancelable(true);

        Bundle args = new Bundle();
        args.putInt(KEY_MESSAGE_ID, messageId);
        args.putInt(KEY_TITLE_ID, 0);
        // Same as newMessageIdInstance with finishOnDismiss false.
        args.putBoolean(KEY_FINISH_ON_DISMISS, false);
        dlg.setArguments(args);
        return dlg;
    }

    private static SignOutDialog newMessageIdInstanceDefault(int messageId) {
        SignOutDialog dlg = new SignOutDialog();
        dlg.setCancelable(true);

        Bundle args = new Bundle();
        args.putInt(KEY_MESSAGE_ID, messageId);
        args.putInt(KEY_TITLE_ID, 0);
        // Identical arguments to newMessageIdInstanceNoFinish.
        args.putBoolean(KEY_FINISH_ON_DISMISS, false);
        dlg.setArguments(args);
        return dlg;
    }

}
