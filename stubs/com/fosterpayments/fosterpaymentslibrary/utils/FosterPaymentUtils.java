// Stand-in for the FosterPayments SDK: no network, no money; unpaid unless a test sets RESULT_PAID.
package com.fosterpayments.fosterpaymentslibrary.utils;

import android.text.TextUtils;

import com.fosterpayments.fosterpaymentslibrary.model.request.FosterPaymentRequestModel;
import com.fosterpayments.fosterpaymentslibrary.model.response.FosterPaymentInfo;
import com.fosterpayments.fosterpaymentslibrary.model.response.FosterPaymentStatusInfo;

public class FosterPaymentUtils {

    /** Payment page results, sent back in the "result" extra. */
    public static final int RESULT_PAID = 1;
    public static final int RESULT_FAILED = 2;
    public static final int RESULT_CANCELLED = 3;

    private static volatile int resultForTest = RESULT_FAILED;

    private final boolean liveMode;

    public FosterPaymentUtils(boolean liveMode) {
        this.liveMode = liveMode;
    }

    /** Test-only: what the payment page returns; RESULT_PAID also makes the status paid. */
    public static void setResultForTest(int result) {
        resultForTest = result;
    }

    public static int getResultForTest() {
        return resultForTest;
    }

    /**
     * No network call here: the page and callback addresses are built locally from the transaction
     * number and amount, where the SDK asks its server for them.
     */
    public FosterPaymentInfo sentPaymentRequest(FosterPaymentRequestModel request) {
        String txnNo = request.getMcnt_TxnNo();
        if (TextUtils.isEmpty(request.getMcnt_AccessCode()) || TextUtils.isEmpty(txnNo)) {
            return new FosterPaymentInfo(false, "Merchant access code and transaction number are required",
                    null, null, null, null);
        }
        String mode = liveMode ? "live" : "sandbox";
        String url = "fosterpayments-standin://";
        return new FosterPaymentInfo(true, "Payment page ready (" + mode + " stand-in, no money is taken)",
                url + "pay/" + txnNo + "?amount=" + request.getMcnt_Amount() + "&mode=" + mode,
                url + "callback/success/" + txnNo, url + "callback/fail/" + txnNo, url + "callback/cancel/" + txnNo);
    }

    public FosterPaymentStatusInfo getPaymentStatus(FosterPaymentRequestModel request) throws Exception {
        // Paid depends only on the static test result being RESULT_PAID, not on asking the payment
        // server as the SDK does.
        boolean paid = resultForTest == RESULT_PAID;
        return new FosterPaymentStatusInfo(paid, "txnNo=" + request.getMcnt_TxnNo() + ", amount="
                + request.getMcnt_Amount() + ", status=" + (paid ? "PAID" : "NOT_PAID"));
    }
}
