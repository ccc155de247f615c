/*
 * Pairs a command type, the key that ContextHandleManager and MeetingUIRegistry route on, with
 * data that handlers read through getData; both references are fixed once built.
 */
package com.belrozo.videobox.conference.model.message;

/**
 * A command from the meeting engine with its data.
 */
public class UICommand<T> {
    private final ZmConfUICmdType type;
    private final T data;

    public UICommand(ZmConfUICmdType type, T data) {
        this.type = type;
        this.data = data;
    }

    public ZmConfUICmdType getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "UICommand{" + type + ", " + data + "}";
    }
}
