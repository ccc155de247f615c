// Stand-in for the school's server (see SchoolServer): the signed-in user's own account (password) and profile (MyProfileApi).
package backend;

import com.google.gson.JsonObject;

import static backend.SchoolServer.error;
import static backend.SchoolServer.ok;

class AccountApi {

    static void register(SchoolServer server) {
        MyProfileApi.register(server);
        School school = server.school;
        server.secured("rest/user/change-password", request -> {
            JsonObject record = school.record(request.user);
            JsonObject general = school.data.getAsJsonObject("roles").getAsJsonObject(school.role(request.user))
                    .getAsJsonObject("settings").getAsJsonObject("general");
            if (general != null && general.has("restrict_password_reset") && general.get("restrict_password_reset").getAsBoolean()) {
                return error("Your school does not allow changing the password");
            }
            if (!record.get("password").getAsString().equals(request.param("old_password"))) {
                return error("The current password is wrong");
            }
            String newPassword = request.param("new_password");
            if (newPassword == null || newPassword.isEmpty()) return error("Enter a new password");
            record.addProperty("password", newPassword);
            return ok("Password changed");
        });
    }
}
