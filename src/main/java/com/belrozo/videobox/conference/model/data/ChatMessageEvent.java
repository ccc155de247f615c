/*
 * Immutable chat message; the waiting-room list uses its id to find the message again for removal.
 */
package com.belrozo.videobox.conference.model.data;

/**
 * A chat message the meeting engine received.
 */
public class ChatMessageEvent {
    private final String messageId;
    private final String senderName;
    private final String content;

    public ChatMessageEvent(String messageId, String senderName, String content) {
        this.messageId = messageId;
        this.senderName = senderName;
        this.content = content;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * ArrayAdapter rows show this text: sender "Host" and content "hi" give "Host: hi".
     */
    @Override
    public String toString() {
        return senderName + ": " + content;
    }
}
