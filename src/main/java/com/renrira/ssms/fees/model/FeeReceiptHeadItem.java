package com.renrira.ssms.fees.model;

import java.util.List;

/**
 * One fee head of a receipt: its amount and the lines (periods) paid under it.
 */
public class FeeReceiptHeadItem {
    private String head;
    private String amount;
    private List<FeeReceiptLineItem> items;

    public String getHead() {
        return head;
    }

    public String getAmount() {
        return amount;
    }

    public List<FeeReceiptLineItem> getItems() {
        return items;
    }
}
