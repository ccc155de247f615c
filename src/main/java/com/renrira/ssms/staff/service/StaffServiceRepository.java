package com.renrira.ssms.staff.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.attendance.leave.LeaveRequest;
import com.renrira.ssms.exam.model.ClassTest;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.JsonArrayToListConverter;
import com.renrira.ssms.staff.model.StaffDashboard;

import java.util.List;

public class StaffServiceRepository extends AbstractRepository<StaffService> {

    public StaffServiceRepository(Context context) {
        super(context, StaffService.class);
    }

    /** The dashboard, or null when it could not be loaded. */
    public void getDashboardData(OnSuccessListener<StaffDashboard> listener) {
        enqueueObject(service.dashboard("mobile", getUserToken()), object -> listener.onSuccess(StaffDashboard.parse(object)));
    }

    public void classSections(OnSuccessListener<List<UniqueObject>> listener) {
        enqueueArray(service.classSections("mobile", getUserToken()),
                new JsonArrayToListConverter<>(listener, new TypeToken<List<UniqueObject>>() {}.getType()));
    }

    /** Today's counts (present, absent, leave) and the staff list ("staff"), or null on failure. */
    public void todayStaffAttendance(OnSuccessListener<JsonObject> listener) {
        enqueueObject(service.todayStaffAttendance("mobile", getUserToken()), listener);
    }

    public void leaveRequests(OnSuccessListener<List<LeaveRequest>> listener) {
        enqueueArray(service.leaveRequests("mobile", getUserToken()),
                new JsonArrayToListConverter<>(listener, new TypeToken<List<LeaveRequest>>() {}.getType()));
    }

    /** The leave request, or null when it could not be loaded. */
    public void leaveRequest(long leaveRequestPk, OnSuccessListener<LeaveRequest> listener) {
        enqueueObject(service.leaveRequest("mobile", getUserToken(), leaveRequestPk),
                object -> listener.onSuccess(object == null ? null : new Gson().fromJson(object, LeaveRequest.class)));
    }

    public void classTests(OnSuccessListener<List<ClassTest>> listener) {
        enqueueArray(service.classTests("mobile", getUserToken()),
                new JsonArrayToListConverter<>(listener, new TypeToken<List<ClassTest>>() {}.getType()));
    }
}
