package com.renrira.ssms.livestream.zoom.dialog;

import android.content.Context;

/**
 * Told when the device cannot run the Zoom SDK ("Zoom SDK is not compatible."), with the browser as
 * the way in.
 */
public abstract class DialogZoomSdkNotSupported extends DialogZoomApiError {

    private static final int API_ERROR_NOT_COMPATIBLE = 8;

    protected DialogZoomSdkNotSupported(Context context) {
        super(context, API_ERROR_NOT_COMPATIBLE);
    }
}
