// Stand-in for the meeting program's contact details screen, which is not part of this app.
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.view.IMAddrBookItem;

import us.zoom.androidlib.app.ZMActivity;

public class AddrBookItemDetailsActivity extends ZMActivity {
    private static final String EXTRA_ITEM = "item";

    public static void show(Fragment src, IMAddrBookItem item) {
        src.startActivity(new Intent(src.requireContext(), AddrBookItemDetailsActivity.class).putExtra(EXTRA_ITEM, item));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows only the item's screen name as plain text, with no contact details layout.
        TextView text = new TextView(this);
        text.setText(((IMAddrBookItem) getIntent().getSerializableExtra(EXTRA_ITEM)).getScreenName());
        setContentView(text);
    }
}
