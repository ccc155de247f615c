// Stand-in for the school's server (see SchoolServer): the sample school's records and who is signed in.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class School {
    public final JsonObject data;
    /** token -> the signed-in user's state: user_pk, branch_pk, session_pk. */
    private final Map<String, JsonObject> signedIn = new ConcurrentHashMap<>();

    School(JsonObject data) {
        this.data = data;
    }

    public JsonArray array(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    /** The record of the array whose field key equals value, or null. */
    public JsonObject find(String arrayName, String key, long value) {
        for (JsonElement element : array(arrayName)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(key) && record.get(key).getAsLong() == value) return record;
        }
        return null;
    }

    public JsonObject userByToken(String token) {
        return token == null ? null : signedIn.get(token);
    }

    /** Signs the user in and returns the new token, or null when the username or password is wrong. */
    public String signIn(String username, String password) {
        for (JsonElement element : array("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("username").getAsString().equals(username) && user.get("password").getAsString().equals(password)) {
                String token = UUID.randomUUID().toString();
                JsonObject state = new JsonObject();
                state.addProperty("token", token);
                state.addProperty("user_pk", user.get("user_pk").getAsLong());
                state.addProperty("branch_pk", user.getAsJsonArray("branch_pks").get(0).getAsInt());
                state.addProperty("session_pk", data.get("current_session_pk").getAsLong());
                signedIn.put(token, state);
                return token;
            }
        }
        return null;
    }

    public void signOut(String token) {
        signedIn.remove(token);
    }

    /** The user's record in users. */
    public JsonObject record(JsonObject state) {
        return find("users", "user_pk", state.get("user_pk").getAsLong());
    }

    public String role(JsonObject state) {
        return record(state).get("role").getAsString();
    }

    /** The user context the app caches: the user, the institute, and the role's permissions, settings and menus. */
    public JsonObject context(JsonObject state) {
        JsonObject record = record(state);
        JsonObject role = data.getAsJsonObject("roles").getAsJsonObject(record.get("role").getAsString());
        JsonObject user = new JsonObject();
        for (String key : new String[]{"user_pk", "name", "title", "photo", "role"}) {
            if (record.has(key)) user.add(key, record.get(key));
        }
        user.add("token", state.get("token"));
        JsonArray branches = new JsonArray();
        for (JsonElement pk : record.getAsJsonArray("branch_pks")) {
            JsonObject branch = find("branches", "pk", pk.getAsLong());
            branches.add(branch);
            if (pk.getAsLong() == state.get("branch_pk").getAsLong()) user.add("branch", branch);
        }
        user.add("branches", branches);
        JsonObject session = find("sessions", "pk", state.get("session_pk").getAsLong());
        user.add("session", session.get("name"));
        user.add("session_pk", session.get("pk"));
        user.add("sessions", array("sessions"));
        JsonObject context = new JsonObject();
        context.add("user", user);
        context.add("institute", data.get("institute"));
        context.add("permissions", record.has("permissions") ? record.get("permissions") : role.get("permissions"));
        context.add("settings", role.get("settings"));
        context.add("quick_menus", role.get("quick_menus"));
        context.add("menu_groups", role.get("menu_groups"));
        return context;
    }
}
