// Stand-in for the school's server (see SchoolServer): fee dues, receipts, collection sums, fee summaries and a
// student's ledger, computed from the fee records of school.json (fee_sections, fee_students, fee_heads, fee_receipts).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import static backend.SchoolServer.error;
import static backend.SchoolServer.ok;

class FeesApi {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final String LAST_DAY = "9999-12-31";

    static void register(SchoolServer server) {
        School school = server.school;
        server.secured("rest/fees/due", request -> {
            List<JsonObject> rows = dueRows(school, sessionPk(request), request.param("date") != null ? request.param("date") : today(),
                    (int) request.longParam("percentage", 0), request.param("status"), request.param("search_text"));
            double total = 0, active = 0, struckOff = 0;
            int activeCount = 0, struckOffCount = 0;
            Map<String, Double> classTotals = new HashMap<>();
            for (JsonObject row : rows) {
                double amount = num(row, "amount");
                total += amount;
                classTotals.merge(str(row, "class_name"), amount, Double::sum);
                if (str(row, "status").equals("ACTIVE")) {
                    active += amount;
                    activeCount++;
                } else if (str(row, "status").equals("STRUCK OFF")) {
                    struckOff += amount;
                    struckOffCount++;
                }
            }
            for (JsonObject row : rows) row.addProperty("section_wise_due_fee", plain(classTotals.get(str(row, "class_name"))));
            JsonObject answer = new JsonObject();
            answer.add("students", array(page(rows, request)));
            answer.addProperty("total_amount", plain(total));
            answer.addProperty("active_count", activeCount);
            answer.addProperty("active_amount", plain(active));
            answer.addProperty("struck_off_count", struckOffCount);
            answer.addProperty("struck_off_amount", plain(struckOff));
            return ok(answer);
        });
        server.secured("rest/fees/due/session", request -> {
            long sessionPk = sessionPk(request);
            double total = 0;
            List<JsonObject> rows = dueRows(school, sessionPk, today(), 0, null, null);
            for (JsonObject row : rows) total += num(row, "amount");
            JsonObject answer = new JsonObject();
            answer.addProperty("session_pk", sessionPk);
            answer.addProperty("session", str(school.find("sessions", "pk", sessionPk), "name"));
            answer.addProperty("total_amount", plain(total));
            answer.addProperty("student_count", rows.size());
            return ok(answer);
        });
        server.secured("rest/fees/collection-summary", request ->
                ok(summary(school, collected(school, request.param("from_date"), request.param("to_date"), 0, null, false))));
        server.secured("rest/fees/receipts", request -> {
            List<JsonObject> receipts = collected(school, request.param("from_date"), request.param("to_date"),
                    request.longParam("session_pk", 0), request.param("mode"), Boolean.parseBoolean(request.param("suspense")));
            JsonObject answer = summary(school, receipts);
            JsonArray rows = new JsonArray();
            for (JsonObject receipt : page(receipts, request)) rows.add(receiptRow(school, receipt));
            answer.add("receipts", rows);
            return ok(answer);
        });
        server.secured("rest/fees/class-fee-summary", request -> {
            long sessionPk = sessionPk(request);
            double schoolFee = 0, schoolPaid = 0;
            JsonArray classes = new JsonArray();
            for (JsonObject section : records(school, "fee_sections")) {
                double fee = 0, paid = 0;
                List<JsonObject> students = studentsOf(school, section.get("pk").getAsLong());
                for (JsonObject student : students) {
                    fee += due(heads(school, student, sessionPk), today());
                    paid += credited(receipts(school, student, sessionPk), today());
                }
                JsonObject row = new JsonObject();
                row.add("section_pk", section.get("pk"));
                row.add("class_name", section.get("class_name"));
                row.addProperty("student_count", students.size());
                row.addProperty("total_fee", plain(fee));
                row.addProperty("paid", plain(paid));
                row.addProperty("balance", plain(fee - paid));
                classes.add(row);
                schoolFee += fee;
                schoolPaid += paid;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total_fee", plain(schoolFee));
            answer.addProperty("paid", plain(schoolPaid));
            answer.addProperty("balance", plain(schoolFee - schoolPaid));
            answer.add("classes", classes);
            return ok(answer);
        });
        server.secured("rest/fees/student-fee-summary", request -> {
            long sessionPk = sessionPk(request);
            JsonObject section = school.find("fee_sections", "pk", request.longParam("section_pk", 0));
            if (section == null) return error("No such class");
            String from = str(school.find("sessions", "pk", sessionPk), "from_date");
            JsonArray students = new JsonArray();
            for (JsonObject student : studentsOf(school, section.get("pk").getAsLong())) {
                double fee = due(heads(school, student, sessionPk), today());
                double paid = credited(receipts(school, student, sessionPk), today());
                double previous = 0;
                for (JsonObject session : records(school, "sessions")) {
                    if (str(session, "from_date").compareTo(from) >= 0) continue;
                    long pk = session.get("pk").getAsLong();
                    previous += due(heads(school, student, pk), LAST_DAY) - credited(receipts(school, student, pk), LAST_DAY);
                }
                JsonObject row = new JsonObject();
                row.add("student_pk", student.get("student_pk"));
                row.add("student_name", student.get("name"));
                row.add("father_name", student.get("father_name"));
                row.addProperty("total_fee", plain(fee));
                row.addProperty("fee_paid", plain(paid));
                row.addProperty("current_balance", plain(fee - paid));
                row.addProperty("previous_balance", plain(previous));
                row.addProperty("total_balance", plain(previous + fee - paid));
                students.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("class_name", section.get("class_name"));
            answer.add("students", students);
            return ok(answer);
        });
        server.secured("rest/fees/receipt-detail", request -> {
            JsonObject receipt = school.find("fee_receipts", "pk", request.longParam("receipt_pk", 0));
            return receipt == null ? error("No such receipt") : ok(receiptDetail(school, receipt));
        });
        server.secured("rest/fees/ledger", request -> {
            JsonObject student = school.find("fee_students", "student_pk", request.longParam("student_pk", 0));
            return student == null ? error("No such student") : ok(ledger(school, student));
        });
    }

    /** Adds the data of the fee widgets the role's dashboard shows, from the receipts. */
    static void addWidgetData(School school, JsonObject roleData, JsonObject state, JsonObject widgetData) {
        for (JsonElement element : roleData.has("widgets") ? roleData.getAsJsonArray("widgets") : new JsonArray()) {
            JsonObject widget = element.getAsJsonObject();
            String type = str(widget, "type");
            if (type.equals("today_fee_collection")) {
                double[] totals = totals(collected(school, today(), today(), 0, null, false));
                JsonObject data = new JsonObject();
                data.addProperty("total_collection", totals[0]);
                data.addProperty("cash_collection", totals[1]);
                data.addProperty("bank_collection", totals[2]);
                data.addProperty("other_collection", totals[3]);
                widgetData.add(type, data);
            } else if (type.equals("collection_summary")) {
                String from = str(school.find("sessions", "pk", state.get("session_pk").getAsLong()), "from_date");
                JsonObject data = sums(collected(school, from, today(), 0, null, false));
                data.addProperty("from_date", shown(from));
                data.addProperty("to_date", shown(today()));
                widgetData.add(str(widget, "key"), data);
            }
        }
    }

    /** Students with fees pending in the session on the date, by class and name, that the filters keep. */
    private static List<JsonObject> dueRows(School school, long sessionPk, String date, int percentage, String status, String search) {
        String text = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject student : records(school, "fee_students")) {
            List<JsonObject> heads = heads(school, student, sessionPk);
            double due = due(heads, date);
            double credited = credited(receipts(school, student, sessionPk), date);
            String className = className(school, student);
            if (due - credited <= 0 || (due - credited) * 100 < percentage * due) continue;
            if (status != null && !status.equals(str(student, "status"))) continue;
            if (Stream.of(str(student, "name"), str(student, "father_name"), str(student, "reg_no"), className)
                    .noneMatch(value -> value.toLowerCase(Locale.ROOT).contains(text))) continue;
            // Pending since the first head that the credits do not cover.
            String dueDate = date;
            double covered = credited;
            for (JsonObject head : heads) {
                covered -= num(head, "amount");
                if (covered < 0) {
                    dueDate = str(head, "due_date");
                    break;
                }
            }
            JsonObject row = new JsonObject();
            row.add("pk", student.get("student_pk"));
            for (String key : new String[]{"student_pk", "name", "father_name", "reg_no", "mobile", "father_phone", "mother_phone", "status", "image"}) {
                row.addProperty(key, str(student, key));
            }
            row.addProperty("class_name", className);
            row.addProperty("amount", plain(due - credited));
            row.addProperty("due_date", shown(dueDate));
            row.addProperty("no_of_days", ChronoUnit.DAYS.between(LocalDate.parse(dueDate), LocalDate.parse(date)) + " days");
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, "class_name")).thenComparing(row -> str(row, "name")));
        return rows;
    }

    /**
     * Receipts dated from..to (a missing end is open), of the session (0 for any), of the mode ("Cash", or "Online" for
     * every other mode; null for any), suspense entries only when asked for; newest first.
     */
    private static List<JsonObject> collected(School school, String from, String to, long sessionPk, String mode, boolean withSuspense) {
        List<JsonObject> receipts = new ArrayList<>();
        for (JsonObject receipt : records(school, "fee_receipts")) {
            String date = str(receipt, "date");
            if ((from != null && date.compareTo(from) < 0) || (to != null && date.compareTo(to) > 0)) continue;
            if (sessionPk > 0 && receipt.get("session_pk").getAsLong() != sessionPk) continue;
            if (mode != null && mode.equals("Cash") != str(receipt, "mode").equals("Cash")) continue;
            if (isSuspense(receipt) && !withSuspense) continue;
            receipts.add(receipt);
        }
        receipts.sort(Comparator.comparing((JsonObject r) -> str(r, "date")).thenComparing(r -> r.get("pk").getAsLong()).reversed());
        return receipts;
    }

    /** Total, cash, bank (online and cheque) and other amounts of the receipts. */
    private static double[] totals(List<JsonObject> receipts) {
        double[] totals = new double[4];
        for (JsonObject receipt : receipts) {
            double amount = num(receipt, "amount");
            String mode = str(receipt, "mode");
            totals[0] += amount;
            totals[mode.equals("Cash") ? 1 : mode.equals("Online") || mode.equals("Cheque") ? 2 : 3] += amount;
        }
        return totals;
    }

    private static JsonObject sums(List<JsonObject> receipts) {
        double[] totals = totals(receipts);
        JsonObject sums = new JsonObject();
        sums.addProperty("total", money(totals[0]));
        sums.addProperty("cash", money(totals[1]));
        sums.addProperty("bank", money(totals[2]));
        return sums;
    }

    /** The sums of the receipts, and the same for each session they belong to. */
    private static JsonObject summary(School school, List<JsonObject> receipts) {
        JsonObject summary = sums(receipts);
        JsonArray sessions = new JsonArray();
        for (JsonObject session : records(school, "sessions")) {
            List<JsonObject> ofSession = new ArrayList<>();
            for (JsonObject receipt : receipts) {
                if (receipt.get("session_pk").getAsLong() == session.get("pk").getAsLong()) ofSession.add(receipt);
            }
            if (ofSession.isEmpty()) continue;
            JsonObject row = sums(ofSession);
            row.add("pk", session.get("pk"));
            row.add("session", session.get("name"));
            sessions.add(row);
        }
        summary.add("session_summary", sessions);
        return summary;
    }

    private static JsonObject receiptRow(School school, JsonObject receipt) {
        JsonObject student = studentOf(school, receipt);
        JsonObject row = new JsonObject();
        row.add("pk", receipt.get("pk"));
        row.add("receipt_no", receipt.get("receipt_no"));
        row.addProperty("date", shown(str(receipt, "date")));
        row.addProperty("amount", money(num(receipt, "amount")));
        row.add("mode", receipt.get("mode"));
        row.addProperty("suspense", isSuspense(receipt));
        row.addProperty("name", student == null ? "Suspense entry" : str(student, "name"));
        row.addProperty("admission_no", student == null ? "" : str(student, "reg_no"));
        row.addProperty("class", student == null ? "" : className(school, student));
        row.addProperty("session", str(school.find("sessions", "pk", receipt.get("session_pk").getAsLong()), "name"));
        row.addProperty("session_amount", money(num(receipt, "amount") + num(receipt, "discount")));
        row.addProperty("session_amount_label", "Credited to session");
        return row;
    }

    /** The receipt with its amount spread over the student's fee heads that earlier receipts left unpaid. */
    private static JsonObject receiptDetail(School school, JsonObject receipt) {
        JsonObject student = studentOf(school, receipt);
        long sessionPk = receipt.get("session_pk").getAsLong();
        double before = 0;
        List<JsonObject> heads = new ArrayList<>();
        if (student != null) {
            heads = heads(school, student, sessionPk);
            for (JsonObject earlier : receipts(school, student, sessionPk)) {
                if (earlier.get("pk").getAsLong() == receipt.get("pk").getAsLong()) break;
                before += num(earlier, "amount") + num(earlier, "discount");
            }
        }
        double left = num(receipt, "amount") + num(receipt, "discount");
        Map<String, JsonObject> headItems = new LinkedHashMap<>();
        for (JsonObject head : heads) {
            double amount = num(head, "amount");
            double part = Math.min(left, Math.max(0, amount - before));
            before = Math.max(0, before - amount);
            if (part <= 0) continue;
            left -= part;
            addLine(headItems, str(head, "head"), str(head, "period"), part, false);
        }
        if (left > 0) addLine(headItems, student == null ? "Suspense" : "Advance", "", left, true);
        JsonArray headArray = new JsonArray();
        headItems.values().forEach(headArray::add);

        JsonObject detail = new JsonObject();
        detail.add("pk", receipt.get("pk"));
        detail.add("receipt_no", receipt.get("receipt_no"));
        detail.add("date", receipt.get("date"));
        detail.addProperty("receipt_date", shown(str(receipt, "date")));
        detail.addProperty("receipt_of_date", shown(str(receipt, "date")));
        detail.addProperty("amount", num(receipt, "amount"));
        detail.addProperty("discount", num(receipt, "discount"));
        detail.addProperty("receipt_total_amount", money(num(receipt, "amount")));
        detail.addProperty("receipt_total_discount", money(num(receipt, "discount")));
        detail.add("mode", receipt.get("mode"));
        detail.addProperty("session", str(school.find("sessions", "pk", sessionPk), "name"));
        detail.addProperty("remarks", isSuspense(receipt) ? "Suspense entry" : "");
        detail.add("heads", headArray);
        JsonObject studentDetails = new JsonObject();
        if (student != null) {
            studentDetails.add("name", student.get("name"));
            studentDetails.addProperty("class_name", className(school, student));
            studentDetails.add("fathers_name", student.get("father_name"));
            studentDetails.add("adm_no", student.get("reg_no"));
        }
        detail.add("student_details", studentDetails);
        JsonObject bank = new JsonObject();
        if (receipt.has("bank_name")) {
            bank.add("bank_name", receipt.get("bank_name"));
            bank.add(str(receipt, "mode").equals("Cheque") ? "cheque_no" : "ref_no", receipt.get("ref_no"));
            bank.addProperty("issue_date", shown(str(receipt, "date")));
        }
        detail.add("bank_details", bank);
        return detail;
    }

    private static void addLine(Map<String, JsonObject> headItems, String head, String period, double amount, boolean extra) {
        JsonObject item = headItems.computeIfAbsent(head, name -> {
            JsonObject headItem = new JsonObject();
            headItem.addProperty("head", name);
            headItem.addProperty("amount", plain(0));
            headItem.add("items", new JsonArray());
            return headItem;
        });
        item.addProperty("amount", plain(num(item, "amount") + amount));
        JsonObject line = new JsonObject();
        line.addProperty("head", head);
        line.addProperty("period", period);
        line.addProperty("amount", plain(amount));
        line.addProperty("extra", extra);
        item.getAsJsonArray("items").add(line);
    }

    /**
     * The student's ledger up to today: per session its fee heads (debits) and receipts (credits) by date with the
     * running balance, then a footer row with the session's totals; each session opens with the balance carried over.
     */
    private static JsonArray ledger(School school, JsonObject student) {
        List<JsonObject> sessions = records(school, "sessions");
        sessions.sort(Comparator.comparing(session -> str(session, "from_date")));
        JsonArray rows = new JsonArray();
        double balance = 0;
        int pk = 0;
        for (JsonObject session : sessions) {
            long sessionPk = session.get("pk").getAsLong();
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject head : heads(school, student, sessionPk)) {
                if (str(head, "due_date").compareTo(today()) > 0) continue;
                JsonObject entry = new JsonObject();
                entry.add("voucher_date", head.get("due_date"));
                entry.addProperty("name", str(head, "head") + " (" + str(head, "period") + ")");
                entry.addProperty("debit", plain(num(head, "amount")));
                entries.add(entry);
            }
            for (JsonObject receipt : receipts(school, student, sessionPk)) {
                if (str(receipt, "date").compareTo(today()) > 0) continue;
                JsonObject entry = new JsonObject();
                entry.add("voucher_date", receipt.get("date"));
                entry.addProperty("name", "Fee receipt (" + str(receipt, "mode") + ")");
                entry.addProperty("credit", plain(num(receipt, "amount") + num(receipt, "discount")));
                entry.add("receipt_no", receipt.get("receipt_no"));
                entry.addProperty("paid_amount", plain(num(receipt, "amount")));
                if (num(receipt, "discount") > 0) entry.addProperty("discount", plain(num(receipt, "discount")));
                entries.add(entry);
            }
            if (entries.isEmpty()) continue;
            entries.sort(Comparator.comparing((JsonObject entry) -> str(entry, "voucher_date")).thenComparing(entry -> !entry.has("debit")));
            double opening = balance, debits = 0, credits = 0;
            for (JsonObject entry : entries) {
                debits += num(entry, "debit");
                credits += num(entry, "credit");
                balance += num(entry, "debit") - num(entry, "credit");
                entry.addProperty("balance", plain(balance));
            }
            JsonObject footer = new JsonObject();
            footer.addProperty("footer", true);
            footer.addProperty("debit_total", plain(debits));
            footer.addProperty("credit_total", plain(credits));
            footer.addProperty("closing_balance", plain(balance));
            entries.add(footer);
            for (JsonObject entry : entries) {
                entry.addProperty("pk", ++pk);
                entry.add("session", session.get("name"));
                entry.addProperty("opening_balance_value", plain(opening));
                entry.addProperty("class_name", className(school, student));
                entry.addProperty("father_name", str(student, "father_name"));
                entry.addProperty("mobile", str(student, "mobile"));
                rows.add(entry);
            }
        }
        return rows;
    }

    /** The session the request names, else the signed-in user's. */
    private static long sessionPk(SchoolServer.Request request) {
        long pk = request.longParam("session_pk", 0);
        return pk > 0 ? pk : request.user.get("session_pk").getAsLong();
    }

    /** The fee heads charged to the student's class in the session, by due date. */
    private static List<JsonObject> heads(School school, JsonObject student, long sessionPk) {
        List<JsonObject> heads = new ArrayList<>();
        for (JsonObject head : records(school, "fee_heads")) {
            if (head.get("session_pk").getAsLong() == sessionPk
                    && (!head.has("section_pk") || head.get("section_pk").getAsLong() == student.get("section_pk").getAsLong())) {
                heads.add(head);
            }
        }
        heads.sort(Comparator.comparing(head -> str(head, "due_date")));
        return heads;
    }

    /** The student's receipts for the session, by date; suspense entries are matched to nobody yet. */
    private static List<JsonObject> receipts(School school, JsonObject student, long sessionPk) {
        List<JsonObject> receipts = new ArrayList<>();
        for (JsonObject receipt : records(school, "fee_receipts")) {
            if (!isSuspense(receipt) && receipt.has("student_pk") && receipt.get("session_pk").getAsLong() == sessionPk
                    && receipt.get("student_pk").getAsLong() == student.get("student_pk").getAsLong()) {
                receipts.add(receipt);
            }
        }
        receipts.sort(Comparator.comparing((JsonObject r) -> str(r, "date")).thenComparing(r -> r.get("pk").getAsLong()));
        return receipts;
    }

    private static double due(List<JsonObject> heads, String upTo) {
        double due = 0;
        for (JsonObject head : heads) if (str(head, "due_date").compareTo(upTo) <= 0) due += num(head, "amount");
        return due;
    }

    /** Paid plus discount given, up to the date. */
    private static double credited(List<JsonObject> receipts, String upTo) {
        double credited = 0;
        for (JsonObject r : receipts) if (str(r, "date").compareTo(upTo) <= 0) credited += num(r, "amount") + num(r, "discount");
        return credited;
    }

    private static List<JsonObject> studentsOf(School school, long sectionPk) {
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject student : records(school, "fee_students")) {
            if (student.get("section_pk").getAsLong() == sectionPk) students.add(student);
        }
        return students;
    }

    private static JsonObject studentOf(School school, JsonObject receipt) {
        return receipt.has("student_pk") ? school.find("fee_students", "student_pk", receipt.get("student_pk").getAsLong()) : null;
    }

    private static String className(School school, JsonObject student) {
        return str(school.find("fee_sections", "pk", student.get("section_pk").getAsLong()), "class_name");
    }

    private static boolean isSuspense(JsonObject receipt) {
        return receipt.has("suspense") && receipt.get("suspense").getAsBoolean();
    }

    /** The rows from the request's offset, at most page_size of them. */
    private static List<JsonObject> page(List<JsonObject> rows, SchoolServer.Request request) {
        int from = Math.min(rows.size(), Math.max(0, (int) request.longParam("offset", 0)));
        return rows.subList(from, (int) Math.min(rows.size(), from + request.longParam("page_size", rows.size())));
    }

    private static List<JsonObject> records(School school, String name) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : school.array(name)) records.add(element.getAsJsonObject());
        return records;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static String str(JsonObject object, String key) {
        return object != null && object.has(key) ? object.get(key).getAsString() : "";
    }

    private static double num(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsDouble() : 0;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String shown(String isoDate) {
        return LocalDate.parse(isoDate).format(SHOWN);
    }

    private static String plain(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String money(double amount) {
        return "\u20B9 " + String.format(Locale.ENGLISH, "%,.2f", amount);
    }
}
