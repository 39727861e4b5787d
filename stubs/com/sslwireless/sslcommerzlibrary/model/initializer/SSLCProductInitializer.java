// Stand-in for the SSLCommerz SDK's product details of a payment request; accepted and ignored.
package com.sslwireless.sslcommerzlibrary.model.initializer;

public class SSLCProductInitializer {

    public SSLCProductInitializer(String productName, String productCategory, ProductProfile productProfile) {
    }

    public static class ProductProfile {

        public static class General extends ProductProfile {

            public General(String generalName, String productProfile) {
            }
        }
    }
}
