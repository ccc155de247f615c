package com.renrira.ssms.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.util.PreferencesUtil;

/**
 * The colour theme of the whole app; the choice is kept on the device and every screen opened
 * afterwards takes it.
 */
public class ThemeSettingActivity extends BaseActivity {
    private static final int[] STYLES = {R.style.AppTheme, R.style.AppTheme_Green, R.style.AppTheme_Purple};
    private static final int[] CHOICES = {R.id.theme_blue, R.id.theme_green, R.id.theme_purple};

    public static void start(Context context) {
        context.startActivity(new Intent(context, ThemeSettingActivity.class));
    }

    /** Gives the activity the chosen theme; to be called before its views are made. */
    public static void applyTheme(Activity activity) {
        int theme = PreferencesUtil.getTheme(activity);
        if (theme > 0 && theme < STYLES.length) activity.setTheme(STYLES[theme]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_setting);
        setupToolbar("Theme", null, true);
        RadioGroup group = findViewById(R.id.theme_group);
        group.check(CHOICES[Math.min(PreferencesUtil.getTheme(this), CHOICES.length - 1)]);
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            for (int i = 0; i < CHOICES.length; i++) {
                if (CHOICES[i] == checkedId) PreferencesUtil.setTheme(this, i);
            }
            recreate();
        });
    }
}
