package com.belrozo.videobox.confapp;

/**
 * The tips a meeting screen shows; the name is the tip's tag.
 */
public enum TipMessageType {
    TIP_VOTE_SUBMITTED,
    TIP_MSG_CASP_LIVE_STREAMING_START_FAIL_BECAUSE_TIMEOUT
}
