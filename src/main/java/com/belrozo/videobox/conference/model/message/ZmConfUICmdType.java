package com.belrozo.videobox.conference.model.message;

/**
 * Commands the meeting engine sends to the screens.
 */
public enum ZmConfUICmdType {
    CONF_CMD_STATUS_CHANGED,
    CHAT_MESSAGE_DELETED,
    CHAT_MESSAGE_RECEIVED,
    USER_EVENTS
}
