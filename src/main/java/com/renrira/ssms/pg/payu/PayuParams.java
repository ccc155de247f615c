/*
 * Holds the payment fields and precomputed hashes that PayUPaymentHandler fills from JSON through
 * Util.convert. It turns them into the two PayU SDK objects the payment screen needs:
 * getPaymentParams describes the transaction, and getPayuHashes carries the hashes. Both builders
 * read the fields directly and make new objects on each call.
 */
package com.renrira.ssms.pg.payu;

import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuHashes;
import com.renrira.ssms.util.Util;

public class PayuParams {
    /**
     * payment_hash goes into both builders. The vas and payment-related-details hashes go only
     * into getPayuHashes. The four card hashes below are stored here but not passed by either
     * builder.
     */
    private String payment_hash;
    private String vas_for_mobile_sdk_hash;
    private String payment_related_details_for_mobile_sdk_hash;
    private String delete_user_card_hash;
    private String get_user_cards_hash;
    private String edit_user_card_hash;
    private String save_user_card_hash;


    /**
     * The amount stays a string and passes to the SDK unchanged.
     */
    private String amount;
    private String productinfo;
    private String udf1;
    private String udf2;
    private String udf3;
    private String udf4;
    private String udf5;
    private String email;
    private String first_name;
    private String merchant_key;
    private String order_id;

    public String getPayment_hash() {
        return payment_hash;
    }

    public void setPayment_hash(String payment_hash) {
        this.payment_hash = payment_hash;
    }

    public String getVas_for_mobile_sdk_hash() {
        return vas_for_mobile_sdk_hash;
    }

    public void setVas_for_mobile_sdk_hash(String vas_for_mobile_sdk_hash) {
        this.vas_for_mobile_sdk_hash = vas_for_mobile_sdk_hash;
    }

    public String getPayment_related_details_for_mobile_sdk_hash() {
        return payment_related_details_for_mobile_sdk_hash;
    }

    public void setPayment_related_details_for_mobile_sdk_hash(String payment_related_details_for_mobile_sdk_hash) {
        this.payment_related_details_for_mobile_sdk_hash = payment_related_details_for_mobile_sdk_hash;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getMerchant_key() {
        return merchant_key;
    }

    public void setMerchant_key(String merchant_key) {
        this.merchant_key = merchant_key;
    }

    public String getDelete_user_card_hash() {
        return delete_user_card_hash;
    }

    public void setDelete_user_card_hash(String delete_user_card_hash) {
        this.delete_user_card_hash = delete_user_card_hash;
    }

    public String getGet_user_cards_hash() {
        return get_user_cards_hash;
    }

    public void setGet_user_cards_hash(String get_user_cards_hash) {
        this.get_user_cards_hash = get_user_cards_hash;
    }

    public String getEdit_user_card_hash() {
        return edit_user_card_hash;
    }

    public void setEdit_user_card_hash(String edit_user_card_hash) {
        this.edit_user_card_hash = edit_user_card_hash;
    }

    public String getSave_user_card_hash() {
        return save_user_card_hash;
    }

    public void setSave_user_card_hash(String save_user_card_hash) {
        this.save_user_card_hash = save_user_card_hash;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductinfo() {
        return productinfo;
    }

    public void setProductinfo(String productinfo) {
        this.productinfo = productinfo;
    }

    /**
     * Each udf getter returns an empty string for null, so a missing udf1 reads as "".
     * getPaymentParams reads the raw fields, though, so a null reaches the SDK as null there.
     */
    public String getUdf1() {
        return udf1 == null ? "" : udf1;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public String getUdf2() {
        return udf2 == null ? "" : udf2;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public String getUdf3() {
        return udf3 == null ? "" : udf3;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public String getUdf4() {
        return udf4 == null ? "" : udf4;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public String getUdf5() {
        return udf5 == null ? "" : udf5;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    /**
     * The merchant key, amount, product info, first name and email are copied as they are.
     * order_id becomes the transaction id.
     */
    public PaymentParams getPaymentParams() {
        PaymentParams paymentParams = new PaymentParams();
        paymentParams.setKey(merchant_key);
        paymentParams.setAmount(amount);
        paymentParams.setProductInfo(productinfo);
        paymentParams.setFirstName(first_name);
        paymentParams.setEmail(email);
        paymentParams.setTxnId(order_id);
        // The success and failure URLs are the app's base URL plus fixed REST paths. For example,
        // base "B/" gives "B/rest/finance/success_fee_payment" and
        // "B/rest/finance/failure_fee_payment".
        paymentParams.setSurl(Util.getBaseUrl() + "rest/finance/success_fee_payment");
        paymentParams.setFurl(Util.getBaseUrl() + "rest/finance/failure_fee_payment");
        // The notify URL is read back from the success URL, so this call must stay after setSurl.
        paymentParams.setNotifyURL(paymentParams.getSurl());


        paymentParams.setUdf1(udf1);
        paymentParams.setUdf2(udf2);
        paymentParams.setUdf3(udf3);
        paymentParams.setUdf4(udf4);
        paymentParams.setUdf5(udf5);

        // These are fixed values that are not taken from the JSON.
        paymentParams.setUserCredentials("default");
        paymentParams.setStoreCard(0);

        // PayU's payment hash covers the key, transaction id, amount, product info, first name,
        // email and udf values. payment_hash must have been computed for exactly the values set
        // above, so changing any of them needs a new hash.
        paymentParams.setHash(payment_hash);
        return paymentParams;
    }

    /**
     * Only three hashes reach the SDK here; the card-related hashes are left unset.
     */
    public PayuHashes getPayuHashes() {
        PayuHashes payuHashes = new PayuHashes();
        payuHashes.setPaymentHash(payment_hash);
        payuHashes.setVasForMobileSdkHash(vas_for_mobile_sdk_hash);
        payuHashes.setPaymentRelatedDetailsForMobileSdkHash(payment_related_details_for_mobile_sdk_hash);
        return payuHashes;
    }
}
