// Stand-in for PayU India's SDK (com.payu.india.Model.PayuHashes), which no registry here serves: the hashes the server signed a payment with.
package com.payu.india.Model;

import java.io.Serializable;

public class PayuHashes implements Serializable {
    private String paymentHash, vasForMobileSdkHash, paymentRelatedDetailsForMobileSdkHash;

    public void setPaymentHash(String paymentHash) {
        this.paymentHash = paymentHash;
    }

    public void setVasForMobileSdkHash(String vasForMobileSdkHash) {
        this.vasForMobileSdkHash = vasForMobileSdkHash;
    }

    public void setPaymentRelatedDetailsForMobileSdkHash(String paymentRelatedDetailsForMobileSdkHash) {
        this.paymentRelatedDetailsForMobileSdkHash = paymentRelatedDetailsForMobileSdkHash;
    }
}
