// Stand-in for the SSLCommerz SDK: the answer to a payment. Only a test can make the stand-in
// produce one (see IntegrateSSLCommerz.setPaidForTest).
package com.sslwireless.sslcommerzlibrary.model.response;

public class SSLCTransactionInfoModel {

    private final String apiConnect;
    private final String status;
    private final String tranId;
    private final String amount;

    public SSLCTransactionInfoModel(String apiConnect, String status, String tranId,
                                    String amount) {
        this.apiConnect = apiConnect;
        this.status = status;
        this.tranId = tranId;
        this.amount = amount;
    }

    public String getAPIConnect() {
        return apiConnect;
    }

    public String getStatus() {
        return status;
    }

    public String getTranId() {
        return tranId;
    }

    public String getAmount() {
        return amount;
    }
}
