// Stand-in for the phone service's native SMS transfer events, which no registry here serves.
package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.ptapp.PhoneProtos;

public class IPBXMessageEventSinkUI {
    public interface IPBXMessageEventSinkUIListener {
        void onFileTransferProgress(PhoneProtos.WebFileIndex item, int percent, int completeSize, int bitsPerSecond);

        void onFileTransferUploaded(PhoneProtos.WebFileIndex item, int status);

        void onFileTransferUploadTimeout(PhoneProtos.WebFileIndex item);

        void onFileTransferDownloaded(PhoneProtos.WebFileIndex item, int status);

        void onFileTransferDownloadTimeout(PhoneProtos.WebFileIndex item);
    }

    public static class SimpleIPBXMessageEventSinkUIListener implements IPBXMessageEventSinkUIListener {
        public void onFileTransferProgress(PhoneProtos.WebFileIndex item, int percent, int completeSize, int bitsPerSecond) {
        }

        public void onFileTransferUploaded(PhoneProtos.WebFileIndex item, int status) {
        }

        public void onFileTransferUploadTimeout(PhoneProtos.WebFileIndex item) {
        }

        public void onFileTransferDownloaded(PhoneProtos.WebFileIndex item, int status) {
        }

        public void onFileTransferDownloadTimeout(PhoneProtos.WebFileIndex item) {
        }
    }
}
