// Stand-in for the SSLCommerz SDK's answer to a successful payment.
package com.sslwireless.sslcommerzlibrary.model.response;

public class SSLCTransactionInfoModel {

    private final String apiConnect;
    private final String status;

    public SSLCTransactionInfoModel(String apiConnect, String status) {
        this.apiConnect = apiConnect;
        this.status = status;
    }

    public String getAPIConnect() {
        return apiConnect;
    }

    public String getStatus() {
        return status;
    }
}
