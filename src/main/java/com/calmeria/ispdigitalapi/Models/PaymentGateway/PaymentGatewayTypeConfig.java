package com.calmeria.ispdigitalapi.Models.PaymentGateway;

/**
 * Gateway providers by the code the server gives them.
 */
public enum PaymentGatewayTypeConfig
{
    bKash(1), Rocket(2), SSLCommerz(3), Nagad(4), FosterPayment(5), SureCash(6), WalletMix(7);

    private final int value;

    PaymentGatewayTypeConfig(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Null for a code no provider has.
     */
    public static PaymentGatewayTypeConfig enumValueFromInteger(int value)
    {
        for (PaymentGatewayTypeConfig config : values())
        {
            if (config.value == value) return config;
        }
        return null;
    }
}
