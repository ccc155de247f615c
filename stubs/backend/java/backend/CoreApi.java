// Stand-in for the school's server (see SchoolServer): sign-in, the user context, sign-out and devices.
package backend;

import com.google.gson.JsonObject;

import static backend.SchoolServer.error;
import static backend.SchoolServer.ok;

class CoreApi {

    static void register(SchoolServer server) {
        School school = server.school;
        server.open("rest/login", request -> {
            String token = school.signIn(request.param("username"), request.param("password"));
            return token == null ? error("Invalid username or password") : ok(school.context(school.userByToken(token)));
        });
        server.secured("rest/user/context", request -> {
            JsonObject state = request.user;
            String branchPk = request.param("branch_pk");
            if (branchPk != null) {
                boolean allowed = false;
                for (var pk : school.record(state).getAsJsonArray("branch_pks")) {
                    allowed |= pk.getAsString().equals(branchPk);
                }
                if (!allowed) return error("This branch is not yours");
                state.addProperty("branch_pk", Long.parseLong(branchPk));
            }
            String sessionPk = request.param("session_pk");
            if (sessionPk != null) {
                if (school.find("sessions", "pk", Long.parseLong(sessionPk)) == null) return error("No such session");
                state.addProperty("session_pk", Long.parseLong(sessionPk));
            }
            return ok(school.context(state));
        });
        server.secured("rest/logout", request -> {
            school.signOut(request.param("__token__"));
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            return reply;
        });
        server.secured("rest/device", request -> {
            school.record(request.user).addProperty("device", request.param("model") + " / Android " + request.param("os_version"));
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            return reply;
        });
    }
}
