// Stand-in for the SSLCommerz SDK: the EMI (instalment) option of a payment request. The
// stand-in takes no payment, so the option is accepted and ignored.
package com.sslwireless.sslcommerzlibrary.model.initializer;

public class SSLCEMITransactionInitializer {

    public SSLCEMITransactionInitializer(int emiOption) {
    }
}
