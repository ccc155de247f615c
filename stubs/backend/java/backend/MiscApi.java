// Stand-in for the school's server (see SchoolServer): thoughts, visitor passes, bus stations and lookup lists.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.SchoolServer.error;
import static backend.SchoolServer.ok;

class MiscApi {

    static void register(SchoolServer server) {
        School school = server.school;
        server.secured("rest/thought/list", request -> {
            JsonObject reply = new JsonObject();
            reply.add("thoughts", page(school.array("thoughts"), (int) request.longParam("offset", 0), (int) request.longParam("limit", 20)));
            return ok(reply);
        });
        server.secured("rest/thought/save", request -> {
            if (school.find("thought_types", "pk", request.longParam("thought_type_pk", 0)) == null) return error("Choose a type of thought");
            if (request.param("title") == null || request.param("title").isBlank()) return error("Enter a title");
            JsonObject thought = new JsonObject();
            long pk = 0;
            for (JsonElement t : school.array("thoughts")) pk = Math.max(pk, t.getAsJsonObject().get("pk").getAsLong());
            thought.addProperty("pk", pk + 1);
            thought.addProperty("thought_type_pk", request.longParam("thought_type_pk", 0));
            for (String key : new String[]{"title", "content", "start_date"}) thought.addProperty(key, request.param(key));
            school.array("thoughts").add(thought);
            return ok(success(true));
        });
        server.secured("rest/thought/delete", request -> {
            JsonObject thought = school.find("thoughts", "pk", request.longParam("pk", 0));
            return ok(success(thought != null && school.array("thoughts").remove(thought)));
        });
        server.secured("rest/thought/notify", request -> {
            JsonArray thoughts = school.array("thoughts");
            if (thoughts.size() == 0) return ok(success(false));
            String title = thoughts.get(thoughts.size() - 1).getAsJsonObject().get("title").getAsString();
            for (JsonElement u : school.array("users")) {
                JsonObject notification = new JsonObject();
                notification.add("user_pk", u.getAsJsonObject().get("user_pk"));
                notification.addProperty("title", "Thought: " + title);
                notification.addProperty("read", false);
                school.array("notifications").add(notification);
            }
            return ok(success(true));
        });
        server.secured("rest/visitor/list", request ->
                ok(page(school.array("visitors"), (int) request.longParam("offset", 0), (int) request.longParam("page_size", 20))));
        server.secured("rest/visitor/check", request -> {
            JsonObject visitor = school.find("visitors", "pk", request.longParam("pass_pk", 0));
            if (visitor == null) return error("No such visitor pass");
            long visitType = request.longParam("visit_type", 0);
            // 1 checks the visitor in, 2 out; each only once, and out only after in.
            String key = visitType == 1 ? "in_time" : visitType == 2 ? "out_time" : null;
            if (key == null) return error("Unknown visit type");
            if (visitor.has(key) || (visitType == 2 && !visitor.has("in_time"))) return ok(success(false));
            visitor.addProperty(key, request.longParam("timestamp", System.currentTimeMillis()));
            return ok(success(true));
        });
    }

    static JsonArray page(JsonArray records, int offset, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(offset, 0); i < Math.min(records.size(), offset + size); i++) page.add(records.get(i));
        return page;
    }

    static JsonObject success(boolean success) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        return reply;
    }
}
