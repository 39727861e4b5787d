// Stand-in for the SSLCommerz SDK: takes no money; a payment fails unless a test calls setPaidForTest.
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

    public static IntegrateSSLCommerz getInstance(Context context) {
        return new IntegrateSSLCommerz();
    }

    /** Test-only: true makes later requests succeed as paid. */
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

    /**
     * Shows no payment screen, unlike the SSLCommerz SDK, which takes the buyer through its own
     * payment pages before it calls the listener; here the outcome follows from the store id,
     * password and test flag alone.
     */
    public void buildApiCall(SSLCTransactionResponseListener listener) {
        SSLCommerzInitialization request = initialization;
        boolean paid = paidForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(request.getStoreId()) || TextUtils.isEmpty(request.getStorePassword())) {
                listener.merchantValidationError("Merchant validation failed: store id or password is empty");
            } else if (paid) {
                listener.transactionSuccess(new SSLCTransactionInfoModel("DONE", "VALID"));
            } else {
                listener.transactionFail("Transaction failed: the SSLCommerz stand-in takes no payment");
            }
        });
    }
}
