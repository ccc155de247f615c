// Stand-in for the school's server (see SchoolServer): the dashboard and the user's own attendance.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;

import static backend.SchoolServer.error;
import static backend.SchoolServer.ok;

class DashboardApi {

    static void register(SchoolServer server) {
        School school = server.school;
        server.secured("rest/dashboard", request -> {
            JsonObject state = request.user;
            String role = school.role(state);
            long userPk = state.get("user_pk").getAsLong();
            JsonObject dashboard = new JsonObject();
            int unread = 0;
            for (JsonElement n : school.array("notifications")) {
                JsonObject notification = n.getAsJsonObject();
                if (notification.get("user_pk").getAsLong() == userPk && !notification.get("read").getAsBoolean()) unread++;
            }
            dashboard.addProperty("badge", unread);
            JsonObject roleData = school.data.getAsJsonObject("roles").getAsJsonObject(role);
            dashboard.add("widgets", roleData.has("widgets") ? roleData.get("widgets") : new JsonArray());
            JsonObject widgetData = new JsonObject();
            JsonObject today = todayAttendance(school, userPk);
            if (today != null) widgetData.add("my_attendance", today);
            FeesApi.addWidgetData(school, roleData, state, widgetData);
            dashboard.add("widget_data", widgetData);
            JsonArray alerts = new JsonArray();
            for (JsonElement a : school.array("alerts")) {
                if (a.getAsJsonObject().getAsJsonArray("roles").contains(new JsonPrimitive(role))) alerts.add(a);
            }
            dashboard.add("alerts", alerts);
            return ok(dashboard);
        });
        server.secured("rest/attendance/mark", request -> {
            long userPk = request.user.get("user_pk").getAsLong();
            if (todayAttendance(school, userPk) != null) return error("Attendance is already marked for today");
            String status = JsonParser.parseString(request.param("data")).getAsJsonObject().get("status").getAsString();
            JsonObject record = new JsonObject();
            record.addProperty("user_pk", userPk);
            record.addProperty("date", LocalDate.now().toString());
            record.addProperty("status", status);
            school.array("staff_attendance").add(record);
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.addProperty("message", "Attendance marked");
            return ok(reply);
        });
    }

    /** The user's attendance record for today, or null when it is not marked. */
    static JsonObject todayAttendance(School school, long userPk) {
        for (JsonElement r : school.array("staff_attendance")) {
            JsonObject record = r.getAsJsonObject();
            if (record.get("user_pk").getAsLong() == userPk && record.get("date").getAsString().equals(LocalDate.now().toString())) {
                return record;
            }
        }
        return null;
    }
}
