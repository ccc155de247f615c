package com.renrira.ssms.common.util;

import com.renrira.ssms.util.Util;

public class CurrencyUtils {
    /** The amount in rupees, e.g. "₹ 12,500.00". */
    public static String formatAmount(double amount) {
        return "\u20B9 " + Util.formatCurrency(amount);
    }
}
