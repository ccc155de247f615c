/*
 * Lists the cached accounts with the current one marked, and switches to another account when it
 * is tapped. A switch re-initialises the session with that user's token. On success it caches the
 * returned context together with the already cached institute, then opens the dashboard and closes
 * this screen. On failure the dashboard still opens, and the cached context is not changed.
 */
package com.renrira.ssms.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.renrira.ssms.LoginActivity;
import com.renrira.ssms.R;
import com.renrira.ssms.app.adapters.AccountsListAdapter;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.user.model.AppContext;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.util.Util;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class UserAccountActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_accounts);
    setupToolbar("Accounts", null, true);
    User mUser = Util.getUser(this);

    List<User> userList = CacheHelper.getUserList(this);
    final AccountsListAdapter mAdapter = new AccountsListAdapter(this, userList, mUser.getUser_pk());
    StickyListHeadersListView listView = findViewById(R.id.accounts_list_view);
    Integer actionbarsize = Util.getActionBarSize(this);
    if (actionbarsize != null) {
      // Bottom padding is two and a half action bar heights using integer division: 56 gives 112 +
      // 28 = 140. A null size leaves the padding unchanged.
      listView.setPadding(0, 0, 0, actionbarsize * 2 + actionbarsize / 2);
    }
    listView.setOnItemClickListener(
        (parent, view, position, id) -> {
          User user = mAdapter.getItem(position);
          // Tapping the account that is already active does nothing.
          if (mUser.getUser_pk() != user.getUser_pk()) {
            // The new selection is marked before the network call, so the list shows the choice at
            // once.
            mAdapter.setCurrentUserId(user.getUser_pk());
            mAdapter.notifyDataSetChanged();

            showProgress("");
            User.reInitialise(
                this,
                user.getToken(),
                null,
                null,
                new Callback<JsonObject>() {
                  @Override
                  public void onSuccess(JsonObject jsonObject) {
                    hideProgress();
                    // The institute is reused from the cache; only the user context is rebuilt
                    // from the response.
                    Institute mInstitute = CacheHelper.getInstitute(UserAccountActivity.this);
                    AppContext appContext = AppContextHelper.populateUserContextModel(jsonObject);
                    CacheHelper.cacheUserContext(
                        UserAccountActivity.this, mInstitute, appContext, false, true);
                    AppContextHelper.startDashboardActivity(UserAccountActivity.this);
                    finish();
                  }

                  @Override
                  public void onFailure(Throwable t) {
                    hideProgress();
                    AppContextHelper.startDashboardActivity(UserAccountActivity.this);
                    finish();
                  }
                });
          }
        });
    listView.setAreHeadersSticky(false);
    listView.setAdapter(mAdapter);
  }

  public static void start(Context context) {
    context.startActivity(new Intent(context, UserAccountActivity.class));
  }

  /**
   * Opens the login screen with the flag true; the View parameter matches the shape of a layout
   * onClick handler.
   */
  public void addAccount(View view) {
    LoginActivity.start(this, true);
  }
}
