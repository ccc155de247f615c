package com.belrozo.videobox.conference.context;

/**
 * The kind of UI piece registered for meeting commands.
 */
public enum ZmUISessionType {
    Dialog
}
