// Stand-in for the FosterPayments SDK: the status of a payment as reported after the payment
// page closes. The response is a readable one-line text.
package com.fosterpayments.fosterpaymentslibrary.model.response;

public class FosterPaymentStatusInfo {

    private final boolean success;
    private final String response;

    public FosterPaymentStatusInfo(boolean success, String response) {
        this.success = success;
        this.response = response;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResponse() {
        return response;
    }
}
