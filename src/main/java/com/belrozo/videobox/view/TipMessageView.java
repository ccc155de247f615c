/*
 * Tip fragment that shows one message with an optional left icon. Both public entry points funnel
 * into one private show, which asks shouldShow about the tag and, if allowed, stores the message
 * and icon in the arguments; onCreateTip later reads them back to build the view.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.TipMessageType;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.app.ZMTipFragment;
import us.zoom.androidlib.widget.ZMTip;
import us.zoom.videomeetings.R;

/**
 * A short message tip over the meeting screen, with an optional icon; a tap closes it.
 */
public class TipMessageView extends ZMTipFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_ICON = "icon";

    public static void show(ZMActivity activity, FragmentManager fm, String tag, int messageRes, int iconRes) {
        show(fm, tag, activity.getString(messageRes), iconRes);
    }

    public static void showMessage(ZMActivity activity, FragmentManager fm, TipMessageType type, String message) {
        // The enum constant's name is the tag, and icon 0 means no icon.
        show(fm, type.name(), message, 0);
    }

    private static void show(FragmentManager fm, String tag, String message, int iconRes) {
        if (!shouldShow(fm, tag, null)) {
            return;
        }
        Bundle args = new Bundle();
        // Stored in arguments rather than fields, so a recreated fragment builds the same tip.
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_ICON, iconRes);
        TipMessageView view = new TipMessageView();
        view.setArguments(args);
        view.show(fm, tag);
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        TextView text = new TextView(context);
        text.setText(requireArguments().getString(ARG_MESSAGE));
        text.setTextColor(getResources().getColor(R.color.zm_tip_text));
        // 8 dp in pixels, truncated: density 2.0 gives 16 px and 1.5 gives 12.
        text.setCompoundDrawablePadding((int) (8 * context.getResources().getDisplayMetrics().density));
        // A zero id sets no drawable on that side.
        text.setCompoundDrawablesWithIntrinsicBounds(requireArguments().getInt(ARG_ICON), 0, 0, 0);
        ZMTip tip = new ZMTip(context);
        tip.setBackgroundColor(getResources().getColor(R.color.zm_white));
        tip.addView(text);
        tip.setOnClickListener(v -> dismiss());
        return tip;
    }
}
