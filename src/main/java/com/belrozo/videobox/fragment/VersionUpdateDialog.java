/*
 * Shows a version-update dialog whose content depends on VersionDownloadManager's state: state 1
 * shows the release note with Update and Cancel, state 3 shows a download-failed title with
 * Redownload, and any other state shows a progress bar with a download-in-background button. Only
 * the non-note content registers this fragment as a download listener. State callbacks are posted
 * to a Handler and then either update the progress bar or push a dismiss through the fragment's
 * event task manager; onDestroy clears that handler and unregisters. Static fields hold a reused
 * instance, the newest constructed one, and whether destruction should finish a
 * MinVersionForceUpdateActivity host. The UpdateCallback survives recreation in a retained
 * CallbackHolderFragment.
 */
package com.belrozo.videobox.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.MinVersionForceUpdateActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.update.VersionDownloadManager;
import com.belrozo.videobox.util.UpdateInstaller;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.app.ZMFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.utils.ZmNetworkUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

/**
 * 下载新版本对话框
 */
public class VersionUpdateDialog extends ZMDialogFragment implements VersionDownloadManager.DownloadStateListener {

    public static final int REQUEST_CODE = 106;

    /**
     * Notes container from the state 1 layout; stays null for the other dialog contents, in which
     * case updateNote changes only the arguments.
     */
    private View noteView = null;

    @Nullable
    private UpdateCallback callback;

    /**
     * Cleared by showVersionDialog just before it dismisses the old instance, so that dismissal
     * does not finish the host; show sets it back to true.
     */
    static boolean sFinishOnDestroy = true;

    private static final String KEY_VERSION = "version";
    private static final String KEY_NOTE = "note";

    private ProgressBar progressBar;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * dialog.
     */
    private Handler handler = new Handler();

    /**
     * Reused by newInstance; cleared by showVersionDialog and by this instance's onDestroy.
     */
    private static VersionUpdateDialog sInstance = null;

    private static VersionUpdateDialog sLastCreated = null;

    private CallbackHolderFragment retainedFragment;

    public VersionUpdateDialog() {
        setCancelable(true);
        // Every construction replaces sLastCreated, and the onDestroy of any instance resets it to
        // null.
        sLastCreated = this;
    }

    public static VersionUpdateDialog getInstance() {
        return sInstance;
    }

    public static VersionUpdateDialog newInstance(String version, String note, UpdateCallback callback) {
        if (sInstance == null) {
            sInstance = new VersionUpdateDialog();
        }
        // An existing instance is reused, and its callback and arguments are replaced each call.
        sInstance.setCallback(callback);
        Bundle args = new Bundle();
        args.putString(KEY_VERSION, version);
        args.putString(KEY_NOTE, note);
        sInstance.setArguments(args);
        return sInstance;
    }

    /**
     * 正在下载或下载失败时显示下载对话框。
     */
    public static void showVersionDialog(ZMActivity zmActivity) {
        if (zmActivity == null) {
            return;
        }

        // Acts only for states 2 and 3, which are the states that onCreateDialog renders as
        // progress or failure; any other state leaves the screen as it is.
        if (VersionDownloadManager.getInstance(zmActivity).getDownloadState() == 2 ||
                VersionDownloadManager.getInstance(zmActivity).getDownloadState() == 3) {
            FragmentManager fm = zmActivity.getSupportFragmentManager();
            if (fm != null) {
                if (sInstance != null) {
                    // The flag is lowered before dismissing so the old instance's onDestroy keeps
                    // a MinVersionForceUpdateActivity host open; nulling sInstance makes
                    // newInstance build a fresh dialog.
                    sFinishOnDestroy = false;
                    sInstance.dismiss();
                    sInstance = null;
                }
                // Empty version and note and a null callback; ensureRetainedFragment later
                // restores a stored callback if a holder already exists.
                VersionUpdateDialog dlg = VersionUpdateDialog.newInstance("", "", null);
                dlg.show(fm, VersionUpdateDialog.class.getName());
            }
        }
    }

    public static VersionUpdateDialog getLastCreated() {
        return sLastCreated;
    }

    private static void setLastCreated(VersionUpdateDialog dialog) {
        sLastCreated = dialog;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Raised on every show, so only the replacement path in showVersionDialog suppresses
        // finishing the host.
        sFinishOnDestroy = true;
        super.show(manager, tag);
    }

    /**
     * Writes the arguments so a rebuilt dialog shows the new note, and updates the live view when
     * one exists; an empty or null note hides the view.
     */
    public final void updateNote(String version, String note) {
        Bundle args = getArguments();
        if (args != null) {
            args.putString(KEY_VERSION, version);
            args.putString(KEY_NOTE, note);
        }
        if (noteView != null) {
            TextView textView = noteView.findViewById(R.id.txtNote);
            if (textView != null) {
                textView.setText(note);
            }
            noteView.setVisibility(ZmStringUtils.isEmptyOrNull(note) ? View.GONE : View.VISIBLE);
        }
    }

    private boolean hasStoragePermission() {
        // Below API 23 the permission is granted at install time, so the runtime check applies
        // only from M upward.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public interface UpdateCallback {
        void onUpdate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateDialog so the callback is stored, or restored, before any button can
        // use it; the host must be a ZMActivity.
        ensureRetainedFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending state runnables so none of them touches the fragment after destruction.
        this.handler.removeCallbacksAndMessages(null);
        setLastCreated(null);
        if (sInstance == this) {
            sInstance = null;
        }

        // Falls back to the application instance when detached, so the listener is still removed
        // from the manager.
        ContextWrapper context = getLifecycleActivity();
        if(context == null){
          context =   VideoBoxApplication.getInstance();
        }
        VersionDownloadManager.getInstance(context).removeListener(this);

        Activity activity = getLifecycleActivity();
        // Finishes a force-update host only if the flag is still raised and no other instance has
        // taken sInstance; after showVersionDialog's replacement the flag is false and the host
        // stays open.
        if (activity instanceof MinVersionForceUpdateActivity && sFinishOnDestroy && sInstance == null) {
            activity.finish();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getLifecycleActivity();
        if (activity == null) {
            return createEmptyDialog();
        }

        ZMAlertDialog.Builder builder;
        Dialog dialog = null;
        if (VersionDownloadManager.getInstance(activity).getDownloadState() == 1) {
            View root = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.zm_new_version, null, false);

            TextView textView = root.findViewById(R.id.txtNote);
            Bundle args = getArguments();
            String note = args != null ? args.getString(KEY_NOTE) : "";
            // Missing arguments or a missing key both become an empty note.
            note = note == null ? "" : note;
            textView.setText(note);

            builder = new ZMAlertDialog.Builder(activity).setTitle(R.string.zm_title_new_version_ready)
                    .setView(root)
                    .setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setPositiveButton(R.string.zm_btn_update, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ZMActivity zmActivity = (ZMActivity) getLifecycleActivity();
                            if (zmActivity == null) {
                                return;
                            }

                            // Without a data network the user gets a toast and no update starts.
                            if (!ZmNetworkUtils.hasDataNetwork(zmActivity)) {
                                showDisconnectedToast();
                                return;
                            }

                            // With permission the installer starts directly; otherwise the work
                            // goes to the callback, and with no callback the click does nothing
                            // further.
                            if (hasStoragePermission()) {
                                UpdateInstaller.startUpdate(zmActivity);
                            } else {
                                if (callback != null) {
                                    callback.onUpdate();
                                }
                            }
                        }
                    });
            // The whole custom view is the notes container, so an empty note hides all of it.
            if (ZmStringUtils.isEmptyOrNull(note)) {
                root.setVisibility(View.GONE);
            }
            noteView = root;
            dialog = builder.create();
        } else {
            View root = LayoutInflater.from(activity).inflate(R.layout.zm_version_download, null, false);
            // progressBar is assigned only on this path; onDownloadState treats a null bar as a
            // reason to dismiss.
            progressBar = root.findViewById(R.id.down_pre);

            long length = VersionDownloadManager.getInstance(activity).getDownloadedSize();
            long total = VersionDownloadManager.getInstance(activity).getTotalSize();

            int titleId = R.string.zm_downloading;

            if (VersionDownloadManager.getInstance(activity).getDownloadState() == 2 && total > 0) {
                // Multiplies before dividing in long arithmetic so integer division does not floor
                // to 0; 30 MB of 120 MB gives 100 × 30 / 120 = 25.
                progressBar.setProgress((int) (100 * length / total));
            } else {
                progressBar.setProgress(0);
            }

            // The failure content omits the progress view and shows only a title and buttons.
            if (VersionDownloadManager.getInstance(getLifecycleActivity()).getDownloadState() == 3) {//下载失败
                titleId = R.string.zm_download_failed_82691;
                builder = new ZMAlertDialog.Builder(activity).setTitle(titleId)
                        .setNegativeButton(R.string.zm_btn_cancel, cancelListener);
            } else {
                progressBar.setMax(100);
                builder = new ZMAlertDialog.Builder(activity).setTitle(titleId)
                        .setView(root)
                        .setNegativeButton(R.string.zm_btn_cancel, cancelListener);
            }

            // The second button is chosen from the title: downloading gets background, failure
            // gets redownload.
            if (titleId == R.string.zm_downloading) {
                builder.setPositiveButton(R.string.zm_btn_download_in_background, backgroundListener);
            } else if (titleId == R.string.zm_download_failed_82691) {
                builder.setPositiveButton(R.string.zm_btn_redownload, retryListener);
            }

            // Only the progress or failure content listens, so the state 1 dialog never receives
            // onDownloadState.
            VersionDownloadManager.getInstance(activity).addListener(this);

            dialog = builder.create();
        }

        if (dialog != null) {
            // The dialog can't be dismissed by touching outside; only the buttons close it.
            dialog.setCanceledOnTouchOutside(false);
        }
        return dialog == null ? createEmptyDialog() : dialog;
    }

    private void showDisconnectedToast() {
        FragmentActivity activity = getLifecycleActivity();
        if (activity == null) {
            return;
        }
        Toast.makeText(activity, R.string.zm_msg_disconnected_try_again, Toast.LENGTH_LONG).show();
    }

    /**
     * Cancels the current download first, then redownloads only when a network is present; the
     * explicit dismiss happens only on that path.
     */
    private DialogInterface.OnClickListener retryListener  = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ZMActivity zmActivity = (ZMActivity) getLifecycleActivity();
            if (zmActivity == null) {
                return;
            }

            VersionDownloadManager.getInstance(zmActivity).cancelDownload(zmActivity);
            if (!ZmNetworkUtils.hasDataNetwork(zmActivity)) {
                showDisconnectedToast();
            } else {
                UpdateInstaller.redownload(zmActivity);
                dialog.dismiss();
            }
        }
    };

    /**
     * Stops the download through the manager; it does not dismiss the dialog itself.
     */
    private DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            FragmentActivity activity = getLifecycleActivity();
            if (activity == null) {
                return;
            }
            VersionDownloadManager.getInstance(activity).cancelDownload(activity);
        }
    };

    /**
     * Takes no action; unlike cancelListener it never calls cancelDownload, so the download keeps
     * running.
     */
    private DialogInterface.OnClickListener backgroundListener  = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    };

    private void queueDismiss() {
        // The pushed action receives the UI element and casts it back to this class before
        // dismissing it.
        getNonNullEventTaskManagerOrThrowException().push(new EventAction() {
            @Override
            public void run(IUIElement iUIElement) {
                ((VersionUpdateDialog) iUIElement).dismiss();
            }
        });
    }

    @Override
    public final void onDownloadState(final int state) {
        // Every callback is posted to the handler, so onDestroy can drop the ones that have not
        // run yet.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // State 1 and state 5 dismiss the dialog, state 4 refreshes the progress, and
                // every other state is ignored.
                if (state == 1) {
                    queueDismiss();
                } else if (state == 4) {
                    // A dialog built with the note content has no progress bar, so a progress
                    // event dismisses it.
                    if (progressBar == null) {
                        queueDismiss();
                        return;
                    }
                    FragmentActivity activity = getLifecycleActivity();
                    if (activity == null) {
                        return;
                    }
                    long length = VersionDownloadManager.getInstance(activity).getDownloadedSize();
                    long total = VersionDownloadManager.getInstance(activity).getTotalSize();

                    // Requiring both values to be positive avoids division by zero; otherwise the
                    // last progress value stays shown.
                    if (length > 0 && total > 0) {
                        progressBar.setProgress((int) (100 * length / total));
                    }
                } else if (state == 5) {
                    getNonNullEventTaskManagerOrThrowException().push(new EventAction() {
                        @Override
                        public void run(IUIElement iUIElement) {
                            ((VersionUpdateDialog) iUIElement).dismiss();
                        }
                    });
                }
            }
        });
    }

    private void setCallback(final UpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * On first creation, stores the current callback in a new holder. A later dialog with its own
     * callback stores it in the held holder; one without (as after recreation) takes back the stored
     * callback. Requires a ZMActivity host.
     */
    private void ensureRetainedFragment() {
        retainedFragment = findRetainedFragment();
        if (retainedFragment == null) {
            // commit() is asynchronous, so findFragmentByTag would not see the new holder yet; the
            // field keeps it for findRetainedFragment.
            retainedFragment = new CallbackHolderFragment();
            retainedFragment.setCallback(callback);
            ((ZMActivity) getContext()).getSupportFragmentManager().beginTransaction()
                    .add(retainedFragment, CallbackHolderFragment.class.getName()).commit();
        } else {
            final UpdateCallback storedCallback = retainedFragment.getCallback();
            if (callback == null) {
                callback = storedCallback;
            } else {
                retainedFragment.setCallback(callback);
            }
        }
    }

    @Nullable
    private CallbackHolderFragment findRetainedFragment() {
        // The cached field is checked first; the manager lookup by class name is used only when
        // nothing is cached.
        if (retainedFragment != null) {
            return retainedFragment;
        }
        // 保留的 Fragment 挂在宿主 Activity 的 FragmentManager 上
        return (CallbackHolderFragment) ((ZMActivity) getContext()).getSupportFragmentManager()
                .findFragmentByTag(CallbackHolderFragment.class.getName());
    }

    /**
     * 保留实例的 Fragment，用于在重建后保存回调。
     */
    public static class CallbackHolderFragment extends ZMFragment {
        /**
         * Holds the callback across recreation of the dialog, which reads it back in
         * ensureRetainedFragment.
         */
        private UpdateCallback callback;

        public CallbackHolderFragment() {
            // setRetainInstance(true) keeps this fragment object across configuration changes, so
            // its callback field persists.
            setRetainInstance(true);
        }

        public final void setCallback(UpdateCallback callback) {
            this.callback = callback;
        }

        public final UpdateCallback getCallback() {
            return callback;
        }
    }
}
