// Stand-in for the school's server (see SchoolServer): gate passes, filtered by status and date and paged.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.SchoolServer.error;
import static backend.SchoolServer.ok;

class GatePassApi {

    static void register(SchoolServer server) {
        School school = server.school;
        server.secured("rest/gate-pass/list", request -> {
            String status = request.param("status");
            String start = request.param("start_date");
            String end = request.param("end_date");
            List<JsonObject> passes = new ArrayList<>();
            for (JsonElement element : school.array("gate_passes")) {
                JsonObject pass = view(school, element.getAsJsonObject());
                String date = pass.get("date").getAsString();
                if (pass.get("branch_pk").getAsLong() == request.user.get("branch_pk").getAsLong()
                        && (status == null || status.equals(pass.get("status").getAsString()))
                        && (start == null || date.compareTo(start) >= 0) && (end == null || date.compareTo(end) <= 0)) {
                    passes.add(pass);
                }
            }
            passes.sort(Comparator.comparing((JsonObject p) -> p.get("date").getAsString() + p.get("time").getAsString()).reversed());
            int offset = (int) request.longParam("offset", 0);
            int pageSize = (int) request.longParam("page_size", passes.size());
            JsonArray page = new JsonArray();
            passes.stream().skip(offset).limit(pageSize).forEach(page::add);
            JsonObject data = new JsonObject();
            data.add("gate_pass", page);
            return ok(data);
        });
        server.secured("rest/gate-pass/detail", request -> {
            JsonObject pass = school.find("gate_passes", "pk", request.longParam("gate_pass_pk", 0));
            return pass == null ? error("No such gate pass") : ok(view(school, pass));
        });
    }

    /** The pass with its date (days_ago before today) and its student's name, class, father and bus. */
    private static JsonObject view(School school, JsonObject record) {
        JsonObject pass = record.deepCopy();
        JsonObject student = school.find("student_profiles", "student_profile_pk", record.get("student_profile_pk").getAsLong());
        pass.addProperty("date", LocalDate.now().minusDays(record.get("days_ago").getAsLong()).toString());
        pass.add("branch_pk", student.get("branch_pk"));
        pass.add("student_name", student.get("name"));
        pass.add("class_name", student.get("class_name"));
        pass.add("adm_no", student.get("admission_no"));
        pass.add("father_name", student.get("father_name"));
        pass.add("bus_name", student.get("bus_name"));
        pass.add("route_name", student.get("route_name"));
        return pass;
    }
}
