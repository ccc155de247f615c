/*
 * Gson model of a fee collection summary. The total, bank and cash amounts are kept as strings,
 * and session_summary is mapped to a list of per-session summaries. When the JSON has no
 * session_summary key, the list keeps its empty initial value.
 */
package com.renrira.ssms.fees.collection_summary;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeeCollectionSummary {
    private String total;
    private String bank;
    private String cash;

    @SerializedName("session_summary")
    private final List<SessionSummary> sessionSummary = new ArrayList<>();

    /**
     * Each call creates its own Gson. The JSON field names must match the field names, apart from
     * session_summary.
     */
    public static FeeCollectionSummary parse(JsonObject object) {
        return new Gson().fromJson(object, FeeCollectionSummary.class);
    }

    public String getTotal() {
        return total;
    }

    public String getBank() {
        return bank;
    }

    public String getCash() {
        return cash;
    }

    public List<SessionSummary> getSessionSummary() {
        return sessionSummary;
    }
}
