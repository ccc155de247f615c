/*
 * Builds the SMS input in code as a vertical stack of text box, send button and a hidden panel,
 * and keeps the button enabled only while the box holds text. Static helpers that take the
 * fragment let other classes in the package read the text box and hide the keyboard. The inner
 * InputPanel closes the bottom panel when the box gains focus.
 */
package com.belrozo.videobox.view.sip.sms;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import us.zoom.androidlib.app.ZMFragment;
import us.zoom.videomeetings.R;

/**
 * The SMS input of a conversation: the text box, its send button and the panel under it.
 */
public class PbxSmsFragment extends ZMFragment {
    InputPanel inputPanel;
    BottomPanel bottomPanel;
    private EditText messageInput;
    private Button sendButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        messageInput = new EditText(context);
        sendButton = new Button(context);
        sendButton.setText(R.string.zm_btn_send);
        // Starts GONE, so BottomPanel.isShowing is false until something makes the panel visible.
        View panel = new View(context);
        panel.setVisibility(View.GONE);
        root.addView(messageInput);
        root.addView(sendButton);
        root.addView(panel);
        inputPanel = new InputPanel();
        bottomPanel = new BottomPanel(panel);
        messageInput.setOnFocusChangeListener(new SmsFocusChangeListener(this));
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including a programmatic setText, so the button follows
                // the current length.
                updateSendState(PbxSmsFragment.this);
            }
        });
        // Sets the starting state: the box is empty here, so send starts disabled.
        updateSendState(this);
        return root;
    }

    static void onInputFocusLost(PbxSmsFragment fragment) {
        // requireContext throws if the fragment is detached; the keyboard is hidden from the
        // window the text box is in.
        InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment.messageInput.getWindowToken(), 0);
    }

    static EditText getMessageInput(PbxSmsFragment fragment) {
        return fragment.messageInput;
    }

    /** Send is possible only with some text. */
    static void updateSendState(PbxSmsFragment fragment) {
        fragment.sendButton.setEnabled(fragment.messageInput.length() > 0);
    }

    /** The text box: focusing it closes the panel under it. */
    final class InputPanel {
        /**
         * Reads the outer fragment's bottomPanel, which is why InputPanel is an inner class; that
         * field is set in onCreateView, so this must not run before it.
         */
        void onInputFocused() {
            bottomPanel.view.setVisibility(View.GONE);
        }
    }

    /** The panel under the text box. */
    static final class BottomPanel {
        private final View view;

        BottomPanel(View view) {
            this.view = view;
        }

        /**
         * Only VISIBLE counts; INVISIBLE and GONE both give false.
         */
        boolean isShowing() {
            return view.getVisibility() == View.VISIBLE;
        }
    }
}
