// Stand-in for the school's server (see SchoolServer): the staff member's class tests and exams, and
// their marks, read and saved.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import static backend.SchoolServer.error;
import static backend.SchoolServer.ok;

class ExamApi {

    static void register(SchoolServer server) {
        School school = server.school;
        server.secured("rest/class-test/list", request -> {
            long userPk = request.user.get("user_pk").getAsLong();
            JsonArray tests = new JsonArray();
            for (JsonElement t : school.array("class_tests")) {
                JsonObject test = t.getAsJsonObject();
                if (test.get("teacher_user_pk").getAsLong() != userPk) continue;
                JsonObject row = test.deepCopy();
                row.add("class_name", school.find("class_sections", "pk", test.get("class_section_pk").getAsLong()).get("name"));
                row.add("teacher", school.find("users", "user_pk", userPk).get("name"));
                tests.add(row);
            }
            return ok(tests);
        });
        // The result rows are plain arrays (no envelope), as the app reads them.
        server.secured("rest/class-test/result", request -> results(school, test(school, request.longParam("test_pk", 0), "class_test")));
        server.secured("rest/exam/result", request -> results(school, test(school, request.longParam("exam_pk", 0), "exam")));
        server.secured("rest/class-test/result/upload", request -> upload(school, request, "test_pk", "class_test"));
        server.secured("rest/exam/result/upload", request -> upload(school, request, "exam_pk", "exam"));
    }

    private static JsonObject test(School school, long pk, String kind) {
        JsonObject test = school.find("class_tests", "pk", pk);
        if (test == null || !test.get("kind").getAsString().equals(kind)) throw new IllegalArgumentException("No such " + kind);
        return test;
    }

    /** A row per student of the test's class section by roll number: the saved marks, else Present without marks. */
    private static Object results(School school, JsonObject test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement s : school.array("students")) {
            JsonObject student = s.getAsJsonObject();
            if (student.get("class_section_pk").getAsLong() != test.get("class_section_pk").getAsLong()) continue;
            JsonObject saved = saved(school, test.get("pk").getAsLong(), student.get("student_pk").getAsLong());
            JsonObject row = new JsonObject();
            for (String key : new String[]{"student_pk", "name", "father_name", "gender", "roll_no", "admission_no"}) row.add(key, student.get(key));
            row.addProperty("pk", saved == null ? 0 : saved.get("pk").getAsLong());
            row.addProperty("status", saved == null ? "Present" : saved.get("status").getAsString());
            row.addProperty("marks", saved == null ? "" : saved.get("marks").getAsString());
            row.add("max_marks", test.get("max_marks"));
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt(r -> r.get("roll_no").getAsInt()));
        return SchoolServer.json(rows);
    }

    private static JsonObject saved(School school, long testPk, long studentPk) {
        for (JsonElement m : school.array("test_marks")) {
            JsonObject mark = m.getAsJsonObject();
            if (mark.get("test_pk").getAsLong() == testPk && mark.get("student_pk").getAsLong() == studentPk) return mark;
        }
        return null;
    }

    /**
     * Saves {pkKey, "student_array": [{"student_pk", "status", "marks"}]} once every row holds: a
     * student of the class, Present with marks from 0 to the maximum, or Absent/Leave without marks.
     */
    private static Object upload(School school, SchoolServer.Request request, String pkKey, String kind) {
        JsonObject data = JsonParser.parseString(request.param("data")).getAsJsonObject();
        JsonObject test = test(school, data.get(pkKey).getAsLong(), kind);
        double max = test.get("max_marks").getAsDouble();
        JsonArray rows = data.getAsJsonArray("student_array");
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject();
            JsonObject student = school.find("students", "student_pk", row.get("student_pk").getAsLong());
            String status = row.get("status").getAsString();
            String marks = row.has("marks") && !row.get("marks").isJsonNull() ? row.get("marks").getAsString().trim() : "";
            boolean valid = student != null && student.get("class_section_pk").getAsLong() == test.get("class_section_pk").getAsLong()
                    && (status.equals("Present") ? inRange(marks, max) : Set.of("Absent", "Leave").contains(status) && marks.isEmpty());
            if (!valid) return new SchoolServer.Reply(HttpURLConnection.HTTP_BAD_REQUEST, error("Invalid marks for student " + row.get("student_pk")));
        }
        JsonArray saved = school.array("test_marks");
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject();
            JsonObject mark = saved(school, test.get("pk").getAsLong(), row.get("student_pk").getAsLong());
            if (mark == null) {
                mark = new JsonObject();
                mark.addProperty("pk", saved.size() + 1);
                mark.add("test_pk", test.get("pk"));
                mark.add("student_pk", row.get("student_pk"));
                saved.add(mark);
            }
            mark.add("status", row.get("status"));
            mark.addProperty("marks", row.has("marks") && !row.get("marks").isJsonNull() ? row.get("marks").getAsString().trim() : "");
        }
        return ok("Result saved");
    }

    private static boolean inRange(String marks, double max) {
        try {
            double value = Double.parseDouble(marks);
            return value >= 0 && value <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
