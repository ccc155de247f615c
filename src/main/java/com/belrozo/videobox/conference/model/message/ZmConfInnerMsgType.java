package com.belrozo.videobox.conference.model.message;

/**
 * Messages the meeting screens send to one another.
 */
public enum ZmConfInnerMsgType {
    SHOW_MESSAGE_TIP,
    ANNOUNCE_TEXT_IN_UI
}
