// Stand-in for the school's server (see SchoolServer): the user's bus route and where each vehicle's position is read.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static backend.SchoolServer.error;
import static backend.SchoolServer.ok;

class GpsApi {

    static void register(SchoolServer server) {
        School school = server.school;
        server.secured("rest/transport", request -> {
            JsonPrimitive userPk = new JsonPrimitive(request.user.get("user_pk").getAsLong());
            for (JsonElement r : school.array("transport_routes")) {
                JsonObject route = r.getAsJsonObject();
                if (!route.getAsJsonArray("user_pks").contains(userPk)) continue;
                JsonObject transport = route.deepCopy();
                transport.remove("user_pks");
                for (String leg : new String[]{"pick", "drop"}) {
                    JsonObject vehicle = school.find("vehicles", "pk", route.get(leg + "_vehicle_pk").getAsLong());
                    transport.add(leg + "_registration_no", vehicle.get("registration_no"));
                }
                return ok(transport);
            }
            return error("No transport is assigned to you");
        });
        server.secured("rest/transport/gps", request -> {
            JsonObject vehicle = school.find("vehicles", "pk", request.longParam("vehicle_pk", 0));
            if (vehicle == null || !vehicle.has("tracker")) return error("Tracking is not available for this vehicle");
            String feeds = TrackerFeeds.startOnce().url();
            JsonObject gps = new JsonObject();
            gps.add("vehicle_pk", vehicle.get("pk"));
            gps.add("tracker", vehicle.get("tracker"));
            gps.addProperty("tracking_url", feeds + vehicle.get("tracking_path").getAsString());
            gps.add("token", vehicle.get("token"));
            gps.add("imei", vehicle.get("imei"));
            gps.addProperty("geocoder_url", feeds + "geocode");
            return ok(gps);
        });
    }
}
