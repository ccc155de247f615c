package com.renrira.ssms.app.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.renrira.ssms.R;
import com.renrira.ssms.fees.OnlineFeePaymentActivity;
import com.renrira.ssms.staff.GatePassListActivity;
import com.renrira.ssms.staff.StaffListActivity;
import com.renrira.ssms.staff.StudentListActivity;

/**
 * The route table: each menu id the server may send, with its icon and the screen it opens.
 */
public enum AppMenu {
    PAY_FEE_ONLINE("pay_fee_online", R.drawable.ic_payment_gateway, OnlineFeePaymentActivity.class),
    GATE_PASS("gate_pass", R.drawable.ic_gate_pass, GatePassListActivity.class),
    STUDENTS("students", R.drawable.default_student, StudentListActivity.class),
    STAFF("staff", R.drawable.default_staff, StaffListActivity.class),
    ;

    private final String id;
    private final int icon;
    private final Class<? extends Activity> targetActivityClass;

    AppMenu(String id, int icon, Class<? extends Activity> targetActivityClass) {
        this.id = id;
        this.icon = icon;
        this.targetActivityClass = targetActivityClass;
    }

    public static AppMenu byId(String id) {
        for (AppMenu menu : values()) {
            if (menu.id.equals(id)) {
                return menu;
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public Class<? extends Activity> getTargetActivityClass() {
        return targetActivityClass;
    }

    public Drawable getIconDrawable(Context context) {
        return AppCompatResources.getDrawable(context, icon);
    }
}
