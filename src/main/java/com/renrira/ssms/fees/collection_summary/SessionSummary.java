package com.renrira.ssms.fees.collection_summary;

/**
 * One session's collection within a summary. Amounts are kept as the strings read from JSON.
 */
public class SessionSummary {
    private String session;
    private String total;
    private String bank;
    private String cash;
    private long pk;

    public String getSession() {
        return session;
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

    public long getPk() {
        return pk;
    }
}
