// Stand-in for the phone service's native SMS attachment, which no registry here serves.
package com.belrozo.videobox.sip.server;

public class IPBXFile {
    public String fileName;
    public String messageId;
    public String localPath;
    public String thumbnailPath;
    public int fileType;
    public int fileSize;
    public long createTime;
    public boolean downloading;
    public boolean downloaded;
    public int downloadStatus;

    public int getFileType() {
        return fileType;
    }
}
