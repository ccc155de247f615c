/*
 * Starts the Zoom SDK once per process and passes its init result on to a caller-supplied
 * callback. initSDK builds the init parameters from the SDK key and secret and registers this
 * helper as the SDK's init listener. The SDK then calls onZoomSDKInitializeResult, which logs the
 * result and forwards it. reset drops the stored callback so later results reach nobody.
 */
package com.renrira.ssms.livestream.zoom;

import android.content.Context;
import android.util.Log;

import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;
import us.zoom.sdk.ZoomSDKInitializeListener;
import us.zoom.sdk.ZoomSDKRawDataMemoryMode;

public class InitAuthSDKHelper implements ZoomSDKInitializeListener {

    public static final String WEB_DOMAIN = "zoom.us";

    /**
     * getInstance overwrites this field on every call, so it always points to the most recently
     * built helper.
     */
    private static InitAuthSDKHelper mInitAuthSDKHelper;

    private final ZoomSDK mZoomSDK;

    private static final String TAG = "InitAuthSDKHelper";

    private InitAuthSDKCallback mInitAuthSDKCallback;

    private InitAuthSDKHelper() {
        mZoomSDK = ZoomSDK.getInstance();
    }

    /**
     * Each call constructs a new helper. A callback stored on one helper is not seen by another.
     */
    public synchronized static InitAuthSDKHelper getInstance() {
        mInitAuthSDKHelper = new InitAuthSDKHelper();
        return mInitAuthSDKHelper;
    }

    /**
     * Invoke Zoom SDK to initialize
     *
     * @param context             Android application process context
     */
    public void initSDK(Context context, InitAuthSDKCallback callback, String sdkKey, String sdkSecret) {
        // If the SDK is already initialized, nothing happens: the callback is not stored and never
        // fires, so callers must check isInitialized themselves.
        if(!mZoomSDK.isInitialized()) {
            mInitAuthSDKCallback = callback;
            ZoomSDKInitParams params = new ZoomSDKInitParams();
            params.appKey = sdkKey;
            params.appSecret = sdkSecret;
            params.enableLog = false;
            params.enableGenerateDump = false;
            // Every init uses the fixed WEB_DOMAIN value, whatever the key and secret.
            params.domain = WEB_DOMAIN;
            params.videoRawDataMemoryMode = ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeStack;
            mZoomSDK.initialize(context, this, params);
        }
    }

    /**
     * Net result return when ZoomSDK initializes
     *
     * @param errorCode
     * @param internalErrorCode Used to track where error code not 0 occures during init in ZoomSDK.
     */
    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        Log.i(TAG, "onZoomSDKInitializeResult, errorCode=" + errorCode + ", internalErrorCode=" + internalErrorCode);
        // The result is still logged when no callback is set, for example after reset.
        if (mInitAuthSDKCallback != null) {
            mInitAuthSDKCallback.onZoomSDKInitializeResult(errorCode, internalErrorCode);
        }
    }

    /**
     * Logs when the zoom identity expired
     */
    @Override
    public void onZoomAuthIdentityExpired() {
        Log.e(TAG, "onZoomAuthIdentityExpired in init");
    }

    /**
     * After this, init results are only logged and not forwarded.
     */
    public void reset() {
        mInitAuthSDKCallback = null;
    }
}
