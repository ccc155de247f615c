/*
 * Builds the staff home screen. onCreate wires the pull-to-refresh gesture and then calls
 * showForSignedInUser. Data loads through refreshDashboardData, which is reached from
 * updateViewForUser or from a pull-down. That method sets up the branch button, asks
 * StaffServiceRepository for the dashboard and passes the result to populateDashboard.
 * populateDashboard redraws the badge, quick menus, menu groups and server-driven widgets, then
 * either opens the self-attendance dialog or shows pending alerts. Picking another branch rebuilds
 * and caches the user context, starts the dashboard activity again and finishes this one.
 */
package com.renrira.ssms.dashboard;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.app.MenuGroup;
import com.renrira.ssms.app.callback.Callback;
import com.renrira.ssms.app.dialog.AppAlertsDialog;
import com.renrira.ssms.app.dialog.BottomDialogUserActions;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.app.helper.InMemoryCacheHelper;
import com.renrira.ssms.app.model.AppMenu;
import com.renrira.ssms.app.model.Institute;
import com.renrira.ssms.app.model.Menu;
import com.renrira.ssms.app.model.staff.StaffAppSetting;
import com.renrira.ssms.app.model.student.AttendanceSetting;
import com.renrira.ssms.attendance.student.dialog.DialogMarkAttendance;
import com.renrira.ssms.common.util.ObjectsUtil;
import com.renrira.ssms.common.util.ViewUtility;
import com.renrira.ssms.dashboard.adapter.MenuGroupAdapter;
import com.renrira.ssms.dashboard.widgets.DashboardWidget;
import com.renrira.ssms.extended.ExpandableHeightGridView;
import com.renrira.ssms.helper.MenuClickHelper;
import com.renrira.ssms.model.Branch;
import com.renrira.ssms.staff.model.StaffDashboard;
import com.renrira.ssms.staff.service.StaffServiceRepository;
import com.renrira.ssms.student.model.StudentDashboard;
import com.renrira.ssms.user.model.AppContext;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.util.Colors;
import com.renrira.ssms.util.Constants;
import com.renrira.ssms.util.DashboardWidgetRegistry;
import com.renrira.ssms.util.PreferencesUtil;
import com.renrira.ssms.util.SwipeRefreshLayoutTheme;
import com.renrira.ssms.util.UserPermissionMap;
import com.renrira.ssms.util.Util;

import java.util.Iterator;
import java.util.List;

public class StaffDashboardActivity extends AbstractRootActivity {

    private ExpandableHeightGridView menuGroupGridView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the server-driven widget views; populateDashboard empties it on every load so a
     * refresh never stacks a second copy of each widget.
     */
    private LinearLayout widgetContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_dashboard);
        setupToolbar("Dashboard", null, false);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        menuGroupGridView = findViewById(R.id.menu_group_view);

        // The method reference resolves to the no-argument overload, which passes null so the user
        // is read again from Util.getUser.
        swipeRefreshLayout.setOnRefreshListener(this::refreshDashboardData);
        SwipeRefreshLayoutTheme.applyTo(swipeRefreshLayout);
        widgetContainer = findViewById(R.id.widget_container);
        // Runs last so that every view field a load may touch is already assigned.
        showForSignedInUser();
    }

    /**
     * When the cached groups are null or empty, nothing here runs, so the grid keeps whatever
     * visibility and adapter it had. Tapping a cell opens a bottom sheet for that MenuGroup; the
     * adapter receives the user's role.
     */
    private void renderMenuGroups(User user) {
        MenuGroup[] menuGroups = InMemoryCacheHelper.get().getMenuGroups(this);
        if (menuGroups != null && menuGroups.length > 0) {
            menuGroupGridView.setVisibility(View.VISIBLE);
            menuGroupGridView.setExpanded(true);
            menuGroupGridView.setOnItemClickListener((parent, view, position, id) -> {
                Object item = parent.getItemAtPosition(position);
                if (item instanceof MenuGroup) {
                    new BottomDialogUserActions().showDialog(parent.getContext(), (MenuGroup) item);
                }
            });
            MenuGroupAdapter adapter = new MenuGroupAdapter(this, menuGroups, user.getRole());
            menuGroupGridView.setAdapter(adapter);
        }
    }
    /**
     * Only cached quick menus that AppContextHelper maps to an AppMenu for the user's role are
     * shown. The counter i advances only for shown items, so the colour palettes cycle without
     * gaps: with a four-colour palette, the fifth shown item uses index 0 again.
     */
    private void renderQuickMenus(User user) {
        Menu[] quickMenus = InMemoryCacheHelper.get().getQuickMenus(this);
        LinearLayout linearLayout = findViewById(R.id.quick_menus);
        // Cleared first so repeated refreshes replace the slider items instead of appending to
        // them.
        linearLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(this);
        MenuClickHelper menuClickHelper = new MenuClickHelper(this);
        int i = 0;
        for (Menu menu : quickMenus) {
            AppMenu appMenu = AppContextHelper.getAppMenu(user.getRole(), menu.getId());
            if (appMenu != null) {
                menu.setAppMenu(appMenu);
                View itemView = inflater.inflate(R.layout.quick_action_slider_item, linearLayout, false);
                TextView title = itemView.findViewById(R.id.title);
                ImageView icon = itemView.findViewById(R.id.icon);
                View iconContainer = itemView.findViewById(R.id.icon_container);

                title.setText(menu.getLabel());
                Drawable drawable = appMenu.getIconDrawable(this);
                if (drawable != null) {
                    // The drawable is wrapped through DrawableCompat so the tint can be applied on
                    // every API level.
                    drawable = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTint(drawable, Util.getColor(this, Constants.lightBackgroundOnColors[i % Constants.lightBackgroundOnColors.length]));
                    icon.setImageDrawable(drawable);
                }
                ViewUtility.tintViewBackground(iconContainer, Colors.getColor(this, Constants.darkBackgroundColors[i % Constants.darkBackgroundColors.length]));
                itemView.setOnClickListener(v -> menuClickHelper.handleMenuClick(menu));
                linearLayout.addView(itemView);
                i++;
            }
        }
    }

    /**
     * A null dashboard only shows a toast and returns, so the badge, menus and widgets keep their
     * previous content.
     */
    private void populateDashboard(User user, StaffDashboard dashboard) {
        if (dashboard == null) {
            Util.showToast(this, "No Data Found");
            return;
        }
        // The badge count is stored through PreferencesUtil before updateBadge is called.
        PreferencesUtil.updateNotificationBadgeValue(this, dashboard.getBadge());
        updateBadge();
        renderQuickMenus(user);

        renderMenuGroups(user);

        widgetContainer.removeAllViews();

        JsonObject widgetData = dashboard.getWidgetData();
        // Each widget config is paired with the same widgetData object; the registry returns null
        // for configs it cannot build, and those are skipped.
        Iterator<JsonObject> iterator = dashboard.getWidgetIterator();

        while (iterator.hasNext()) {
            DashboardWidget dashboardWidget = DashboardWidgetRegistry.getWidget(iterator.next(), widgetData);
            if (dashboardWidget != null) {
                dashboardWidget.addToContainerView(widgetContainer);
            }
        }
        // Pattern matching leaves settings null unless the role's module settings are a
        // StaffAppSetting.
        StaffAppSetting settings = AppContextHelper.getModuleSettings(this, user.getRole()) instanceof StaffAppSetting staffSettings ? staffSettings : null;
        UserPermissionMap permissionMap = UserPermissionMap.from(this);
        StaffUserPermissions userPermission = permissionMap.getStaffPermissions().orElse(null);
        // A null status, whether from no parsed "my_attendance" entry or from one without a
        // status, is treated as attendance not yet marked.
        StudentDashboard.TodayAttendance myAttendance = StudentDashboard.TodayAttendance.parse(widgetData.get("my_attendance"));
        String status = myAttendance != null ? myAttendance.getStatus() : null;
        // The attendance dialog needs attendance marking enabled, no status yet and the
        // self-attendance permission. When it is shown, handleNotification is not called and the
        // alerts dialog is skipped for this load.
        if (shouldMarkAttendance(settings) && status == null && userPermission != null && userPermission.isMarkSelfAttendance()) {
            markMyAttendance(settings.getAttendanceSetting());
        } else {
            // Because of short-circuiting, handleNotification always runs first, and alerts appear
            // only when it returns false and the list is non-empty.
            if (!handleNotification() && dashboard.getAlerts() != null && dashboard.getAlerts().size() > 0) {
                AppAlertsDialog alertsDialog = new AppAlertsDialog(this);
                alertsDialog.showDialog(dashboard.getAlerts());
            }
        }
    }

    private boolean shouldMarkAttendance(StaffAppSetting settings) {
        // Null-safe check: a missing settings object or attendance setting counts as marking
        // disabled.
        return ObjectsUtil.nonNull(settings) && ObjectsUtil.nonNull(settings.getAttendanceSetting()) && settings.getAttendanceSetting().isMark_attendance();
    }

    private void markMyAttendance(AttendanceSetting setting) {
        // The dialog is built from the setting: whether marking is required, the preset status,
        // and a success dialog once marking completes.
        if (setting.isMark_attendance()) {
            DialogMarkAttendance.Builder builder = new DialogMarkAttendance.Builder(this);
            builder.setRequireMarkAttendance(setting.isMark_attendance_required());
            builder.setStatus(setting.getStatus());
            builder.setShowSuccessDialogOnCompletion(true);
            builder.show();
        }
    }

    @Override
    protected void updateViewForUser(User user) {
        refreshDashboardData(user);
    }

    private void refreshDashboardData() {
        refreshDashboardData(null);
    }

    /**
     * With no user available the method returns at once, so neither the branch button nor the
     * refresh spinner changes.
     */
    private void refreshDashboardData(User onThisUser) {
        User user = onThisUser != null ? onThisUser : Util.getUser(this);
        if (user == null) return;

        MaterialButton branchChangeButton = findViewById(R.id.branchChangeButton);
        Branch branch = user.getBranch();
        if (branch != null) {
            branchChangeButton.setText(branch.getName());
        }
        branchChangeButton.setSelected(true);
        if (AppContextHelper.allowBranchChange(user.getRole())) {
            branchChangeButton.setIconResource(R.drawable.ic_keyboard_arrow_down);
            branchChangeButton.setTextColor(Colors.getColorStateList(this, R.color.mtrl_text_btn_text_color_selector));
            branchChangeButton.setClickable(true);
            branchChangeButton.setFocusable(true);
            // The branch list is captured when the button is set up, so the popup lists the
            // branches known at that refresh.
            List<Branch> branches = user.getBranches();
            branchChangeButton.setOnClickListener(v -> {
                PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                android.view.Menu menu = popupMenu.getMenu();
                // Each branch's pk is used as the menu item id, which is how the click handler
                // maps a chosen item back to a branch.
                branches.iterator().forEachRemaining(b -> menu.add(android.view.Menu.NONE, b.getPk(), android.view.Menu.NONE, b.getName()));
                popupMenu.setOnMenuItemClickListener(item -> {
                    // Choosing the branch already active only closes the popup, with no network
                    // call.
                    if (branch != null && item.getItemId() == branch.getPk()) {
                        return true;
                    }

                    showProgress("");
                    // Reinitialises the session with the existing token and the chosen branch pk.
                    User.reInitialise(v.getContext(), user.getToken(), item.getItemId(), null, new Callback<JsonObject>() {
                        @Override
                        public void onSuccess(JsonObject result) {
                            hideProgress();
                            // On success the new context is cached together with the cached
                            // institute, the dashboard activity is started again, and this
                            // activity finishes so the screen built for the old branch leaves the
                            // back stack.
                            AppContext appContext = AppContextHelper.populateUserContextModel(result);
                            Institute institute = CacheHelper.getInstitute(v.getContext());
                            CacheHelper.cacheUserContext(v.getContext(), institute, appContext, false, false);
                            Util.updateDeviceInfo(v.getContext());
                            AppContextHelper.startDashboardActivity(v.getContext());

                            finish();
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // On failure only the progress indicator is hidden and the current
                            // branch stays in effect.
                            hideProgress();
                            Util.updateDeviceInfo(v.getContext());
                        }
                    });

                    return true;
                });
                popupMenu.show();

            });
        } else {
            // Without branch-change rights the button drops its arrow icon and uses the secondary
            // text colour, so it reads as a plain label.
            branchChangeButton.setIcon(null);
            branchChangeButton.setTextColor(Colors.getColorAttr(this, android.R.attr.textColorSecondary));
            branchChangeButton.setClickable(false);
            branchChangeButton.setFocusable(false);
        }
        if (swipeRefreshLayout != null) {
            // The spinner is started here for both pull-down and programmatic refreshes, and it is
            // stopped in the repository callback.
            swipeRefreshLayout.setRefreshing(true);
        }
        StaffServiceRepository staffServiceRepository = new StaffServiceRepository(this);
        staffServiceRepository.getDashboardData(dashboard -> {
            // Stopping the spinner goes through runOnUiThread and is then posted to the layout's
            // message queue before it runs.
            runOnUiThread(() -> {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
                }
            });
            populateDashboard(user, dashboard);
        });
    }
}
