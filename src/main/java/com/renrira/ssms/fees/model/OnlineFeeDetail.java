package com.renrira.ssms.fees.model;

import java.util.List;

/**
 * What the signed-in student owes, as rest/online-fee/fees answers: the unpaid fee heads of
 * earlier sessions and of the current one, and the late fee, each with what is left to pay.
 */
public class OnlineFeeDetail {
    private String name;
    private String father_name;
    private String class_name;
    private double due;
    private double paid;
    private double late_fee;
    private List<FeeHead> previous;
    private List<FeeHead> current;

    public String getName() {
        return name;
    }

    public String getFather_name() {
        return father_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public double getDue() {
        return due;
    }

    public double getPaid() {
        return paid;
    }

    public double getLate_fee() {
        return late_fee;
    }

    public List<FeeHead> getPrevious() {
        return previous;
    }

    public List<FeeHead> getCurrent() {
        return current;
    }

    public static double total(List<FeeHead> heads) {
        double total = 0;
        for (FeeHead head : heads) total += head.amount;
        return total;
    }

    public static class FeeHead {
        private String head;
        private double amount;

        public String getHead() {
            return head;
        }

        public double getAmount() {
            return amount;
        }
    }
}
