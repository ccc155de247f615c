package com.renrira.ssms.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public class LocalDateUtils {

    /** The start of the day in this device's time zone, in milliseconds since the epoch. */
    public static long milliSecondsOf(LocalDate date) {
        return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static LocalDate toLocalDate(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
