/*
 * Loads gate pass lists and single gate pass details through GatePassService. The list call turns
 * an optional date range in epoch millis into ISO dates and sends them with the status, offset and
 * limit. It then unwraps the "gate_pass" array from the response into GatePassModel objects with
 * Gson. The detail call hands the response object to GatePassModel.parse.
 */
package com.renrira.ssms.service;

import android.content.Context;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.staff.GatePassModel;
import com.renrira.ssms.util.LocalDateUtils;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class GatePassRepository extends AbstractRepository<GatePassService> {

    public GatePassRepository(Context context) {
        super(context, GatePassService.class);
    }

    public void gatePassList(
            final String status,
            Pair<Long, Long> dateRange,
            int offset,
            int limit,
            OnSuccessListener<List<GatePassModel>> listener) {

        String startDate = null;
        String endDate = null;
        // Both ends must be positive for the range to apply. Otherwise both dates stay null and
        // the request carries no date bounds, since Retrofit leaves null query values out.
        if (dateRange != null && dateRange.first > 0L && dateRange.second > 0L) {
            // ISO_LOCAL_DATE writes year-month-day as yyyy-MM-dd, the form the endpoint's
            // start_date and end_date take.
            startDate = LocalDateUtils.toLocalDate(dateRange.first).format(DateTimeFormatter.ISO_LOCAL_DATE);
            endDate = LocalDateUtils.toLocalDate(dateRange.second).format(DateTimeFormatter.ISO_LOCAL_DATE);
        }

        enqueueObject(service.list("mobile", getUserToken(), status, startDate, endDate, offset, limit),
                object -> {
                    if (object != null && object.has("gate_pass")) {
                        final JsonArray array = object.get("gate_pass").getAsJsonArray();
                        final List<GatePassModel> list = new Gson().fromJson(array, new TypeToken<List<GatePassModel>>() {}.getType());
                        listener.onSuccess(list);
                    } else {
                        listener.onSuccess(new ArrayList<>());
                    }
                });
    }

    public void gatePassDetails(long gatePassPk, OnSuccessListener<GatePassModel> listener) {
        enqueueObject(service.detail("mobile", getUserToken(), gatePassPk),
                (object) -> listener.onSuccess(GatePassModel.parse(object)));
    }
}
