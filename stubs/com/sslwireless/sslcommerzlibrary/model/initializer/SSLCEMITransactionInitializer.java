// Stand-in for the SSLCommerz SDK's EMI option of a payment request; accepted and ignored.
package com.sslwireless.sslcommerzlibrary.model.initializer;

public class SSLCEMITransactionInitializer {

    public SSLCEMITransactionInitializer(int emiOption) {
    }
}
