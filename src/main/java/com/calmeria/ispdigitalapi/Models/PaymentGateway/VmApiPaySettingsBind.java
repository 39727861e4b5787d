/*
 * Serializable answer pairing the gateway settings on offer with the client's total due, which is
 * kept as text.
 */
package com.calmeria.ispdigitalapi.Models.PaymentGateway;

import java.io.Serializable;

public class VmApiPaySettingsBind implements Serializable
{
    private PGatewaySettings[] PGatewaySettings;

    private String TotalDue;

    public PGatewaySettings[] getPGatewaySettings()
    {
        return PGatewaySettings;
    }

    public String getTotalDue()
    {
        return TotalDue;
    }
}
