// Stand-in for the SSLCommerz SDK's customer details of a payment request; accepted and ignored.
package com.sslwireless.sslcommerzlibrary.model.initializer;

public class SSLCCustomerInfoInitializer {

    public SSLCCustomerInfoInitializer(String name, String email, String address1, String city,
                                       String postcode, String country, String phone) {
    }
}
