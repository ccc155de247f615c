/*
 * Reads the cached app context once, at construction, and turns its permissions JSON into the
 * staff or student permission class that matches the signed-in user's role. An instance built
 * before sign-in keeps seeing no context.
 */
package com.renrira.ssms.util;

import android.content.Context;

import com.google.gson.Gson;
import com.renrira.ssms.app.helper.CacheHelper;
import com.renrira.ssms.user.model.AppContext;
import com.renrira.ssms.user.model.User;
import com.renrira.ssms.user.staff.StaffUserPermissions;
import com.renrira.ssms.user.student.StudentUserPermissions;

import java.util.Optional;

/**
 * The current user's permissions, typed by the user's role.
 */
public class UserPermissionMap {
    private final AppContext appContext;

    public UserPermissionMap(Context context) {
        appContext = CacheHelper.getCurrentContext(context);
    }

    public static UserPermissionMap from(Context context) {
        return new UserPermissionMap(context);
    }

    public Optional<StaffUserPermissions> getStaffPermissions() {
        return permissionsFor(User.ROLE_STAFF, StaffUserPermissions.class);
    }

    public Optional<StudentUserPermissions> getStudentPermissions() {
        return permissionsFor(User.ROLE_STUDENT, StudentUserPermissions.class);
    }

    private <T> Optional<T> permissionsFor(String role, Class<T> type) {
        // Empty when nothing is cached, no permissions are stored, or the user's role differs from
        // the one asked for, so at most one of the two getters returns a value.
        if (appContext == null || appContext.getPermissions() == null || !role.equals(appContext.getUser().getRole())) {
            return Optional.empty();
        }
        return Optional.ofNullable(new Gson().fromJson(appContext.getPermissions(), type));
    }
}
