package com.calmeria.ispdigitalapi.Models.PaymentGateway;

/**
 * ResponseType "1" means the server recorded what was asked.
 */
public class ResponseToPayment
{
    private String ResponseType;

    private String Message;

    public String getResponseType()
    {
        return ResponseType;
    }

    public String getMessage()
    {
        return Message;
    }
}
