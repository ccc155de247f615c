package com.belrozo.videobox.conference.context;

/**
 * The kind of meeting screen a session group belongs to.
 */
public enum ZmContextGroupSessionType {
    CONF_NORMAL
}
