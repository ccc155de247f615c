/*
 * Builds its dialogs in code rather than from a layout: a Builder collects texts, a view, a list
 * adapter, button texts and listeners, and create assembles them top to bottom into one white
 * vertical panel. Each create makes a new dialog whose click handlers close over it.
 */
package us.zoom.androidlib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The meeting program's alert: title, message, an optional view or list, and up to two buttons.
 * A button or a list row runs its listener, then closes the dialog; back cancels it.
 */
public class ZMAlertDialog extends Dialog {
    /**
     * Package-private, so dialogs come from the Builder.
     */
    ZMAlertDialog(Context context) {
        super(context);
        // The title is drawn inside the panel, so the window's own title bar is removed; this must
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View view;
        private ListAdapter adapter;
        /**
         * Receives the dialog and the tapped row position.
         */
        private DialogInterface.OnClickListener adapterListener;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * True unless set, so back closes the dialog by default.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getString(titleId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getString(messageId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            this.adapter = adapter;
            this.adapterListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            // Only resource IDs are taken for button text; a button whose text is never set is not
            // shown.
            positiveText = context.getString(textId);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            negativeText = context.getString(textId);
            negativeListener = listener;
            return this;
        }

        public ZMAlertDialog create() {
            ZMAlertDialog dialog = new ZMAlertDialog(context);
            // 16 dp in pixels, for example 32 at density 2.0; the cast truncates.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // Bottom padding is half, 16 px at density 2.0.
            root.setPadding(pad, pad, pad, pad / 2);
            // Parts left null are skipped, so an empty builder yields only an empty button bar.
            if (title != null) {
                TextView titleView = text(android.R.id.title, title, 18, pad);
                titleView.setTypeface(null, android.graphics.Typeface.BOLD);
                root.addView(titleView);
            }
            if (message != null) {
                root.addView(text(android.R.id.message, message, 15, pad));
            }
            if (view != null) {
                // A view can have only one parent, so it is detached from any earlier one first;
                // adding it while attached would throw.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                root.addView(view);
            }
            if (adapter != null) {
                ListView list = new ListView(context);
                list.setId(android.R.id.list);
                list.setAdapter(adapter);
                list.setOnItemClickListener((parent, row, position, id) -> {
                    // which is the row position; the dialog closes after the listener, even when
                    // there is no listener.
                    if (adapterListener != null) {
                        adapterListener.onClick(dialog, position);
                    }
                    dialog.dismiss();
                });
                root.addView(list);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            // Negative is added first, so with the bar aligned to the end it sits left of the
            // positive button.
            addButton(buttons, dialog, android.R.id.button2, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(buttons, dialog, android.R.id.button1, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            root.addView(buttons);
            dialog.setContentView(root);
            // A transparent window background so only the panel's white shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Applies to the back key.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public ZMAlertDialog show() {
            ZMAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private TextView text(int id, CharSequence content, int size, int pad) {
            TextView textView = new TextView(context);
            textView.setId(id);
            textView.setText(content);
            // Size in sp, the default unit.
            textView.setTextSize(size);
            // A fixed dark grey that ignores the theme.
            textView.setTextColor(Color.rgb(0x23, 0x23, 0x33));
            textView.setPadding(0, 0, 0, pad);
            return textView;
        }

        private void addButton(LinearLayout bar, ZMAlertDialog dialog, int id, CharSequence text,
                               DialogInterface.OnClickListener listener, int which) {
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            button.setId(id);
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    // which is BUTTON_NEGATIVE or BUTTON_POSITIVE, so one listener can serve both
                    // buttons.
                    listener.onClick(dialog, which);
                }
                dialog.dismiss();
            });
            bar.addView(button);
        }
    }
}
