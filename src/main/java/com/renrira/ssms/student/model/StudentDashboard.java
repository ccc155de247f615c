package com.renrira.ssms.student.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class StudentDashboard {

    /** Today's attendance of the user; a null status means it is not marked yet. */
    public static class TodayAttendance {
        private String status;

        public static TodayAttendance parse(JsonElement json) {
            return json == null || !json.isJsonObject() ? null : new Gson().fromJson(json, TodayAttendance.class);
        }

        public String getStatus() {
            return status;
        }
    }
}
