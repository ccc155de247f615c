package com.renrira.ssms.staff.service;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.attendance.leave.LeaveRequest;
import com.renrira.ssms.exam.model.ClassTest;
import com.renrira.ssms.model.StudentProfile;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.service.AbstractRepository;
import com.renrira.ssms.service.JsonArrayToListConverter;
import com.renrira.ssms.staff.model.Staff;
import com.renrira.ssms.staff.model.StaffDashboard;

import java.util.List;

import okhttp3.MultipartBody;

public class StaffServiceRepository extends AbstractRepository<StaffService> {

    public StaffServiceRepository(Context context) {
        super(context, StaffService.class);
    }

    /** The dashboard, or null when it could not be loaded. */
    public void getDashboardData(OnSuccessListener<StaffDashboard> listener) {
        enqueueObject(service.dashboard("mobile", getUserToken()), object -> listener.onSuccess(StaffDashboard.parse(object)));
    }

    /** The branch's students, by class (an empty list when they could not be loaded). */
    public void studentList(OnSuccessListener<List<StudentProfile>> listener) {
        enqueueArray(service.studentList("mobile", getUserToken()),
                new JsonArrayToListConverter<>(listener, new TypeToken<List<StudentProfile>>() {}.getType()));
    }

    /** One student's whole profile, or null when it could not be loaded. */
    public void studentProfile(long studentProfilePk, OnSuccessListener<StudentProfile> listener) {
        enqueueObject(service.studentProfile("mobile", getUserToken(), studentProfilePk),
                object -> listener.onSuccess(object == null ? null : new Gson().fromJson(object, StudentProfile.class)));
    }

    /** The branch's staff, by department (an empty list when they could not be loaded). */
    public void staffList(OnSuccessListener<List<Staff>> listener) {
        enqueueArray(service.staffList("mobile", getUserToken()),
                new JsonArrayToListConverter<>(listener, new TypeToken<List<Staff>>() {}.getType()));
    }

    /** Uploads the father's or the mother's photo; the listener gets its new address, or null on failure. */
    public void uploadGuardianImage(long studentProfilePk, boolean father, MultipartBody.Part image, OnSuccessListener<String> listener) {
        enqueueObject(service.uploadGuardianImage("mobile", getUserToken(), studentProfilePk, father ? "father" : "mother", image),
                object -> listener.onSuccess(object == null ? null : object.get("image_url").getAsString()));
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
