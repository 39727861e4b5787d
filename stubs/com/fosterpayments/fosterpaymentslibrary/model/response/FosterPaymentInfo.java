// Stand-in for the FosterPayments SDK's answer to a payment request, with made-up addresses.
package com.fosterpayments.fosterpaymentslibrary.model.response;

import java.io.Serializable;

public class FosterPaymentInfo implements Serializable {

    private final boolean success;
    private final String message;
    private final String paymentUrl;
    private final String callbackSuccessUrl;
    private final String callbackFailUrl;
    private final String callbackCancelUrl;

    public FosterPaymentInfo(boolean success, String message, String paymentUrl, String callbackSuccessUrl,
                             String callbackFailUrl, String callbackCancelUrl) {
        this.success = success;
        this.message = message;
        this.paymentUrl = paymentUrl;
        this.callbackSuccessUrl = callbackSuccessUrl;
        this.callbackFailUrl = callbackFailUrl;
        this.callbackCancelUrl = callbackCancelUrl;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getCallbackSuccessUrl() {
        return callbackSuccessUrl;
    }

    public String getCallbackFailUrl() {
        return callbackFailUrl;
    }

    public String getCallbackCancelUrl() {
        return callbackCancelUrl;
    }
}
