package com.renrira.ssms.staff.service;

import android.content.Context;

import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.staff.model.StaffDashboard;

public class StaffServiceRepository extends AbstractRepository<StaffService> {

    public StaffServiceRepository(Context context) {
        super(context, StaffService.class);
    }

    /** The dashboard, or null when it could not be loaded. */
    public void getDashboardData(OnSuccessListener<StaffDashboard> listener) {
        enqueueObject(service.dashboard("mobile", getUserToken()), object -> listener.onSuccess(StaffDashboard.parse(object)));
    }
}
