// Stand-in for the school's server (see SchoolServer): library books, assignments, events and live lectures.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static backend.SchoolServer.error;
import static backend.SchoolServer.ok;

class LibraryApi {

    static final int BOOKS_ISSUED = -6;
    static final int BOOKS_RETURNED = -4;

    static void register(SchoolServer server) {
        School school = server.school;
        server.secured("rest/library/issued-books", request -> {
            long type = request.longParam("type", BOOKS_ISSUED);
            if (type != BOOKS_ISSUED && type != BOOKS_RETURNED) return error("Unknown book list");
            List<JsonObject> books = new ArrayList<>();
            for (JsonElement e : school.array("library_issues")) {
                JsonObject issue = e.getAsJsonObject();
                if (issue.get("user_pk").getAsLong() == request.user.get("user_pk").getAsLong()
                        && issue.has("return_date") == (type == BOOKS_RETURNED)) books.add(issue);
            }
            books.sort(Comparator.comparing((JsonObject b) -> b.get("issue_date").getAsString()).reversed());
            return ok(books);
        });

        server.secured("rest/student/assignments", request -> {
            JsonPrimitive studentPk = studentPk(school, request);
            if (studentPk == null) return error("Assignments are for students");
            String date = request.param("date");
            JsonArray assignments = new JsonArray();
            TreeSet<String> dates = new TreeSet<>();
            for (JsonElement e : school.array("assignments")) {
                JsonObject assignment = e.getAsJsonObject();
                if (!assignment.getAsJsonArray("student_pks").contains(studentPk)) continue;
                dates.add(assignment.get("date").getAsString());
                if (assignment.get("date").getAsString().equals(date)) {
                    JsonObject row = assignment.deepCopy();
                    row.remove("student_pks");
                    row.addProperty("submitted", submitted(school, assignment.get("pk").getAsLong(), studentPk.getAsLong()));
                    assignments.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("assignments", assignments);
            if (Boolean.parseBoolean(request.param("include_dates"))) data.add("dates", SchoolServer.json(dates));
            return ok(data);
        });
        server.secured("rest/student/assignment/submit", request -> {
            JsonPrimitive studentPk = studentPk(school, request);
            JsonObject assignment = school.find("assignments", "pk", request.longParam("assignment_pk", 0));
            if (studentPk == null || assignment == null || !assignment.getAsJsonArray("student_pks").contains(studentPk)) {
                return error("No such assignment");
            }
            if (submitted(school, assignment.get("pk").getAsLong(), studentPk.getAsLong())) return error("The assignment is already submitted");
            JsonObject submission = new JsonObject();
            submission.add("assignment_pk", assignment.get("pk"));
            submission.add("student_pk", studentPk);
            submission.addProperty("submitted_on", LocalDate.now().toString());
            school.array("assignment_submissions").add(submission);
            return ok(reply(true, "Assignment submitted"));
        });

        server.secured("rest/events", request -> {
            LocalDate first = LocalDate.of((int) request.longParam("year", 0), (int) request.longParam("month", 0), 1);
            LocalDate last = first.plusMonths(1).minusDays(1);
            List<JsonObject> events = new ArrayList<>();
            for (JsonElement e : school.array("events")) {
                JsonObject event = e.getAsJsonObject();
                if (event.getAsJsonArray("branch_pks").contains(request.user.get("branch_pk"))
                        && !LocalDate.parse(event.get("from_date").getAsString()).isAfter(last)
                        && !LocalDate.parse(event.get("to_date").getAsString()).isBefore(first)) events.add(event);
            }
            events.sort(Comparator.comparing(ev -> ev.get("from_date").getAsString()));
            return ok(events);
        });

        server.secured("rest/live-lectures", request -> ok(lectures(school, request)));
        server.secured("rest/live-lecture/leave", request -> {
            long lecturePk = request.longParam("lecture_pk", 0);
            boolean mine = false;
            for (JsonObject lecture : lectures(school, request)) mine |= lecture.get("lecture_pk").getAsLong() == lecturePk;
            if (!mine) return reply(false, "No such lecture");
            JsonObject left = new JsonObject();
            left.addProperty("lecture_pk", lecturePk);
            left.add("user_pk", request.user.get("user_pk"));
            left.addProperty("left_at", LocalDateTime.now().withNano(0).toString());
            school.array("live_lecture_attendance").add(left);
            return reply(true, "Left the lecture");
        });
    }

    /** The signed-in user's student_pk, or null for staff. */
    private static JsonPrimitive studentPk(School school, SchoolServer.Request request) {
        JsonObject record = school.record(request.user);
        return record.has("student_pk") ? record.getAsJsonPrimitive("student_pk") : null;
    }

    private static boolean submitted(School school, long assignmentPk, long studentPk) {
        for (JsonElement e : school.array("assignment_submissions")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("assignment_pk").getAsLong() == assignmentPk && s.get("student_pk").getAsLong() == studentPk) return true;
        }
        return false;
    }

    /** A student's lectures, or those a teacher hosts; each with what joining needs, under the user's name. */
    private static List<JsonObject> lectures(School school, SchoolServer.Request request) {
        JsonObject user = school.record(request.user);
        JsonPrimitive studentPk = studentPk(school, request);
        List<JsonObject> lectures = new ArrayList<>();
        for (JsonElement e : school.array("live_lectures")) {
            JsonObject record = e.getAsJsonObject();
            boolean mine = studentPk != null ? record.getAsJsonArray("student_pks").contains(studentPk)
                    : record.get("host_user_pk").getAsLong() == user.get("user_pk").getAsLong();
            if (!mine) continue;
            JsonObject lecture = record.deepCopy();
            lecture.remove("student_pks");
            lecture.add("lecture_pk", record.get("pk"));
            lecture.add("teacher", school.find("users", "user_pk", record.get("host_user_pk").getAsLong()).get("name"));
            lecture.add("display_name", user.get("name"));
            if ("zoom".equals(record.get("platform").getAsString())) {
                JsonObject sdk = school.data.getAsJsonObject("zoom_sdk");
                lecture.add("app_key", sdk.get("app_key"));
                lecture.add("app_secret", sdk.get("app_secret"));
            }
            lectures.add(lecture);
        }
        lectures.sort(Comparator.comparing(l -> l.get("start_time").getAsString()));
        return lectures;
    }

    private static JsonObject reply(boolean success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        return reply;
    }
}
