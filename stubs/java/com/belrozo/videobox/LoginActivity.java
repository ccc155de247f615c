// Stand-in for the meeting program's sign-in screen, which is not part of this app.
package com.belrozo.videobox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import us.zoom.androidlib.app.ZMActivity;

public class LoginActivity extends ZMActivity {
    public static void show(Context context, boolean autoLogin, boolean clearTop) {
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Signed out of the meeting service");
        setContentView(text);
    }
}
