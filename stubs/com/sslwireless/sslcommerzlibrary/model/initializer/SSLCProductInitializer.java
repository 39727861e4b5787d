// Stand-in for the SSLCommerz SDK: the product details of a payment request. The stand-in takes
// no payment, so the details are accepted and ignored.
package com.sslwireless.sslcommerzlibrary.model.initializer;

public class SSLCProductInitializer {

    public SSLCProductInitializer(String productName, String productCategory,
                                  ProductProfile productProfile) {
    }

    public static class ProductProfile {

        public static class General extends ProductProfile {

            public General(String generalName, String productProfile) {
            }
        }
    }
}
