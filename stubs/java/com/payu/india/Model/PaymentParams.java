// Stand-in for PayU India's SDK (com.payu.india.Model.PaymentParams), which no registry here serves: the request of a payment.
package com.payu.india.Model;

import java.io.Serializable;

/**
 * Only amount, txnId and surl can be read back here; the SDK's class has a getter for each field.
 */
public class PaymentParams implements Serializable {
    private String key, amount, productInfo, firstName, email, txnId, surl, furl, notifyURL, userCredentials, hash;
    private String udf1, udf2, udf3, udf4, udf5;
    private int storeCard;

    public void setKey(String key) {
        this.key = key;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    public String getSurl() {
        return surl;
    }

    public void setSurl(String surl) {
        this.surl = surl;
    }

    public void setFurl(String furl) {
        this.furl = furl;
    }

    public void setNotifyURL(String notifyURL) {
        this.notifyURL = notifyURL;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public void setUserCredentials(String userCredentials) {
        this.userCredentials = userCredentials;
    }

    public void setStoreCard(int storeCard) {
        this.storeCard = storeCard;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
