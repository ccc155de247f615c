/*
 * A full-screen dialog fragment that previews one attachment of an SMS session, found by the
 * session id and file id in its arguments. Each step looks the file up again through
 * PbxMessageManager's data API and wraps it in PbxFileInfo. refreshView then binds either an image
 * layout (zoomable bitmap or GIF, title and bottom bars, progress panel) or a document layout
 * (inline PDF, open-with-app or download button). A download starts when the file is neither
 * downloading nor on disk. Transfer events for this file update the progress text and rebind the
 * view. An options sheet offers saving images, behind the storage permission, and opening the file
 * in another app.
 */
package com.belrozo.videobox.view.sip.sms;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belrozo.videobox.pdf.PDFView;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.IPBXFile;
import com.belrozo.videobox.sip.server.IPBXMessage;
import com.belrozo.videobox.sip.server.IPBXMessageAPI;
import com.belrozo.videobox.sip.server.IPBXMessageDataAPI;
import com.belrozo.videobox.sip.server.IPBXMessageEventSinkUI;
import com.belrozo.videobox.sip.server.IPBXMessageSession;
import com.belrozo.videobox.sip.server.PbxMessageManager;
import com.belrozo.videobox.util.FileThumbnailDrawable;
import com.belrozo.videobox.util.BitmapLoader;
import com.belrozo.videobox.util.MediaTypes;
import com.belrozo.videobox.util.FileValidator;
import com.belrozo.videobox.utils.ThemeUtils;
import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.sip.sms.helper.PbxAttachmentHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.EventTaskManager;
import us.zoom.androidlib.util.IUIElement;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmCollectionsUtils;
import us.zoom.androidlib.utils.ZmFileUtils;
import us.zoom.androidlib.utils.ZmLocaleUtils;
import us.zoom.androidlib.utils.ZmMimeTypeUtils;
import us.zoom.androidlib.utils.ZmNetworkUtils;
import us.zoom.androidlib.utils.ZmStatusBarUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.androidlib.utils.ZmTimeUtils;
import us.zoom.androidlib.utils.ZmUIUtils;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.androidlib.widget.ZMMenuAdapter;
import us.zoom.androidlib.widget.ZMSimpleMenuItem;
import us.zoom.videomeetings.R;

/**
 * PBX Content Preview Fragment
 * Displays images and documents from SMS messages
 */
public final class PbxContentPreviewFragment extends ZMDialogFragment implements View.OnClickListener {
    
    /**
     * Duration of each slide animation in toggleBars, applied to the title bar and the bottom bar
     * alike.
     */
    protected static final int ANIMATION_DURATION_MS = 200;
    private static final String TAG = "PBXContentPreviewFragment";
    
    /**
     * Request code for the storage permission; onStoragePermissionResult only saves the image when
     * the returned code equals this value.
     */
    private static final int REQUEST_WRITE_STORAGE = 3101;
    /**
     * Passed as the second argument of BitmapLoader.decodeFile when bindFileInfo decodes a local
     * image for the zoomable view.
     */
    private static final int MAX_BITMAP_PIXELS = 1_000_000;
    
    /**
     * Argument keys read in onCreateView; every lookup method returns early unless both ids are
     * non-empty.
     */
    public static final String ARG_FILE_ID = "arg_file_id";
    public static final String ARG_SESSION_ID = "arg_session_id";
    
    private String fileId;
    private String sessionId;
    /**
     * Set from the return value of pdfView.openPdf, so a PDF is opened once per view;
     * onDestroyView resets it after closing the PDF.
     */
    private boolean pdfLoaded = false;
    
    // Progress tracking
    private Handler handler = new Handler();
    /**
     * Total size of the previewed file, stored by bindFileInfo and bindOtherFile so
     * onTransferProgress can print "done of total" without looking the file up again.
     */
    private int fileSize;
    /**
     * True when the file type counts as an image; set in onViewCreated before
     * autoDownloadIfNeeded, and used to choose between the image and file progress views and
     * whether to colour the status bar.
     */
    private boolean isMediaFile ;
    /**
     * Holds the current save-progress dialog; its cancel and dismiss listeners set this back to
     * null, so null means no dialog is showing.
     */
    ProgressDialog progressDialog;

    /**
     * Forwards the five transfer callbacks to this fragment's handlers. Each handler ignores
     * events for other file ids. The listener is added in onCreateView and removed in
     * onDestroyView, so events stop once the view is gone.
     */
    private IPBXMessageEventSinkUI.IPBXMessageEventSinkUIListener messageEventListener =
            new IPBXMessageEventSinkUI.SimpleIPBXMessageEventSinkUIListener() {
        @Override
        public void onFileTransferProgress(PhoneProtos.WebFileIndex item, int percentCompleted,
                                           int completeSize, int bitsPerSecond) {
            onTransferProgress(item, percentCompleted, completeSize, bitsPerSecond);
        }

        @Override
        public void onFileTransferUploaded(PhoneProtos.WebFileIndex item, int webFileStatus) {
            onTransferUploaded(item, webFileStatus);
        }

        @Override
        public void onFileTransferUploadTimeout(PhoneProtos.WebFileIndex item) {
            onTransferUploadTimeout(item);
        }

        @Override
        public void onFileTransferDownloaded(PhoneProtos.WebFileIndex item, int webFileStatus) {
            onTransferDownloaded(item, webFileStatus);
        }

        // A download timeout goes to onTransferTimeout, which shows the failure placeholder
        // directly instead of rebinding the view.
        @Override
        public void onFileTransferDownloadTimeout(PhoneProtos.WebFileIndex item) {
            onTransferTimeout(item);
        }
    };
    
    // UI Components
    private View imageLayout;
    private ZMGifView gifView;
    /**
     * Shows file types 4 and 1 from a decoded bitmap; other image types are shown in gifView.
     */
    private SubsamplingScaleImageView imageView;
    private TextView imageNameText;
    private TextView imageDescText;
    private ImageButton closeImageButton;
    private ImageButton moreImageButton;
    private View imageTitleBar;
    private View imageBottomBar;
    private View placeholderView;
    private TextView messageText;
    private View imageProgressPanel;
    private ImageView thumbnailView;
    private TextView imageSpeedText;
    private ProgressBar imageProgressBar;
    
    private View fileLayout;
    private View fileProgressPanel;
    private ImageView fileTypeIcon;
    private TextView fileNameText;
    private TextView fileSpeedText;
    private ProgressBar fileProgressBar;
    private PDFView pdfView;
    private ImageButton backButton;
    private ImageButton moreOptionButton;
    /**
     * Its label does double duty: onMainButtonClick decides what to do by comparing the shown text
     * with the download and open-with-app strings set in bindOtherFile.
     */
    private Button mainButton;
    private TextView titleText;

    /**
     * Inflates both layouts, reads the ids from the arguments and wires every clickable view to
     * onClick. The last step registers messageEventListener with PbxMessageManager, which
     * onDestroyView undoes; dropping either call would leak the listener or stop progress updates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_pbx_content_preview, container, false);
        
        // Get data from arguments
        Bundle args = getArguments();
        if (args != null) {
            fileId = args.getString(ARG_FILE_ID);
            sessionId = args.getString(ARG_SESSION_ID);
        }
        
        // Initialize image layout views
        imageLayout = root.findViewById(R.id.imageLayout);
        imageTitleBar = root.findViewById(R.id.imgLayoutTitleBar);
        imageNameText = root.findViewById(R.id.txtImgName);
        imageDescText = root.findViewById(R.id.txtImgDes);
        imageBottomBar = root.findViewById(R.id.imgLayoutBottomBar);
        gifView = root.findViewById(R.id.imgGifView);
        imageView = root.findViewById(R.id.imageview);
        closeImageButton = root.findViewById(R.id.btnCloseForImage);
        moreImageButton = root.findViewById(R.id.btnMoreForImage);
        placeholderView = root.findViewById(R.id.viewPlaceHolder);
        messageText = root.findViewById(R.id.txtMessage);
        imageProgressPanel = root.findViewById(R.id.imageProgressPanel);
        thumbnailView = root.findViewById(R.id.imgThumbnail);
        imageSpeedText = root.findViewById(R.id.imgTranslateSpeed);
        imageProgressBar = root.findViewById(R.id.imgProgressBar);
        
        // Initialize file layout views
        fileLayout = root.findViewById(R.id.fileLayout);
        fileProgressPanel = root.findViewById(R.id.panelFileProgress);
        fileTypeIcon = root.findViewById(R.id.fileTypeIcon);
        fileNameText = root.findViewById(R.id.fileName);
        fileSpeedText = root.findViewById(R.id.txtFileTranslateSpeed);
        fileProgressBar = root.findViewById(R.id.fileProgressBar);
        pdfView = root.findViewById(R.id.pdfView);
        backButton = root.findViewById(R.id.btnBack);
        moreOptionButton = root.findViewById(R.id.btnMoreOption);
        mainButton = root.findViewById(R.id.btnMain);
        titleText = root.findViewById(R.id.txtTitle);
        
        // Setup listeners
        imageView.setOnClickListener(this);
        closeImageButton.setOnClickListener(this);
        moreImageButton.setOnClickListener(this);
        // The title bar has this listener, but onClick has no branch for it, so taps on the bar do
        // nothing and do not reach imageLayout.
        imageTitleBar.setOnClickListener(this);
        placeholderView.setOnClickListener(this);
        mainButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        moreOptionButton.setOnClickListener(this);
        imageLayout.setOnClickListener(this);

        // A tap on the PDF toggles the image title and bottom bars, the same call an image tap
        // makes; page changes need no handling.
        pdfView.setListener(new PDFView.PDFViewListener() {
            @Override
            public void onPageChanged() {
            }

            @Override
            public void onTap() {
                PbxContentPreviewFragment.this.toggleBars();
            }
        });
        // Register for SIP events
        PbxMessageManager.getInstance().addListener(messageEventListener);
        
        return root;
    }

    /**
     * Prefills the document panel before the first bind, then starts the download. For a non-image
     * file, the speed line reads zero bytes of the file's size at speed "0", and the name and
     * extension icon are set.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!ZmStringUtils.isEmptyOrNull(sessionId) && 
            !ZmStringUtils.isEmptyOrNull(fileId)) {
            IPBXMessageDataAPI dataAPI = PbxMessageManager.getInstance().getMessageDataAPI();
            if (dataAPI != null) {
                IPBXMessageSession session = dataAPI.getSessionById(sessionId);
                if (session != null) {
                    IPBXFile file = session.getFileById(fileId);
                    if (file != null) {
                        PbxFileInfo fileInfo = PbxFileInfo.fromFile(file);
                        if (fileInfo != null) {
                            // Must be set here, before autoDownloadIfNeeded below and
                            // onActivityCreated, since both read it.
                            isMediaFile = MediaTypes.isImage(fileInfo.getFileType());
                            if (!isMediaFile) {
                                fileSpeedText.setText(getResources().getString(R.string.zm_lbl_translate_speed, ZmFileUtils.toFileSizeString(getContext(), 0L), ZmFileUtils.toFileSizeString(getContext(), fileInfo.getFileSize()), "0"));
                                fileNameText.setText(fileInfo.getFileName());
                                fileProgressBar.setProgress(0);
                                int fileTypeIcon = ZmMimeTypeUtils.getIconByExt(ZmMimeTypeUtils.getFileExtendName(fileInfo.getFileName()));
                                this.fileTypeIcon.setImageResource(fileTypeIcon);
                            }
                        }
                    }
                }
            }
        }
        // Runs even when the lookups above failed; autoDownloadIfNeeded repeats them and returns
        // early on its own.
        autoDownloadIfNeeded();
    }

    /**
     * Repeats the non-image prefill of onViewCreated, but takes the total in the speed line from
     * the stored fileSize field instead of from fileInfo.
     */
    private void loadFileDetails(){
        if (ZmStringUtils.isEmptyOrNull(sessionId) ||
                ZmStringUtils.isEmptyOrNull(fileId)) {
            return;
        }
        IPBXMessageDataAPI dataAPI = PbxMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }

        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        IPBXFile file = session.getFileById(fileId);
        if (file == null) {
            return;
        }

        PbxFileInfo fileInfo = PbxFileInfo.fromFile(file);
        if (fileInfo == null) {
            return;
        }

        isMediaFile = MediaTypes.isImage(fileInfo.getFileType());
        if (!isMediaFile) {

            fileSpeedText.setText(getResources().getString(R.string.zm_lbl_translate_speed, ZmFileUtils.toFileSizeString(getContext(), 0L), ZmFileUtils.toFileSizeString(getContext(), fileSize), "0"));
            fileNameText.setText(fileInfo.getFileName());
            fileProgressBar.setProgress(0);
            int fileTypeIcon = ZmMimeTypeUtils.getIconByExt(ZmMimeTypeUtils.getFileExtendName(fileInfo.getFileName()));
            this.fileTypeIcon.setImageResource(fileTypeIcon);
        }
    }

    /**
     * Closes the PDF and clears pdfLoaded so a recreated view opens it again. It also removes the
     * transfer listener added in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pdfView.closePdf();
        pdfLoaded = false;
        PbxMessageManager.getInstance().removeListener(messageEventListener);
    }

    /**
     * Colours the status bar only for non-image files. The colour is dark-mode aware, and
     * isMediaFile was set in onViewCreated, which runs before this callback.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(!isMediaFile) {
            ZmStatusBarUtils.renderStatueBar(getLifecycleActivity(), !ThemeUtils.isDarkMode(), us.zoom.androidlib.R.color.zm_white);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the PDF seek bar 40 dp above the bottom edge, converted to pixels for the current
        // density, before refreshView possibly shows the PDF.
        pdfView.setSeekBarBottomPadding(ZmUIUtils.dip2px(getLifecycleActivity(), 40.0f));

        refreshView();
    }

    /**
     * Routes every dismissal, including closeFragment, through finishFragment(true).
     */
    @Override
    public void dismiss() {
        finishFragment(true);
    }

    /**
     * Looks the file up from scratch and rebinds the whole view. It runs on resume and after each
     * progress, upload or download event for this file. Missing ids, data API, session, file or
     * file info leave the view unchanged.
     */
    private void refreshView() {
        if (ZmStringUtils.isEmptyOrNull(sessionId) ||
                ZmStringUtils.isEmptyOrNull(fileId)) {
            return;
        }
        
        IPBXMessageDataAPI dataAPI = PbxMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }
        
        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        IPBXFile file = session.getFileById(fileId);
        if (file == null) {
            return;
        }
        
        PbxFileInfo fileInfo = PbxFileInfo.fromFile(file);
        if (fileInfo == null) {
            return;
        }

        // Image types get the image layout and all other types the document layout; the two bind
        // methods each hide the other layout.
        if (MediaTypes.isImage(fileInfo.getFileType())) {
            bindFileInfo(fileInfo);
        } else {
            bindOtherFile(fileInfo);
        }
    }

    /**
     * Binds the image layout: progress visibility, the more button, the "sender, time" title, the
     * size line, the thumbnail, the image or GIF itself and the failure placeholder. It stops
     * early when the data API or session is gone, leaving the rest unchanged.
     */
    private void bindFileInfo(PbxFileInfo fileInfo) {
        imageLayout.setVisibility(View.VISIBLE);
        fileLayout.setVisibility(View.GONE);
        
        // When the file is neither downloading nor downloaded, the speed text and progress bar
        // keep their earlier visibility.
        if (fileInfo.isDownloading()) {
            imageSpeedText.setVisibility(View.VISIBLE);
            imageProgressBar.setVisibility(View.VISIBLE);
        } else if (fileInfo.isFileDownloaded()) {
            imageSpeedText.setVisibility(View.GONE);
            imageProgressBar.setVisibility(View.GONE);
        }

        // The more button is shown only when createMenuItems would offer at least one action for
        // the file's current state.
        if (ZmCollectionsUtils.isListEmpty(createMenuItems(fileInfo))) {
            moreImageButton.setVisibility(View.GONE);
        } else {
            moreImageButton.setVisibility(View.VISIBLE);
        }

        IPBXMessageDataAPI dataAPI = PbxMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI ==null) {
            return;
        }
        
        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        // The title reads "You," or "<sender name>," followed by the formatted creation time; it
        // is skipped when the message cannot be found.
        IPBXMessage msg = session.getMessageById(fileInfo.getMessageId());
        if (msg != null) {
            String dateString = formatTimestamp(fileInfo.getCreateTime());
            
            PbxMessageInfo msgInfo = PbxMessageInfo.fromMessage(msg);
            if (msgInfo.isMessageFromMe()) {
                imageNameText.setText(getString(R.string.zm_sip_sms_you_136896) + "," + dateString);
            } else {
                imageNameText.setText(msgInfo.getFromName()+ "," + dateString);
            }
        }
        imageDescText.setText(ZmFileUtils.toFileSizeString(getLifecycleActivity(), fileInfo.getFileSize()));

        // Uses the thumbnail file only if its path is set and the file exists on disk; otherwise
        // it shows the generic icon for the file name.
        if (!ZmStringUtils.isEmptyOrNull(fileInfo.getThumbnailPath()) && (new File(fileInfo.getThumbnailPath())).exists()) {
            thumbnailView.setImageDrawable(new FileThumbnailDrawable(fileInfo.getThumbnailPath()));
        } else {
            thumbnailView.setImageResource(ZmMimeTypeUtils.getIconForFile(fileInfo.getFileName()));
        }
        // Stored for onTransferProgress, which formats it as the total in the speed line.
        fileSize = fileInfo.getFileSize();

        int fileType = fileInfo.getFileType();
        if (MediaTypes.isImage(fileType)) {
            // Types 4 and 1 go to the zoomable image view; every other image type goes to the GIF
            // view.
            if (fileType == 4 || fileType == 1) {
                gifView.setVisibility(View.GONE);

                if (!ZmStringUtils.isEmptyOrNull(fileInfo.getLocalPath()) && (new File(fileInfo.getLocalPath())).exists()) {
                    imageView.setVisibility(View.VISIBLE);
                    imageProgressPanel.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.GONE);
                    imageProgressPanel.setVisibility(View.VISIBLE);
                    mainButton.setVisibility(View.GONE);
                }
                
                if (!ZmStringUtils.isEmptyOrNull(fileInfo.getLocalPath())) {
                    // Decodes again on each refresh, including every progress event, as long as a
                    // local path is set; a null bitmap leaves the previous image in place.
                    Bitmap bitmap = BitmapLoader.decodeFile(fileInfo.getLocalPath(), MAX_BITMAP_PIXELS, false, false);
                    if (bitmap != null) {
                        imageView.setImage(ImageSource.bitmap(bitmap));
                        // Runs only after a bitmap is shown; it requests sensor-driven
                        // orientation.
                        lockOrientation();
                    }
                }
            } else {
                // The GIF view gets the local path even when the file does not exist yet, while
                // the progress panel is shown in its place.
                imageView.setVisibility(View.GONE);
                
                if (!ZmStringUtils.isEmptyOrNull(fileInfo.getLocalPath()) && (new File(fileInfo.getLocalPath())).exists()) {
                    gifView.setVisibility(View.VISIBLE);
                    imageProgressPanel.setVisibility(View.GONE);
                } else {
                    gifView.setVisibility(View.GONE);
                    imageProgressPanel.setVisibility(View.VISIBLE);
                }

                gifView.setGifResourse(fileInfo.getLocalPath());
            }
        }
        
        // Status 11 counts as failed; without a network every status but 13 does too
        int downloadStatus = fileInfo.getFileDownloadStatus();
        boolean downloadFailed = downloadStatus == 11 ||
                (!ZmNetworkUtils.hasDataNetwork(getLifecycleActivity()) && downloadStatus != 13);
        
        // A failure shows the tap-to-retry placeholder with an image or other-file message and
        // hides the progress widgets. With a network and any status but 11, the placeholder is
        // hidden again.
        if (downloadFailed) {
            placeholderView.setVisibility(View.VISIBLE);
            messageText.setText(MediaTypes.isImage(fileInfo.getFileType()) ?
                R.string.zm_mm_msg_download_image_failed : R.string.zm_mm_msg_download_other_failed);
            imageSpeedText.setVisibility(View.INVISIBLE);
            imageProgressBar.setVisibility(View.INVISIBLE);
        } else {
            placeholderView.setVisibility(View.GONE);
        }

    }

    /**
     * Binds the document layout: the progress widgets, the more button, then either an inline PDF
     * or a main button whose label later decides its action. It stops early when the data API or
     * session is missing.
     */
    private void bindOtherFile(PbxFileInfo fileInfo) {
        imageLayout.setVisibility(View.GONE);
        fileLayout.setVisibility(View.VISIBLE);

        // Progress widgets turn INVISIBLE rather than GONE, so the panel keeps its layout space.
        if (fileInfo.isFileDownloaded()) {
            fileSpeedText.setVisibility(View.INVISIBLE);
            fileProgressBar.setVisibility(View.INVISIBLE);
        }

        if (ZmCollectionsUtils.isListEmpty(createMenuItems(fileInfo))) {
            moreOptionButton.setVisibility(View.GONE);
        } else {
            moreOptionButton.setVisibility(View.VISIBLE);
        }

        IPBXMessageDataAPI dataAPI = PbxMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }

        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }
        fileSize = fileInfo.getFileSize();
        int fileType = fileInfo.getFileType();
        if (!MediaTypes.isImage(fileType)) {

            // All three conditions must hold: the file is downloaded, its name ends in .pdf, and a
            // local path is set. loadPdf opens it only once, and the plain button and progress
            // panel are replaced by the PDF view and a title.
            if (fileInfo.isFileDownloaded() && isPdfFile(fileInfo.getFileName()) && !ZmStringUtils.isEmptyOrNull(fileInfo.getLocalPath())) {
                loadPdf(fileInfo.getLocalPath());
                pdfView.setVisibility(View.VISIBLE);
                mainButton.setVisibility(View.INVISIBLE);
                titleText.setText(fileInfo.getFileName());
                titleText.setVisibility(View.VISIBLE);
                fileProgressPanel.setVisibility(View.GONE);
            } else {
                pdfView.setVisibility(View.GONE);
                // A downloaded non-PDF gets the open-with-app button; until the file is downloaded
                // the button stays INVISIBLE.
                if (fileInfo.isFileDownloaded()) {
                    mainButton.setText(R.string.zm_btn_open_with_app_14906);
                    mainButton.setVisibility(View.VISIBLE);
                } else {
                    mainButton.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Status 11 counts as failed; without a network every status but 13 does too
        int downloadStatus = fileInfo.getFileDownloadStatus();
        boolean downloadFailed = downloadStatus == 11 ||
                (!ZmNetworkUtils.hasDataNetwork(getLifecycleActivity()) && downloadStatus != 13);

        if (downloadFailed) {
            // Setting this label is what makes onMainButtonClick start a download; the label
            // overrides the open-with-app text set above.
            mainButton.setText(R.string.zm_btn_download);
            mainButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the PDF at most once while pdfLoaded is true. An empty path returns at once, and an
     * exception from openPdf is logged with pdfLoaded left false, so the next refresh tries again.
     */
    private void loadPdf(@Nullable String pdfPath) {
        if (ZmStringUtils.isEmptyOrNull(pdfPath)) {
            return;
        }
        if (pdfLoaded) {
            return;
        }

        try {
            // A false return from openPdf also leaves pdfLoaded false, so a later refresh retries
            // the open.
            pdfLoaded = pdfView.openPdf(pdfPath, null);
        } catch (Exception e) {
            ZMLog.d(TAG, "loadPDF failed!", e);
        }
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    private void lockOrientation() {
        Activity activity = getLifecycleActivity();
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }
    
    /**
     * Auto-download file if needed
     */
    private void autoDownloadIfNeeded() {
        // Resolves the file, then asks the message API to download it unless it is already
        // downloading or already downloaded with its local file present. It runs from
        // onViewCreated, a placeholder tap with network, and the Download button.
        if (ZmStringUtils.isEmptyOrNull(sessionId) ||
                ZmStringUtils.isEmptyOrNull(fileId)) {
            return;
        }
        IPBXMessageDataAPI dataAPI = PbxMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }
        
        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        IPBXFile file = session.getFileById(fileId);
        if (file == null) {
            return;
        }
        
        PbxFileInfo fileInfo = PbxFileInfo.fromFile(file);
        if (fileInfo == null) {
            return;
        }

        // The placeholder is hidden before the checks, so a retry removes the failure message even
        // when no new download starts.
        placeholderView.setVisibility(View.GONE);
        
        // Already downloading, or downloaded with a local file that exists, needs no new request.
        // A file marked downloaded whose local file is gone is downloaded again.
        if (fileInfo.isDownloading()) {
            return;
        } else if (fileInfo.isFileDownloaded() && !ZmStringUtils.isEmptyOrNull(fileInfo.getLocalPath()) && new File(fileInfo.getLocalPath()).exists()) {
            return;
        }

        IPBXMessageAPI messageAPI = PbxMessageManager.getInstance().getMessageAPI();
        if (messageAPI == null) {
            return;
        }
        
        // The third argument is passed as false; the result code is logged below in every case.
        int result = messageAPI.downloadFile(sessionId, fileId, false);

        // Only a result of 0 reveals the progress widgets, the image ones or the file ones as
        // chosen by isMediaFile; any other code leaves them unchanged.
        if (result == 0) {
            if(isMediaFile) {
                imageSpeedText.setVisibility(View.VISIBLE);
                imageProgressBar.setVisibility(View.VISIBLE);
            } else {
                fileSpeedText.setVisibility(View.VISIBLE);
                fileProgressBar.setVisibility(View.VISIBLE);
            }
        }
        ZMLog.d(TAG, "autoDownloadIfNeeded, [fileID : %s][sessionID : %s][result code : %d]", fileId, sessionId, result);
    }
    
    /**
     * Show download failed message
     */
    private void showDownloadFailed() {
        // Shows the failure placeholder with a message picked by image or other type, and hides
        // the image progress widgets. It returns quietly if the session or file can no longer be
        // found.
        IPBXMessageDataAPI dataAPI = PbxMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }
        
        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }
        
        IPBXFile file = session.getFileById(fileId);
        if (file == null) {
            return;
        }

        placeholderView.setVisibility(View.VISIBLE);
        messageText.setText(MediaTypes.isImage(file.getFileType()) ?
                R.string.zm_mm_msg_download_image_failed : R.string.zm_mm_msg_download_other_failed);
        imageSpeedText.setVisibility(View.INVISIBLE);
        imageProgressBar.setVisibility(View.INVISIBLE);
    }
    
    /**
     * SIP Event: File progress update
     */
    public void onTransferProgress(PhoneProtos.WebFileIndex item, int percentCompleted,
                                           int completeSize, int bitsPerSecond) {
        // Handles only events whose file id equals this fragment's. For example, percentCompleted
        // 40 sets the visible bar to 40. The speed line shows completeSize, the stored fileSize
        // and bitsPerSecond, each formatted by the same size formatter.
        if(item != null && ZmStringUtils.isSameString(item.getFileId(), fileId)) {
            ZMLog.d(TAG, "OnFileTransferProgress,[sessionID:%s][messageID:%s][webFileID:%s][fileID:%s][ratio:%d][completeSize:%d][bitPerSecond:%d]",
                    item.getSessionId(), item.getMsgId(), item.getWebFileid(), item.getFileId(), percentCompleted, completeSize, bitsPerSecond);
            // If the fragment is detached, getLifecycleActivity is null and the strings are
            // formatted with a null context.
            String downloadFileSize = ZmFileUtils.toFileSizeString(getLifecycleActivity(), completeSize);
            String fileSize = ZmFileUtils.toFileSizeString(getLifecycleActivity(), this.fileSize);
            String downloadSpeed = ZmFileUtils.toFileSizeString(getLifecycleActivity(), bitsPerSecond);
            if (isMediaFile) {
                imageSpeedText.setText(getString(R.string.zm_lbl_translate_speed, downloadFileSize, fileSize, downloadSpeed));
                imageSpeedText.setVisibility(View.VISIBLE);
                imageProgressBar.setProgress(percentCompleted);
                imageProgressBar.setVisibility(View.VISIBLE);
            } else {
                fileSpeedText.setText(getString(R.string.zm_lbl_translate_speed, downloadFileSize, fileSize, downloadSpeed));
                fileSpeedText.setVisibility(View.VISIBLE);
                fileProgressBar.setProgress(percentCompleted);
                fileProgressBar.setVisibility(View.VISIBLE);
            }
            // A full rebind follows each progress tick, so a finished state from the data API
            // replaces the progress widgets as soon as it is seen.
            refreshView();
        }
    }
    
    /**
     * SIP Event: File uploaded
     */
    public void onTransferUploaded(PhoneProtos.WebFileIndex item, int webFileStatus) {
        // Upload results and timeouts for this file only rebind the view; webFileStatus is only
        // logged.
        if(item != null && ZmStringUtils.isSameString(item.getFileId(), fileId)) {
            ZMLog.d(TAG, "OnFileTransferUploaded,[sessionID:%s][messageID:%s][webFileID:%s][result:%d]",
                    item.getSessionId(), item.getMsgId(), item.getWebFileid(), webFileStatus);
            refreshView();
        }
    }
    
    /**
     * SIP Event: Upload timeout
     */
    public void onTransferUploadTimeout(PhoneProtos.WebFileIndex item) {
        if(item != null && ZmStringUtils.isSameString(item.getFileId(), fileId)) {
            ZMLog.d(TAG, "OnFileTransferUploadTimeout,[sessionID:%s][messageID:%s][webFileID:%s]",
                    item.getSessionId(), item.getMsgId(), item.getWebFileid());
            refreshView();
        }
    }
    
    /**
     * SIP Event: File downloaded
     */
    private void onTransferDownloaded(PhoneProtos.WebFileIndex item, int webFileStatus) {
        // The download status is read again from the data API during refreshView; the
        // webFileStatus given here is only logged.
        if(item != null && ZmStringUtils.isSameString(item.getFileId(), fileId)) {
            ZMLog.d(TAG, "OnFileTransferDownloaded,[sessionID:%s][messageID:%s][webFileID:%s][result:%d]",
                    item.getSessionId(), item.getMsgId(), item.getWebFileid(), webFileStatus);
            refreshView();
        }
    }
    
    /**
     * SIP Event: Download timeout
     */
    private void onTransferTimeout(PhoneProtos.WebFileIndex item) {
        // Unlike the other handlers, this shows the failure placeholder right away without
        // refreshView. It does the same work as showDownloadFailed, checking the event's file id
        // first.
        if(item != null && ZmStringUtils.isSameString(item.getFileId(), fileId)) {
            ZMLog.d(TAG, "OnFileTransferDownloadTimeout,[sessionID:%s][messageID:%s][webFileID:%s]",
                    item.getSessionId(), item.getMsgId(), item.getWebFileid());
            
            IPBXMessageDataAPI dataAPI = PbxMessageManager.getInstance().getMessageDataAPI();
            if (dataAPI != null) {
                IPBXMessageSession session = dataAPI.getSessionById(sessionId);
                if (session != null) {
                    IPBXFile file = session.getFileById(fileId);
                    if (file != null) {
                        placeholderView.setVisibility(View.VISIBLE);
                        messageText.setText(MediaTypes.isImage(file.getFileType()) ? 
                            R.string.zm_mm_msg_download_image_failed : R.string.zm_mm_msg_download_other_failed);
                        imageSpeedText.setVisibility(View.INVISIBLE);
                        imageProgressBar.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by comparing the clicked view with the stored fields, so each view takes the
        // first matching branch.
        if (view == closeImageButton || view == backButton) {
            closeFragment();
        } else if (view == imageView) {
            onPreviewTap();
        } else if (view == imageLayout) {
            toggleBars();
        } else if (view == mainButton) {
            onMainButtonClick();
        } else if (view == placeholderView && isNetworkAvailable()) {
            autoDownloadIfNeeded();
        } else if (view == moreImageButton || view==moreOptionButton) {
            if (getLifecycleActivity() == null) {
                return;
            }
            if (ZmStringUtils.isEmptyOrNull(sessionId) ||
                    ZmStringUtils.isEmptyOrNull(fileId)) {
                return;
            }
            IPBXMessageDataAPI dataAPI = PbxMessageManager.getInstance().getMessageDataAPI();
            if (dataAPI == null) {
                return;
            }
            IPBXMessageSession session = dataAPI.getSessionById(sessionId);
            if (session == null) {
                return;
            }
            
            IPBXFile file = session.getFileById(fileId);
            if (file == null) {
                return;
            }
            PbxFileInfo fileInfo = PbxFileInfo.fromFile(file);
            if (fileInfo == null) {
                return;
            }
            ZMMenuAdapter<PreviewMenuItem> optionMenuAdapter = new ZMMenuAdapter<>(getLifecycleActivity(), false);
            optionMenuAdapter.addAll(createMenuItems(fileInfo));
            ZMAlertDialog optionActionSheet = new ZMAlertDialog.Builder(getLifecycleActivity())
                    .setAdapter(optionMenuAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PreviewMenuItem item = optionMenuAdapter.getItem(which);
                            if (item != null) {
                                onMenuItemSelected(item);
                            }
                        }
                    }).create();
            // A tap outside the sheet closes it without choosing an action.
            optionActionSheet.setCanceledOnTouchOutside(true);
            optionActionSheet.show();
        }
    }

    /**
     * Goes through the overridden dismiss, so closing ends up in finishFragment(true).
     */
    private void closeFragment() {
        dismiss();
    }
    
    private void onPreviewTap() {
        toggleBars();
    }
    
    /**
     * Slides the title bar down from above and the bottom bar up from below to show them, or the
     * reverse to hide them. The bars become INVISIBLE only when the hide animation ends, so they
     * stay drawn while sliding out.
     */
    private void toggleBars() {
        // Any state other than VISIBLE, INVISIBLE or GONE, counts as hidden and leads to showing
        // both bars.
        boolean isShowBar = imageTitleBar.getVisibility() != View.VISIBLE;

        Animation animationTitle;
        Animation animationBottom;
        if (isShowBar) {
            imageTitleBar.setVisibility(View.VISIBLE);
            imageBottomBar.setVisibility(View.VISIBLE);
            
            // Heights come from the last layout pass: for a 120 px bar, the title moves from -120
            // to 0. A bar never laid out has height 0 and appears without sliding.
            animationTitle = new TranslateAnimation(0, 0, -imageTitleBar.getHeight(), 0);
            animationBottom = new TranslateAnimation(0, 0, imageBottomBar.getHeight(), 0);
        } else {
            animationTitle = new TranslateAnimation(0, 0, 0, -imageTitleBar.getHeight());
            animationBottom = new TranslateAnimation(0, 0, 0, imageBottomBar.getHeight());
            // Both animations share this listener, so onAnimationEnd runs twice; setting INVISIBLE
            // a second time changes nothing.
            Animation.AnimationListener animationListener = new Animation.AnimationListener() {

                public void onAnimationEnd(Animation animation) {
                    imageTitleBar.setVisibility(View.INVISIBLE);
                    imageBottomBar.setVisibility(View.INVISIBLE);
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }
            };

            animationTitle.setAnimationListener(animationListener);
            animationBottom.setAnimationListener(animationListener);
        }

        // Both bars use the same decelerating curve and ANIMATION_DURATION_MS, so they move
        // together.
        animationTitle.setInterpolator(new DecelerateInterpolator());
        animationTitle.setDuration(ANIMATION_DURATION_MS);
        imageTitleBar.startAnimation(animationTitle);

        animationBottom.setInterpolator(new DecelerateInterpolator());
        animationBottom.setDuration(ANIMATION_DURATION_MS);
        imageBottomBar.startAnimation(animationBottom);
    }
    
    /**
     * Shows a long toast as a side effect whenever it returns false, so callers need not show
     * their own message.
     */
    private boolean isNetworkAvailable() {
        if (!ZmNetworkUtils.hasDataNetwork(getContext())) {
            Toast.makeText(getContext(), R.string.zm_mm_msg_network_unavailable, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
    
    /**
     * Compares the button's current text with the localized labels. Download runs
     * autoDownloadIfNeeded, but only with a network, and Open with app runs openWithApp. Any other
     * text does nothing, so the labels must match the strings bindOtherFile sets.
     */
    private void onMainButtonClick() {
        if (mainButton == null) {
            return;
        }
        
        String buttonText = mainButton.getText().toString();
        
        if (ZmStringUtils.isSameString(getString(R.string.zm_btn_download), buttonText)) {
            if (!isNetworkAvailable()) {
                return;
            }
            autoDownloadIfNeeded();
        } else if (ZmStringUtils.isSameString(getString(R.string.zm_btn_open_with_app_14906), buttonText)) {
            openWithApp();
        }
    }
    
    /**
     * Opens the local file through ZmMimeTypeUtils.openFile and shows a "preview not supported"
     * alert when that is impossible. A mime type whose fileType is 7 uses the overload with an
     * extra true argument.
     */
    void openWithApp() {
        if (getLifecycleActivity() == null) {
            return;
        }
        
        IPBXMessageDataAPI dataAPI = PbxMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }
        
        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }
        
        IPBXFile file = session.getFileById(fileId);
        if (file == null) {
            return;
        }
        
        PbxFileInfo fileInfo = PbxFileInfo.fromFile(file);
        if (fileInfo == null) {
            return;
        }

        ZmMimeTypeUtils.MimeType type = ZmMimeTypeUtils.getMimeTypeOfFile(fileInfo.getFileName());
        // Short-circuits to false when no mime type is known for the name or the local path is
        // empty, so the alert below covers those cases without trying to open anything.
        boolean openResult = type != null && !ZmStringUtils.isEmptyOrNull(fileInfo.getLocalPath()) && (type.fileType == 7
                ? ZmMimeTypeUtils.openFile(getLifecycleActivity(), new File(fileInfo.getLocalPath()), true)
                : ZmMimeTypeUtils.openFile(getLifecycleActivity(), new File(fileInfo.getLocalPath())));

        if (!openResult) {
            new ZMAlertDialog.Builder(getLifecycleActivity())
                    .setMessage(R.string.zm_lbl_system_not_support_preview)
                    .setPositiveButton(R.string.zm_btn_ok, null)
                    .show();
        }
    }
    
    /**
     * Format timestamp to readable date
     */
    private String formatTimestamp(long timestamp) {
        // Builds the time with pattern "h:mm a" in the default locale, for example "2:05 PM".
        int diff = ZmTimeUtils.dateDiff(timestamp, System.currentTimeMillis());
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a", ZmLocaleUtils.getLocalDefault());
        Date date = new Date(timestamp);
        String time = timeFormat.format(date);
        
        // Only a dateDiff result of 1 uses the today format with just the time; any other result
        // adds the month abbreviation and day from pattern "MMM d".
        if (diff == 1) {
            return getString(R.string.zm_lbl_content_time_today_format, time);
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d", ZmLocaleUtils.getLocalDefault());
            String dateStr = dateFormat.format(date);
            return getString(R.string.zm_lbl_content_time_other_day_format, dateStr, time);
        }
    }

    /**
     * Matches on the lower-cased name in the default locale, so "Report.PDF" counts as a PDF; null
     * or empty names return false.
     */
    private static boolean isPdfFile(String fileName) {
        if (!ZmStringUtils.isEmptyOrNull(fileName)) {
            fileName = fileName.toLowerCase(ZmLocaleUtils.getLocalDefault());
            return fileName.endsWith(".pdf");
        } else {
            return false;
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EventTaskManager taskManager = getEventTaskManager();
        // Only the first grant result is checked, which matches the single-permission requests
        // made in this class.
        if (taskManager != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The result is queued on the event task manager instead of being handled inline, and
            // the action casts the element it is given back to this fragment. A denied request, or
            // no task manager, drops the result.
            taskManager.pushLater(new EventAction("MMContentFileViewerFragmentPermissionResult") {
                @Override
                public void run(@NonNull IUIElement element) {
                    ((PbxContentPreviewFragment) element).onStoragePermissionResult(requestCode);
                }
            });
        }
    }
    
    /**
     * Ignores any other request code, so only the storage request from this class resumes the
     * save.
     */
    public void onStoragePermissionResult(int requestCode) {
        if (requestCode == REQUEST_WRITE_STORAGE) {
            saveImageToAlbum();
        }
    }
    
    /**
     * Replaces any dialog already showing with a new one, untitled and waiting, that the back key
     * can cancel but a tap outside cannot. Nothing happens when the fragment is detached.
     */
    private void showProgressDialog() {
        Activity activity = getLifecycleActivity();
        if (activity == null) {
            return;
        }
        // Dismissing the old dialog runs its dismiss listener, which nulls the field just before
        // it is reassigned.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage(activity.getString(R.string.zm_msg_waiting));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        // Cancel and dismiss both null the field, so later null checks see that no dialog is up.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                progressDialog=null;
            }
        });
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                progressDialog=null;
            }
        });

        progressDialog.show();
    }
    
    /**
     * Does nothing when no dialog is showing; its dismiss listener then clears the field, and
     * exceptions from dismiss are swallowed.
     */
    private void dismissProgressDialog() {
        if (progressDialog == null) {
            return;
        }
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            // Ignore dismiss error
        }
    }
    
    /**
     * Closes the progress dialog, then shows a short toast reporting success or failure. The toast
     * is skipped when the fragment is no longer attached.
     */
    private void showSaveResult(boolean result) {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                // Ignore dismiss error
            }
        }
        
        FragmentActivity activity = getLifecycleActivity();
        if (activity == null) {
            return;
        }
        Toast.makeText(activity,
                       result ? R.string.zm_mm_msg_saved_to_album : R.string.zm_mm_msg_saved_to_album_failed_102727,
                       Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Hands the save to PbxAttachmentHelper with the current ids and false as the fourth argument.
     * The progress dialog appears when the request starts, and the result is reported through
     * showSaveResult.
     */
    void saveImageToAlbum() {
        PbxAttachmentHelper.savePbxFile(getContext(), sessionId, fileId, false,
            new PbxAttachmentHelper.ISavePbxFileCallback() {
                @Override
                public void onStartRequest() {
                    showProgressDialog();
                }
                
                @Override
                public void onRequestFinished(boolean result) {
                    // The result is posted to the handler built with this fragment, so
                    // showSaveResult runs on that handler's looper thread whatever thread reports
                    // the result.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showSaveResult(result);
                        }
                    });
                }
            }
        );
    }
    
    /**
     * Builds the actions for the current file state; an empty list hides the more buttons in both
     * layouts. For example, a downloaded image that passes validation gets Save image and Open
     * with app. A downloaded PDF gets Open with app when some activity can open it.
     */
    private List<PreviewMenuItem> createMenuItems(@NonNull PbxFileInfo fileInfo) {
        List<PreviewMenuItem> menuItems = new ArrayList<>();
        
        // Add save option for media files
        String fileLocalPath = fileInfo.getLocalPath();
        // Saving needs an image type, a local file that exists on disk and a positive
        // FileValidator.isValidImageFile check.
        boolean shouldAddSaveOption = MediaTypes.isImage(fileInfo.getFileType()) &&
                !ZmStringUtils.isEmptyOrNull(fileLocalPath) &&
                new File(fileLocalPath).exists() &&
                FileValidator.isValidImageFile(fileLocalPath);
        
        if (shouldAddSaveOption) {
            menuItems.add(new PreviewMenuItem(getString(R.string.zm_mm_btn_save_image), PreviewMenuItem.ACTION_SAVE));
            menuItems.add(new PreviewMenuItem(getString(R.string.zm_btn_open_with_app_14906), PreviewMenuItem.ACTION_OPEN));
        }
        
        // Add open-with option for PDF files
        if (isPdfFile(fileInfo.getFileName()) &&
                fileInfo.isFileDownloaded() && !ZmStringUtils.isEmptyOrNull(fileLocalPath) &&
                ZmMimeTypeUtils.hasActivityToOpenFile(getLifecycleActivity(), new File(fileLocalPath))) {
            menuItems.add(new PreviewMenuItem(getString(R.string.zm_btn_open_with_app_14906), PreviewMenuItem.ACTION_OPEN));
        }
        
        return menuItems;
    }
    
    /**
     * On API 23 and up, saving first checks the write permission. If it is missing, this requests
     * it and returns; the save then resumes through onRequestPermissionsResult and
     * onStoragePermissionResult. Older versions save right away.
     */
    private void onMenuItemSelected(PreviewMenuItem item) {
        if (item.getAction() == PreviewMenuItem.ACTION_SAVE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    zm_requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 
                        REQUEST_WRITE_STORAGE);
                    return;
                }
            }
            saveImageToAlbum();
        } else if (item.getAction() == PreviewMenuItem.ACTION_OPEN) {
            openWithApp();
        }
    }
    
    /**
     * Runs the same permission gate as the save action in onMenuItemSelected before calling
     * saveImageToAlbum.
     */
    private void requestStoragePermissionAndSave() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                zm_requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 
                    REQUEST_WRITE_STORAGE);
                return;
            }
        }
        saveImageToAlbum();
    }
    
    /**
     * Builds the same options sheet as the more-button branch of onClick, with the same early
     * returns.
     */
    private void showOptionsMenu() {
        if (getLifecycleActivity() == null) {
            return;
        }
        if (ZmStringUtils.isEmptyOrNull(sessionId) || 
            ZmStringUtils.isEmptyOrNull(fileId)) {
            return;
        }
        
        IPBXMessageDataAPI dataAPI = PbxMessageManager.getInstance().getMessageDataAPI();
        if (dataAPI == null) {
            return;
        }
        
        IPBXMessageSession session = dataAPI.getSessionById(sessionId);
        if (session == null) {
            return;
        }
        
        IPBXFile file = session.getFileById(fileId);
        if (file == null) {
            return;
        }
        
        PbxFileInfo fileInfo = PbxFileInfo.fromFile(file);
        if (fileInfo == null) {
            return;
        }
        
        ZMMenuAdapter<PreviewMenuItem> adapter = new ZMMenuAdapter<>(getLifecycleActivity(), false);
        adapter.addAll(createMenuItems(fileInfo));
        
        ZMAlertDialog menuDialog = new ZMAlertDialog.Builder(getLifecycleActivity())
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PreviewMenuItem item = adapter.getItem(which);
                        if (item != null) {
                            onMenuItemSelected(item);
                        }
                    }
                }).create();
        menuDialog.setCanceledOnTouchOutside(true);
        menuDialog.show();
    }

    /**
     * Preview menu item
     */
    public static final class PreviewMenuItem extends ZMSimpleMenuItem {
        /**
         * Action codes compared with getAction() in onMenuItemSelected; any other code does
         * nothing there.
         */
        public static final int ACTION_SAVE = 1;
        public static final int ACTION_OPEN = 2;

        /**
         * The action is passed to the superclass constructor first and the label second.
         */
        public PreviewMenuItem(String label, int action) {
            super(action, label);
        }
    }
}
