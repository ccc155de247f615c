// Stand-in for the school's server (see SchoolServer): the student's own profile, its updates with photos, and the lookup lists.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.List;
import java.util.Map;

import static backend.SchoolServer.error;
import static backend.SchoolServer.ok;

class MyProfileApi {
    /** The profile fields each update type may change. */
    private static final Map<String, List<String>> FIELDS = Map.of(
            "personal_info", List.of("firstName", "lastName", "gender", "dob", "birthPlace"),
            "contact_info", List.of("email", "mobile", "phone"),
            "category_info", List.of("BPL", "categoryPk", "religionPk", "castePk"),
            "health_info", List.of("height", "weight", "leftVision", "rightVision", "dentalHygiene", "bloodGroup", "physicalDisabilityPk"),
            "address_info", List.of("address", "city", "state", "pinCode"),
            "bank_detail", List.of("bankName", "bankAccountNo", "bankIFSCCode"),
            "identity_info", List.of("aadhaarNo", "voterCardNo", "familyUID"));
    /** The lookup list a pk field names an entry of; the entry's name goes into the field without "Pk". */
    private static final Map<String, String> LOOKUPS = Map.of("categoryPk", "caste_categories", "religionPk", "religions",
            "castePk", "castes", "physicalDisabilityPk", "physical_disability_categories");
    /** The profile field each photo update type stores the photo in. */
    private static final Map<String, String> IMAGES = Map.of("update_image", "image", "father_image", "fatherImage", "mother_image", "motherImage");

    static void register(SchoolServer server) {
        School school = server.school;
        server.secured("rest/lookup/caste-categories", request -> ok(school.array("caste_categories")));
        server.secured("rest/lookup/castes", request -> ok(school.array("castes")));
        server.secured("rest/lookup/religions", request -> ok(school.array("religions")));
        server.secured("rest/lookup/physical-disability-categories", request -> ok(school.array("physical_disability_categories")));
        server.secured("rest/student/my-profile", request -> {
            JsonObject profile = profile(school, request.user);
            return profile == null ? error("Only a student has this profile") : ok(profile);
        });
        server.secured("rest/student/my-profile/update", request -> {
            JsonObject profile = profile(school, request.user);
            if (profile == null) return error("Only a student has this profile");
            Map<String, Multipart.Part> parts = Multipart.parse(request);
            if (!parts.containsKey("update_type") || !parts.containsKey("data")) return error("The update type and data are needed");
            String type = parts.get("update_type").text();
            JsonElement data = JsonParser.parseString(parts.get("data").text());
            String imageUrl = null;
            if (IMAGES.containsKey(type)) {
                Multipart.Part file = parts.get("image_file");
                if (file == null || file.bytes.length == 0) return error("Choose a photo first");
                imageUrl = "data:" + file.contentType + ";base64," + Base64.getEncoder().encodeToString(file.bytes);
                profile.addProperty(IMAGES.get(type), imageUrl);
            } else if (type.equals("father_info") || type.equals("mother_info")) {
                String prefix = type.substring(0, 6);
                for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject().entrySet()) {
                    if (entry.getKey().equals("guardianType") || entry.getKey().equals("image")) continue;
                    profile.add(prefix + Character.toUpperCase(entry.getKey().charAt(0)) + entry.getKey().substring(1), entry.getValue());
                }
            } else if (FIELDS.containsKey(type)) {
                for (String field : FIELDS.get(type)) {
                    if (!data.getAsJsonObject().has(field)) continue;
                    profile.add(field, data.getAsJsonObject().get(field));
                    if (LOOKUPS.containsKey(field)) {
                        JsonObject entry = school.find(LOOKUPS.get(field), "pk", data.getAsJsonObject().get(field).getAsLong());
                        profile.addProperty(field.replace("Pk", ""), entry == null ? "" : entry.get("name").getAsString());
                    }
                }
            } else {
                return error("Unknown update type: " + type);
            }
            JsonObject reply = profile.deepCopy();
            if (imageUrl != null) reply.addProperty("image_url", imageUrl);
            return ok(reply);
        });
    }

    /** The signed-in student's profile record, or null for a user who is not a student. */
    private static JsonObject profile(School school, JsonObject state) {
        JsonObject record = school.record(state);
        return record.has("student_pk") ? school.find("my_profiles", "student_pk", record.get("student_pk").getAsLong()) : null;
    }
}
