package com.renrira.ssms.util;

import androidx.core.util.Pair;

import java.util.Date;

public class DateUtil {
    /** Both ends of a range in milliseconds as dates to show, e.g. "01 Apr 2026". */
    public static Pair<String, String> getDateRangeString(Long from, Long to) {
        return Pair.create(Util.formatDate(new Date(from), "dd MMM yyyy"), Util.formatDate(new Date(to), "dd MMM yyyy"));
    }
}
