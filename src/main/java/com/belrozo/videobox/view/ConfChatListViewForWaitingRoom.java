/*
 * Waiting-room chat list backed by an ArrayAdapter whose rows show each message's toString.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrozo.videobox.conference.model.data.ChatMessageEvent;

/**
 * The chat list of the waiting room; while paused it keeps new messages and shows them on resume.
 */
public class ConfChatListViewForWaitingRoom extends ListView {
    private final ArrayAdapter<ChatMessageEvent> adapter;
    /**
     * Starts false, so messages added before the first onResume stay hidden until onResume runs.
     */
    private boolean resumed;

    public ConfChatListViewForWaitingRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        // Without automatic notify, add and remove only change the data; refresh or onResume
        // decides when the list redraws.
        adapter.setNotifyOnChange(false);
        setAdapter(adapter);
    }

    public void onResume() {
        resumed = true;
        adapter.notifyDataSetChanged();
    }

    public void onPause() {
        resumed = false;
    }

    public void addChatMessage(ChatMessageEvent message) {
        adapter.add(message);
        refresh();
    }

    public void removeChatMessage(String messageId) {
        for (int i = 0; i < adapter.getCount(); i++) {
            // messageId must be non-null; only the first message with that id is removed, and an
            // unknown id changes nothing.
            if (messageId.equals(adapter.getItem(i).getMessageId())) {
                adapter.remove(adapter.getItem(i));
                refresh();
                return;
            }
        }
    }

    private void refresh() {
        if (resumed) {
            adapter.notifyDataSetChanged();
        }
    }
}
