// Stand-in for the school's server (see SchoolServer): the branch's students and staff, one student's
// profile with the subjects their class is taught, and new photos of a student's father or mother.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static backend.SchoolServer.error;
import static backend.SchoolServer.ok;

class ProfileApi {

    static void register(SchoolServer server) {
        School school = server.school;
        server.secured("rest/student/list", request -> {
            List<JsonObject> students = ofBranch(school, "student_profiles", request.user);
            students.sort(Comparator.comparing((JsonObject s) -> s.get("class_name").getAsString())
                    .thenComparingInt(s -> s.get("roll_no").getAsInt()));
            JsonArray list = new JsonArray();
            for (JsonObject student : students) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"student_profile_pk", "name", "class_name", "admission_no", "father_name", "image"}) {
                    row.add(key, student.get(key));
                }
                list.add(row);
            }
            return ok(list);
        });
        server.secured("rest/student/profile", request -> {
            JsonObject record = school.find("student_profiles", "student_profile_pk", request.longParam("student_profile_pk", 0));
            if (record == null) return error("No such student");
            JsonObject profile = record.deepCopy();
            JsonObject user = school.find("users", "student_pk", record.get("student_profile_pk").getAsLong());
            if (user != null) {
                profile.add("user_name", user.get("username"));
                profile.add("password", user.get("password"));
            }
            JsonArray subjects = new JsonArray();
            for (JsonObject staff : ofBranch(school, "staff_profiles", request.user)) {
                for (JsonElement s : staff.getAsJsonArray("subjects")) {
                    if (s.getAsJsonObject().get("class_name").equals(record.get("class_name"))) {
                        JsonObject subject = new JsonObject();
                        subject.add("name", s.getAsJsonObject().get("name"));
                        subject.add("teacher", staff.get("name"));
                        subjects.add(subject);
                    }
                }
            }
            profile.add("subjects", subjects);
            return ok(profile);
        });
        server.secured("rest/staff/list", request -> {
            List<JsonObject> staff = ofBranch(school, "staff_profiles", request.user);
            staff.sort(Comparator.comparing((JsonObject s) -> s.get("department").getAsString())
                    .thenComparing(s -> s.get("name").getAsString()));
            return ok(staff);
        });
        server.secured("rest/student/guardian-image", request -> {
            JsonObject student = school.find("student_profiles", "student_profile_pk", request.longParam("student_profile_pk", 0));
            String guardian = request.param("guardian");
            String image = imagePart(request, "image_file");
            if (student == null) return error("No such student");
            if (!"father".equals(guardian) && !"mother".equals(guardian)) return error("Guardian must be father or mother");
            if (image == null) return error("No image was sent");
            student.addProperty(guardian + "_image", image);
            JsonObject reply = new JsonObject();
            reply.addProperty("image_url", image);
            return ok(reply);
        });
    }

    /** The records of the array that belong to the signed-in user's branch. */
    private static List<JsonObject> ofBranch(School school, String array, JsonObject user) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : school.array(array)) {
            if (element.getAsJsonObject().get("branch_pk").getAsLong() == user.get("branch_pk").getAsLong()) {
                records.add(element.getAsJsonObject());
            }
        }
        return records;
    }

    /** The image sent as the multipart part of that name, as a data: URL; null when there is none. */
    private static String imagePart(SchoolServer.Request request, String name) {
        Multipart.Part part = Multipart.parse(request).get(name);
        if (part == null || part.contentType == null || !part.contentType.startsWith("image/")) return null;
        return "data:" + part.contentType + ";base64," + Base64.getEncoder().encodeToString(part.bytes);
    }
}
