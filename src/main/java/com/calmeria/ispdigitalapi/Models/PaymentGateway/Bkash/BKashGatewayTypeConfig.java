package com.calmeria.ispdigitalapi.Models.PaymentGateway.Bkash;

/**
 * How a bKash gateway takes payments, by the server's PaymentGatewayType code.
 */
public enum BKashGatewayTypeConfig
{
    NoBkashTypeFound(0), Checkout(1), RealTime(2);

    private final int value;

    BKashGatewayTypeConfig(int value)
    {
        this.value = value;
    }

    public static BKashGatewayTypeConfig enumValueFromInteger(int value)
    {
        for (BKashGatewayTypeConfig config : values())
        {
            if (config.value == value) return config;
        }
        return NoBkashTypeFound;
    }
}
