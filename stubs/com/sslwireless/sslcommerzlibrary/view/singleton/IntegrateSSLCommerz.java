// Stand-in for the SSLCommerz SDK: collects a payment request and answers it on the main thread.
// It never takes money: an empty store id or password is a merchant validation error, and any
// other request fails, unless a test has called setPaidForTest(true).
package com.sslwireless.sslcommerzlibrary.view.singleton;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCCustomerInfoInitializer;
import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCEMITransactionInitializer;
import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCProductInitializer;
import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCommerzInitialization;
import com.sslwireless.sslcommerzlibrary.model.response.SSLCTransactionInfoModel;
import com.sslwireless.sslcommerzlibrary.viewmodel.listener.SSLCTransactionResponseListener;

public class IntegrateSSLCommerz {

    private static volatile boolean paidForTest;

    private SSLCommerzInitialization initialization;

    private IntegrateSSLCommerz() {
    }

    /** Returns a fresh request each time, so no details carry over between payments. */
    public static IntegrateSSLCommerz getInstance(Context context) {
        return new IntegrateSSLCommerz();
    }

    /** Test-only: true makes later requests succeed as paid. Main code never calls this. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public IntegrateSSLCommerz addSSLCommerzInitialization(SSLCommerzInitialization initialization) {
        this.initialization = initialization;
        return this;
    }

    public IntegrateSSLCommerz addCustomerInfoInitializer(SSLCCustomerInfoInitializer customerInfo) {
        return this;
    }

    public IntegrateSSLCommerz addEMITransactionInitializer(SSLCEMITransactionInitializer emi) {
        return this;
    }

    public IntegrateSSLCommerz addProductInitializer(SSLCProductInitializer product) {
        return this;
    }

    public void buildApiCall(SSLCTransactionResponseListener listener) {
        final SSLCommerzInitialization request = initialization;
        final boolean paid = paidForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (request == null || TextUtils.isEmpty(request.getStoreId())
                    || TextUtils.isEmpty(request.getStorePassword())) {
                listener.merchantValidationError("Merchant validation failed: store id or password is empty");
            } else if (paid) {
                listener.transactionSuccess(new SSLCTransactionInfoModel("DONE", "VALID",
                        request.getTransactionId(), String.valueOf(request.getAmount())));
            } else {
                listener.transactionFail("Transaction failed: the SSLCommerz stand-in takes no payment");
            }
        });
    }
}
