/*
 * Wraps one phone-service file and exposes its fields through getters, so screens read attachment
 * state without using the service type. Each getter reads the wrapped file's field at the time it
 * is called.
 */
package com.belrozo.videobox.view.sip.sms;

import com.belrozo.videobox.sip.server.IPBXFile;

/**
 * What the screens read of an SMS attachment, taken from the phone service's file.
 */
public class PbxFileInfo {
    private final IPBXFile file;

    private PbxFileInfo(IPBXFile file) {
        this.file = file;
    }

    /**
     * Returns null for a null file, so callers must check the result before calling any getter on
     * it.
     */
    public static PbxFileInfo fromFile(IPBXFile file) {
        return file == null ? null : new PbxFileInfo(file);
    }

    public int getFileType() {
        return file.fileType;
    }

    public String getFileName() {
        return file.fileName;
    }

    public boolean isDownloading() {
        return file.downloading;
    }

    public boolean isFileDownloaded() {
        return file.downloaded;
    }

    public String getMessageId() {
        return file.messageId;
    }

    public long getCreateTime() {
        return file.createTime;
    }

    public int getFileSize() {
        return file.fileSize;
    }

    public String getThumbnailPath() {
        return file.thumbnailPath;
    }

    public String getLocalPath() {
        return file.localPath;
    }

    /** 11 failed, 13 done (needs no network). */
    public int getFileDownloadStatus() {
        return file.downloadStatus;
    }
}
