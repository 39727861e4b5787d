// Stand-in for the FosterPayments SDK: prepares a payment and reports its status without any
// network call. It never takes money: every payment reports not paid unless a test has called
// setResultForTest(RESULT_PAID). The test-only state for the whole stand-in lives here.
package com.fosterpayments.fosterpaymentslibrary.utils;

import android.text.TextUtils;

import com.fosterpayments.fosterpaymentslibrary.model.request.FosterPaymentRequestModel;
import com.fosterpayments.fosterpaymentslibrary.model.response.FosterPaymentInfo;
import com.fosterpayments.fosterpaymentslibrary.model.response.FosterPaymentStatusInfo;

public class FosterPaymentUtils {

    /** Payment page results, as sent back in the "result" extra. */
    public static final int RESULT_PAID = 1;
    public static final int RESULT_FAILED = 2;
    public static final int RESULT_CANCELLED = 3;

    private static final String URL_PREFIX = "fosterpayments-standin://";

    private static volatile int resultForTest = RESULT_FAILED;

    private final boolean liveMode;

    public FosterPaymentUtils(boolean liveMode) {
        this.liveMode = liveMode;
    }

    /**
     * Test-only: sets what the payment page returns (RESULT_PAID, RESULT_FAILED or
     * RESULT_CANCELLED). RESULT_PAID also makes getPaymentStatus report paid. The default is
     * RESULT_FAILED. Main code never calls this.
     */
    public static void setResultForTest(int result) {
        if (result != RESULT_PAID && result != RESULT_FAILED && result != RESULT_CANCELLED) {
            throw new IllegalArgumentException("Unknown payment page result: " + result);
        }
        resultForTest = result;
    }

    /** The result the payment page returns; RESULT_FAILED unless a test chose otherwise. */
    public static int getResultForTest() {
        return resultForTest;
    }

    public FosterPaymentInfo sentPaymentRequest(FosterPaymentRequestModel request) {
        if (TextUtils.isEmpty(request.getMcnt_AccessCode()) || TextUtils.isEmpty(request.getMcnt_TxnNo())) {
            return new FosterPaymentInfo(false, "Merchant access code and transaction number are required",
                    null, null, null, null);
        }
        String txnNo = request.getMcnt_TxnNo();
        String mode = liveMode ? "live" : "sandbox";
        return new FosterPaymentInfo(true, "Payment page ready (" + mode + " stand-in, no money is taken)",
                URL_PREFIX + "pay/" + txnNo + "?amount=" + request.getMcnt_Amount() + "&mode=" + mode,
                URL_PREFIX + "callback/success/" + txnNo,
                URL_PREFIX + "callback/fail/" + txnNo,
                URL_PREFIX + "callback/cancel/" + txnNo);
    }

    public FosterPaymentStatusInfo getPaymentStatus(FosterPaymentRequestModel request) throws Exception {
        if (request == null) {
            throw new IllegalArgumentException("No payment request");
        }
        boolean paid = resultForTest == RESULT_PAID;
        return new FosterPaymentStatusInfo(paid, "txnNo=" + request.getMcnt_TxnNo()
                + ", amount=" + request.getMcnt_Amount()
                + ", status=" + (paid ? "PAID" : "NOT_PAID") + " (stand-in, no money is taken)");
    }
}
