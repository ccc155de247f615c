/*
 * Shared base of the branch and session pickers. A subclass calls showChoices from onCreate with
 * the names and the index of the current one; a pick calls back into reInitialise, which asks the
 * server for the new context, caches it and restarts at the dashboard.
 */
package com.renrira.ssms.helper;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * A list of the user's sessions or branches with the current one checked; choosing another asks
 * the server for the user context in it, caches that and reopens the dashboard.
 */
abstract class UserContextChoiceActivity extends BaseActivity {

    /**
     * Sets the content view itself, so subclasses call it after super.onCreate and need no layout
     * of their own.
     */
    protected void showChoices(String title, List<String> names, int checkedPosition, IntConsumer onChosen) {
        setContentView(R.layout.activity_choice_list);
        setupToolbar(title, null, true);
        ListView listView = findViewById(R.id.choice_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        listView.setItemChecked(checkedPosition, true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Picking the entry already in use just closes the list without asking the server.
            if (position == checkedPosition) {
                finish();
            } else {
                onChosen.accept(position);
            }
        });
    }

    /**
     * Callers pass null for whichever of branch and session they leave as is.
     */
    protected void reInitialise(Integer branchPk, Long sessionPk) {
        showProgress("Loading...");
        User.reInitialise(this, Util.getUser(this).getToken(), branchPk, sessionPk, new Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                hideProgress();
                // The new context is cached before the dashboard starts, then this screen
                // finishes.
                CacheHelper.cacheUserContext(UserContextChoiceActivity.this, CacheHelper.getInstitute(UserContextChoiceActivity.this),
                        AppContextHelper.populateUserContextModel(jsonObject), false, false);
                AppContextHelper.startDashboardActivity(UserContextChoiceActivity.this);
                finish();
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the list stays open with the old choice checked, so the user can try
                // again.
                hideProgress();
                showMessage(t.getMessage());
            }
        });
    }
}
