/*
 * Serializable, read-only holder for a payment attempt's response text, its transaction id and a
 * PGatewaySettings; with no setters, deserialization fills it.
 */
package com.calmeria.ispdigitalapi.Models.PaymentGateway;

import java.io.Serializable;

public class PaymentProcessInfo implements Serializable
{
    private String Response;

    private String TransactionId;

    private PGatewaySettings GatewayInfo;

    public String getResponse()
    {
        return Response;
    }

    public String getTransactionId()
    {
        return TransactionId;
    }

    public PGatewaySettings getGatewayInfo()
    {
        return GatewayInfo;
    }
}
