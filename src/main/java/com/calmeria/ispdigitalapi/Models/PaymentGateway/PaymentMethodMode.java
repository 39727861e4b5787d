/*
 * The two run modes of a payment gateway; parsing is case-sensitive, so "livemode" or null gives
 * TestMode.
 */
package com.calmeria.ispdigitalapi.Models.PaymentGateway;

public enum PaymentMethodMode
{
    LiveMode, TestMode;

    /**
     * Anything but "LiveMode" is TestMode.
     */
    public static PaymentMethodMode enumValueFromString(String mode)
    {
        return "LiveMode".equals(mode) ? LiveMode : TestMode;
    }
}
