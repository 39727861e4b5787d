/*
 * Holds payment gateway settings in two independent forms: three String codes and three enums. The
 * constructor fills only the enums, and the String getters return whatever the String fields hold.
 * Only the gateway type enum has a getter.
 */
package com.calmeria.ispdigitalapi.Models.PaymentGateway;

import com.calmeria.ispdigitalapi.Models.PaymentGateway.Bkash.BKashGatewayTypeConfig;

import java.io.Serializable;

/**
 * A gateway as the server lists it (codes as Strings), or as the app maps it into enums.
 */
public class PGatewaySettings implements Serializable
{
    private String GatewayProvider;

    private String PaymentGatewayType;

    private String PaymentMode;

    private PaymentGatewayTypeConfig paymentGatewayTypeConfig;

    private BKashGatewayTypeConfig bKashGatewayTypeConfig;

    private PaymentMethodMode paymentMethodMode;

    /**
     * A numeric code can be mapped with the enums' enumValueFromInteger methods.
     * PaymentGatewayTypeConfig gives null for a code with no provider, such as 0.
     * BKashGatewayTypeConfig gives NoBkashTypeFound for an unknown code, such as 9.
     */
    public PGatewaySettings(PaymentGatewayTypeConfig paymentGatewayTypeConfig, BKashGatewayTypeConfig bKashGatewayTypeConfig, PaymentMethodMode paymentMethodMode)
    {
        this.paymentGatewayTypeConfig = paymentGatewayTypeConfig;
        this.bKashGatewayTypeConfig = bKashGatewayTypeConfig;
        this.paymentMethodMode = paymentMethodMode;
    }

    public String getGatewayProvider()
    {
        return GatewayProvider;
    }

    public String getPaymentGatewayType()
    {
        return PaymentGatewayType;
    }

    public String getPaymentMode()
    {
        return PaymentMode;
    }

    public PaymentGatewayTypeConfig getPaymentGatewayTypeConfig()
    {
        return paymentGatewayTypeConfig;
    }
}
