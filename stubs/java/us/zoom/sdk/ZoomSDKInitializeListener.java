// Stand-in for the Zoom Meeting SDK (us.zoom.sdk), which no registry here serves: told the outcome of initialize().
package us.zoom.sdk;

public interface ZoomSDKInitializeListener {
    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);

    void onZoomAuthIdentityExpired();
}
