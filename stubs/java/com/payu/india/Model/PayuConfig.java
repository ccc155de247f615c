// Stand-in for PayU India's SDK (com.payu.india.Model.PayuConfig), which no registry here serves: the environment of a payment.
package com.payu.india.Model;

import java.io.Serializable;

public class PayuConfig implements Serializable {
    private int environment;

    public void setEnvironment(int environment) {
        this.environment = environment;
    }
}
