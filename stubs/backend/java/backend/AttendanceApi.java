// Stand-in for the school's server (see SchoolServer): class sections, stations, the absent report,
// today's staff attendance and the students' leave requests. Attendance records date themselves in days
// before today ("days_ago") so the sample school stays current.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.SchoolServer.error;
import static backend.SchoolServer.ok;

class AttendanceApi {
    private static final Set<String> LEAVE_STATUSES = Set.of("Pending", "Approved", "Rejected", "Cancelled");

    static void register(SchoolServer server) {
        School school = server.school;
        server.secured("rest/class-sections", request -> ok(school.array("class_sections")));
        server.secured("rest/stations", request -> {
            long routePk = request.longParam("route_pk", 0);
            JsonArray stations = new JsonArray();
            for (JsonElement s : school.array("stations")) {
                if (routePk == 0 || s.getAsJsonObject().get("route_pk").getAsLong() == routePk) stations.add(s);
            }
            return ok(stations);
        });
        server.secured("rest/attendance/absent-students", request -> absentStudents(school, request));
        server.secured("rest/staff-attendance/today", request -> ok(todayStaffAttendance(school)));
        server.secured("rest/leave-request/list", request -> {
            List<JsonObject> requests = new ArrayList<>();
            for (JsonElement r : school.array("leave_requests")) requests.add(leaveRequest(school, r.getAsJsonObject()));
            requests.sort(Comparator.comparing((JsonObject r) -> r.get("requested_date").getAsString()).reversed());
            return ok(requests);
        });
        server.secured("rest/leave-request/detail", request -> {
            JsonObject record = school.find("leave_requests", "pk", request.longParam("leave_request_pk", 0));
            return record == null ? error("No such leave request") : ok(leaveRequest(school, record));
        });
        // Answers {"Success": true|false} without the envelope, as the app reads it.
        server.secured("rest/leave-request/update", request -> {
            JsonObject reply = new JsonObject();
            JsonObject record = school.find("leave_requests", "pk", request.longParam("leave_request_pk", 0));
            String status = request.param("status");
            String remarks = request.param("remarks") == null ? "" : request.param("remarks").trim();
            boolean valid = record != null && "staff".equals(school.role(request.user)) && LEAVE_STATUSES.contains(status)
                    && !("Rejected".equals(status) && remarks.isEmpty());
            if (valid) {
                record.addProperty("status", status);
                record.addProperty("remarks", remarks);
                record.addProperty("updated_by", request.user.get("user_pk").getAsLong());
            }
            reply.addProperty("Success", valid);
            return reply;
        });
    }

    /** One page of the students absent at least once in the last days, sorted by class section, then name. */
    private static Object absentStudents(School school, SchoolServer.Request request) {
        int days = (int) request.longParam("days", 3);
        Set<Long> sections = pks(request.param("class_sections"));
        Set<Long> stations = pks(request.param("stations"));
        Map<Long, int[]> absences = new LinkedHashMap<>(); // student_pk -> {count, fewest days ago}
        for (JsonElement a : school.array("student_attendance")) {
            JsonObject mark = a.getAsJsonObject();
            int daysAgo = mark.get("days_ago").getAsInt();
            if (!mark.get("status").getAsString().equals("Absent") || daysAgo < 0 || daysAgo >= days) continue;
            int[] absence = absences.computeIfAbsent(mark.get("student_pk").getAsLong(), pk -> new int[]{0, Integer.MAX_VALUE});
            absence[0]++;
            absence[1] = Math.min(absence[1], daysAgo);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, int[]> absence : absences.entrySet()) {
            JsonObject student = school.find("students", "student_pk", absence.getKey());
            long section = student.get("class_section_pk").getAsLong();
            long station = student.has("station_pk") ? student.get("station_pk").getAsLong() : 0;
            if (!sections.isEmpty() && !sections.contains(section) || !stations.isEmpty() && !stations.contains(station)) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"name", "admission_no", "father_name"}) row.add(key, student.get(key));
            row.add("class_section", school.find("class_sections", "pk", section).get("name"));
            row.addProperty("absent_days", absence.getValue()[0]);
            row.addProperty("last_absent_date", LocalDate.now().minusDays(absence.getValue()[1]).toString());
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("class_section").getAsString()).thenComparing(r -> r.get("name").getAsString()));
        int offset = (int) request.longParam("offset", 0);
        int pageSize = (int) request.longParam("page_size", 20);
        return ok(rows.subList(Math.min(offset, rows.size()), Math.min(offset + pageSize, rows.size())));
    }

    private static Set<Long> pks(String jsonArray) {
        Set<Long> pks = new HashSet<>();
        if (jsonArray != null && !jsonArray.isEmpty()) {
            for (JsonElement pk : JsonParser.parseString(jsonArray).getAsJsonArray()) pks.add(pk.getAsLong());
        }
        return pks;
    }

    /**
     * Every staff member with today's status (a self-marked record of DashboardApi first, else the
     * register), sorted by department then name, and the counts of present, absent and on leave.
     */
    private static JsonObject todayStaffAttendance(School school) {
        List<JsonObject> staff = new ArrayList<>();
        int present = 0, absent = 0, leave = 0;
        for (JsonElement m : school.array("staff_members")) {
            JsonObject member = m.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"name", "designation", "department", "mobile", "phone"}) row.add(key, member.get(key));
            row.add("image", member.get("photo"));
            JsonObject mark = null;
            for (JsonElement a : school.array("staff_daily_attendance")) {
                JsonObject record = a.getAsJsonObject();
                if (record.get("staff_pk").getAsLong() == member.get("staff_pk").getAsLong() && record.get("days_ago").getAsInt() == 0) mark = record;
            }
            JsonObject self = member.has("user_pk") ? DashboardApi.todayAttendance(school, member.get("user_pk").getAsLong()) : null;
            if (self != null) mark = self;
            String status = mark == null ? "Not Marked" : mark.get("status").getAsString();
            row.addProperty("status", status);
            row.add("in_time", mark != null && mark.has("in_time") ? mark.get("in_time") : null);
            row.add("out_time", mark != null && mark.has("out_time") ? mark.get("out_time") : null);
            if (status.equals("Present") || status.equals("Full Day")) present++;
            else if (status.contains("Absent")) absent++;
            else if (status.contains("Leave")) leave++;
            staff.add(row);
        }
        staff.sort(Comparator.comparing((JsonObject r) -> r.get("department").getAsString()).thenComparing(r -> r.get("name").getAsString()));
        JsonObject today = new JsonObject();
        today.addProperty("present", present);
        today.addProperty("absent", absent);
        today.addProperty("leave", leave);
        today.add("staff", SchoolServer.json(staff));
        return today;
    }

    /** The leave request with the student's name, class section, father's name and gender. */
    private static JsonObject leaveRequest(School school, JsonObject record) {
        JsonObject request = record.deepCopy();
        JsonObject student = school.find("students", "student_pk", record.get("student_pk").getAsLong());
        request.add("student_name", student.get("name"));
        request.add("father_name", student.get("father_name"));
        request.add("gender", student.get("gender"));
        request.add("class_name", school.find("class_sections", "pk", student.get("class_section_pk").getAsLong()).get("name"));
        request.addProperty("leave_days", ChronoUnit.DAYS.between(LocalDate.parse(record.get("from_date").getAsString()),
                LocalDate.parse(record.get("to_date").getAsString())) + 1);
        return request;
    }
}
