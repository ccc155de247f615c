package com.belrozo.videobox.conference.model.data.announce;

/**
 * A text for accessibility to announce, tied to the view it concerns.
 */
public class AnnounceTextInfo {
    private final int viewId;
    private final int stringRes;

    public AnnounceTextInfo(int viewId, int stringRes) {
        this.viewId = viewId;
        this.stringRes = stringRes;
    }

    @Override
    public String toString() {
        return "AnnounceTextInfo{" + viewId + ", " + stringRes + "}";
    }
}
