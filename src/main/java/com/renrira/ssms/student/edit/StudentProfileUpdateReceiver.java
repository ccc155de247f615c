/*
 * Forwards the broadcast's update type, together with the saved profile parsed into
 * EditableStudentProfile, to the listener given at construction.
 */
package com.renrira.ssms.student.edit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renrira.ssms.util.Util;

/**
 * Receives the profile-update broadcast an editor sends after saving, and passes it on.
 */
public class StudentProfileUpdateReceiver extends BroadcastReceiver {
    private final StudentProfileUpdating updating;

    public StudentProfileUpdateReceiver(StudentProfileUpdating updating) {
        this.updating = updating;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String profile = intent.getStringExtra(AbstractStudentEditInfoActivity.KEY_PROFILE);
        // When the profile extra is missing, the listener is still called, with null data; the
        // type may be null as well.
        updating.update(intent.getStringExtra(AbstractStudentEditInfoActivity.KEY_UPDATE_TYPE),
                profile == null ? null : Util.convert(profile, EditableStudentProfile.class));
    }
}
