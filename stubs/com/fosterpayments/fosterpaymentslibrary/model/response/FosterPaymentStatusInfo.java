// Stand-in for the FosterPayments SDK's payment status after the page closes, as one line of text.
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
