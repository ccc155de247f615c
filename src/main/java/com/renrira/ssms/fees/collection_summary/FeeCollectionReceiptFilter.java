/*
 * Holds the receipt list's filter (session, payment mode, suspense flag and date range) and
 * carries it between screens as Intent extras. putToIntent writes all five extras, and fromIntent
 * reads them back into a new instance. A null date range is written as 0 for both ends. fromIntent
 * always builds a Pair, so a round trip turns a null range into (0, 0).
 */
package com.renrira.ssms.fees.collection_summary;

import android.content.Intent;

import androidx.core.util.Pair;

import com.renrira.ssms.model.Session;

public class FeeCollectionReceiptFilter {

    private static final String KEY_SESSION = "session";
    private static final String KEY_MODE = "mode";
    private static final String KEY_SUSPENSE = "is_suspense_entry";
    private static final String KEY_FROM_DATE = "from_date";
    private static final String KEY_TO_DATE = "to_date";

    private Session session;
    private String mode;
    private boolean suspense;
    private Pair<Long, Long> dateRange;

    public Intent toIntent() {
        Intent intent = new Intent();
        this.putToIntent(intent);
        return intent;
    }

    public void putToIntent(Intent intent) {
        intent.putExtra(KEY_SESSION, this.session);
        intent.putExtra(KEY_MODE, this.mode);
        intent.putExtra(KEY_SUSPENSE, this.suspense);
        // A null range is sent as 0L for each end, so the reader cannot tell it apart from a real
        // range of (0, 0).
        intent.putExtra(KEY_FROM_DATE, this.dateRange == null ? 0L : this.dateRange.first);
        intent.putExtra(KEY_TO_DATE, this.dateRange == null ? 0L : this.dateRange.second);
    }

    public static FeeCollectionReceiptFilter fromIntent(Intent data) {
        FeeCollectionReceiptFilter f = new FeeCollectionReceiptFilter();
        // A null Intent gives a filter with every field unset, including a null date range.
        if (data == null) {
            return f;
        }
        f.session = data.getParcelableExtra(KEY_SESSION);
        f.mode = data.getStringExtra(KEY_MODE);
        f.suspense = data.getBooleanExtra(KEY_SUSPENSE, false);
        // Missing extras fall back to 0L, so after this call getDateRange is never null.
        f.dateRange = Pair.create(data.getLongExtra(KEY_FROM_DATE, 0L), data.getLongExtra(KEY_TO_DATE, 0L));
        return f;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Pair<Long, Long> getDateRange() {
        return dateRange;
    }

    public void setDateRange(Pair<Long, Long> dateRange) {
        this.dateRange = dateRange;
    }

    public boolean isSuspense() {
        return suspense;
    }

    public void setSuspense(boolean suspense) {
        this.suspense = suspense;
    }
}
