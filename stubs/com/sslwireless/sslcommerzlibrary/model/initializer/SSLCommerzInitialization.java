// Stand-in for the SSLCommerz SDK: the store and transaction details of one payment request.
// The currency, product category and SDK type are accepted and ignored.
package com.sslwireless.sslcommerzlibrary.model.initializer;

public class SSLCommerzInitialization {

    private final String storeId;
    private final String storePassword;
    private final double amount;
    private final String transactionId;

    public SSLCommerzInitialization(String storeId, String storePassword, double amount,
                                    String currency, String transactionId, String productCategory,
                                    String sdkType) {
        this.storeId = storeId;
        this.storePassword = storePassword;
        this.amount = amount;
        this.transactionId = transactionId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStorePassword() {
        return storePassword;
    }

    public double getAmount() {
        return amount;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
