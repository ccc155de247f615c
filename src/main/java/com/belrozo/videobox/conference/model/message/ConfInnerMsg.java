/*
 * Pairs a message type, which InnerMsgManager routes on, with its data; both are fixed at
 * construction and toString prints them together.
 */
package com.belrozo.videobox.conference.model.message;

/**
 * A message between meeting screens with its data.
 */
public class ConfInnerMsg<T> {
    private final ZmConfInnerMsgType type;
    private final T data;

    public ConfInnerMsg(ZmConfInnerMsgType type, T data) {
        this.type = type;
        this.data = data;
    }

    public ZmConfInnerMsgType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ConfInnerMsg{" + type + ", " + data + "}";
    }
}
