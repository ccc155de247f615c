// Stand-in for the school's server (see SchoolServer): a student's online fee payment, its gateways and their orders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static backend.SchoolServer.error;
import static backend.SchoolServer.ok;

class PayApi {

    static void register(SchoolServer server) {
        School school = server.school;
        server.secured("rest/online-fee/fees", request -> {
            JsonObject account = account(school, request.user);
            if (account == null) return error("Only a student pays fees online");
            long sessionPk = request.user.get("session_pk").getAsLong();
            JsonObject detail = new JsonObject();
            detail.add("name", school.record(request.user).get("name"));
            detail.add("father_name", account.get("father_name"));
            detail.add("class_name", account.get("class_name"));
            double due = 0, paid = 0;
            for (JsonElement h : account.getAsJsonArray("heads")) {
                JsonObject head = h.getAsJsonObject();
                if (head.get("session_pk").getAsLong() > sessionPk) continue;
                due += remaining(head);
                paid += head.get("paid").getAsDouble();
            }
            detail.addProperty("due", due);
            detail.addProperty("paid", paid);
            detail.add("previous", rows(heads(account, sessionPk, "previous")));
            detail.add("current", rows(heads(account, sessionPk, "current")));
            detail.addProperty("late_fee", total(heads(account, sessionPk, "late")));
            return ok(detail);
        });
        server.secured("rest/online-fee/gateways", request -> {
            JsonArray gateways = new JsonArray();
            for (JsonElement g : school.array("payment_gateways")) {
                JsonObject gateway = new JsonObject();
                gateway.add("id", g.getAsJsonObject().get("id"));
                gateway.add("name", g.getAsJsonObject().get("name"));
                gateways.add(gateway);
            }
            return ok(gateways);
        });
        server.secured("rest/online-fee/payment-data", request -> {
            JsonObject account = account(school, request.user);
            if (account == null) return error("Only a student pays fees online");
            JsonObject gateway = gateway(school, request.param("gateway_id"));
            if (gateway == null) return error("No such payment gateway");
            long sessionPk = request.user.get("session_pk").getAsLong();
            boolean includePrevious = Boolean.parseBoolean(request.param("include_previous"));
            boolean includeLateFee = Boolean.parseBoolean(request.param("include_late_fee"));
            double payable = total(covered(account, sessionPk, includePrevious, includeLateFee));
            double amount = Double.parseDouble(request.param("amount"));
            if (amount <= 0 || amount > payable + 0.005) {
                return error(String.format(Locale.ROOT, "The amount must be more than 0 and at most %.2f", payable));
            }
            String orderId = "GV" + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase(Locale.ROOT);
            JsonObject order = new JsonObject();
            order.addProperty("order_id", orderId);
            order.addProperty("student_pk", account.get("student_pk").getAsLong());
            order.addProperty("session_pk", sessionPk);
            order.add("gateway_id", gateway.get("id"));
            order.addProperty("amount", amount);
            order.addProperty("include_previous", includePrevious);
            order.addProperty("include_late_fee", includeLateFee);
            order.addProperty("status", "initiated");
            school.array("online_payments").add(order);
            return ok(paymentData(school, gateway, order, school.record(request.user)));
        });
        // The default gateway's payment page: a stand-in for a payment service, so it takes no payment.
        server.open("rest/online-fee/page", request -> {
            JsonObject order = order(school, request.param("order_id"));
            if (order == null) return new SchoolServer.Reply(HttpURLConnection.HTTP_NOT_FOUND, "<html><body>No such order</body></html>");
            return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>Online Payment</title></head><body>"
                    + "<h3>" + school.data.getAsJsonObject("institute").get("name").getAsString() + "</h3>"
                    + "<p>Order " + order.get("order_id").getAsString() + "</p>"
                    + String.format(Locale.ROOT, "<p>Amount: Rs. %.2f</p>", order.get("amount").getAsDouble())
                    + "<p>This payment page takes no payment.</p>"
                    + "<button onclick=\"window.currentWindow.goBack(false)\">Back to the app</button>"
                    + "</body></html>";
        });
        server.secured("rest/online-fee/payment-result", request -> {
            JsonObject account = account(school, request.user);
            JsonObject order = order(school, request.param("order_id"));
            if (account == null || order == null || order.get("student_pk").getAsLong() != account.get("student_pk").getAsLong()) {
                return error("No such order");
            }
            // An order is settled once; a second report only reads its outcome.
            if (order.get("status").getAsString().equals("initiated")) {
                String raw = request.param("response");
                JsonObject response = raw == null ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
                String orderId = order.get("order_id").getAsString();
                boolean paid = switch (order.get("gateway_id").getAsString()) {
                    case "payu" -> "success".equals(text(response, "status")) && orderId.equals(text(response, "txnid"));
                    case "razorpay" -> !text(response, "razorpay_payment_id").isEmpty() && orderId.equals(text(response, "razorpay_order_id"));
                    case "atom" -> "Ok".equals(text(response, "f_code")) && orderId.equals(text(response, "mer_txn"));
                    // The web page of the default gateway takes no payment.
                    default -> false;
                };
                order.addProperty("status", paid ? "paid" : "unpaid");
                order.add("response", response);
                if (paid) settle(account, order);
            }
            boolean paid = order.get("status").getAsString().equals("paid");
            JsonObject result = new JsonObject();
            result.add("order_id", order.get("order_id"));
            result.add("status", order.get("status"));
            result.addProperty("message", paid
                    ? String.format(Locale.ROOT, "Payment of Rs. %.2f received", order.get("amount").getAsDouble())
                    : "Payment not completed: nothing was charged");
            return ok(result);
        });
    }

    /** The signed-in student's fee account, or null for anyone else. */
    static JsonObject account(School school, JsonObject state) {
        JsonObject record = school.record(state);
        return record.has("student_pk") ? school.find("payable_fees", "student_pk", record.get("student_pk").getAsLong()) : null;
    }

    static JsonObject gateway(School school, String id) {
        for (JsonElement g : school.array("payment_gateways")) {
            if (g.getAsJsonObject().get("id").getAsString().equals(id)) return g.getAsJsonObject();
        }
        return null;
    }

    static JsonObject order(School school, String orderId) {
        for (JsonElement o : school.array("online_payments")) {
            if (o.getAsJsonObject().get("order_id").getAsString().equals(orderId)) return o.getAsJsonObject();
        }
        return null;
    }

    static double remaining(JsonObject head) {
        return head.get("amount").getAsDouble() - head.get("paid").getAsDouble();
    }

    /**
     * The heads left to pay of one kind, oldest due first: "previous" (earlier sessions), "late"
     * (late fees up to this session) or "current" (this session).
     */
    static List<JsonObject> heads(JsonObject account, long sessionPk, String kind) {
        List<JsonObject> heads = new ArrayList<>();
        for (JsonElement h : account.getAsJsonArray("heads")) {
            JsonObject head = h.getAsJsonObject();
            long session = head.get("session_pk").getAsLong();
            boolean late = head.has("late_fee") && head.get("late_fee").getAsBoolean();
            String headKind = late ? (session <= sessionPk ? "late" : "") : session < sessionPk ? "previous" : session == sessionPk ? "current" : "";
            if (headKind.equals(kind) && remaining(head) > 0) heads.add(head);
        }
        heads.sort(Comparator.comparing(head -> head.get("due_date").getAsString()));
        return heads;
    }

    /** The heads a payment covers, in the order it pays them. */
    static List<JsonObject> covered(JsonObject account, long sessionPk, boolean includePrevious, boolean includeLateFee) {
        List<JsonObject> heads = new ArrayList<>();
        if (includePrevious) heads.addAll(heads(account, sessionPk, "previous"));
        if (includeLateFee) heads.addAll(heads(account, sessionPk, "late"));
        heads.addAll(heads(account, sessionPk, "current"));
        return heads;
    }

    static double total(List<JsonObject> heads) {
        double total = 0;
        for (JsonObject head : heads) total += remaining(head);
        return total;
    }

    static JsonArray rows(List<JsonObject> heads) {
        JsonArray rows = new JsonArray();
        for (JsonObject head : heads) {
            JsonObject row = new JsonObject();
            row.add("head", head.get("head"));
            row.addProperty("amount", remaining(head));
            rows.add(row);
        }
        return rows;
    }

    /** A paid order pays the heads it covers, oldest first, up to its amount. */
    static void settle(JsonObject account, JsonObject order) {
        double left = order.get("amount").getAsDouble();
        for (JsonObject head : covered(account, order.get("session_pk").getAsLong(),
                order.get("include_previous").getAsBoolean(), order.get("include_late_fee").getAsBoolean())) {
            double part = Math.min(left, remaining(head));
            head.addProperty("paid", head.get("paid").getAsDouble() + part);
            left -= part;
        }
    }

    /** What the gateway's handler in the app starts the payment with. */
    static JsonObject paymentData(School school, JsonObject gateway, JsonObject order, JsonObject user) throws Exception {
        String orderId = order.get("order_id").getAsString();
        String amount = String.format(Locale.ROOT, "%.2f", order.get("amount").getAsDouble());
        String name = user.get("name").getAsString();
        String email = user.has("email") ? user.get("email").getAsString() : "";
        JsonObject data = new JsonObject();
        switch (gateway.get("id").getAsString()) {
            case "payu" -> {
                String key = gateway.get("merchant_key").getAsString();
                String salt = gateway.get("salt").getAsString();
                String productInfo = "School fee";
                data.addProperty("merchant_key", key);
                data.addProperty("amount", amount);
                data.addProperty("productinfo", productInfo);
                data.addProperty("first_name", name);
                data.addProperty("email", email);
                for (int i = 1; i <= 5; i++) data.addProperty("udf" + i, "");
                data.addProperty("payment_hash", sha512(String.join("|", key, orderId, amount, productInfo, name, email, "", "", "", "", "", "", "", "", "", "", salt)));
                data.addProperty("vas_for_mobile_sdk_hash", sha512(key + "|vas_for_mobile_sdk|default|" + salt));
                data.addProperty("payment_related_details_for_mobile_sdk_hash", sha512(key + "|payment_related_details_for_mobile_sdk|default|" + salt));
            }
            case "razorpay" -> {
                data.add("key", gateway.get("key"));
                data.addProperty("amount", Math.round(order.get("amount").getAsDouble() * 100));
                data.addProperty("currency", "INR");
                data.add("name", school.data.getAsJsonObject("institute").get("name"));
                data.addProperty("description", "School fee of " + name);
            }
            case "atom" -> {
                data.add("merchant_id", gateway.get("merchant_id"));
                data.add("product_id", gateway.get("product_id"));
                data.addProperty("txnid", orderId);
                data.addProperty("amt", amount);
                data.addProperty("txncurr", "INR");
                data.addProperty("custacc", order.get("student_pk").getAsString());
            }
            default -> data.addProperty("payment_url", "http://localhost:" + System.getProperty("ssms.port", "8089")
                    + "/rest/online-fee/page?order_id=" + orderId);
        }
        data.addProperty("order_id", orderId);
        return data;
    }

    static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    static String sha512(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%0128x", new BigInteger(1, digest));
    }
}
