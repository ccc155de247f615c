/*
 * Callbacks for the Zoom SDK's initialisation result and expired identity.
 */
package com.renrira.ssms.livestream.zoom;

public interface InitAuthSDKCallback {
    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);

    void onZoomAuthIdentityExpired();
}
