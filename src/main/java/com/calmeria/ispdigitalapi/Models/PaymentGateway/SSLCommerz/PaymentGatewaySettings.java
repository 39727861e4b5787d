/*
 * Holds one gateway's merchant credential fields read-only. With no constructor or setters, values
 * arrive only through reflection-based deserialization such as Gson's, which matches JSON keys to
 * these capitalized field names.
 */
package com.calmeria.ispdigitalapi.Models.PaymentGateway.SSLCommerz;

/**
 * Merchant credentials of one gateway, as GetPaymentGatewaySettingsInfo answers them.
 */
public class PaymentGatewaySettings
{
    /**
     * A field missing from the JSON stays null, so each getter can return null and callers must
     * check before sending it on.
     */
    private String UserName;

    private String Password;

    private String CustomerOrClientCode;

    private String SecretkeyOrToken;

    private String AccessOrAppkey;

    private String Attribute3;

    private String Attribute4;

    public String getUserName()
    {
        return UserName;
    }

    public String getPassword()
    {
        return Password;
    }

    public String getCustomerOrClientCode()
    {
        return CustomerOrClientCode;
    }

    public String getSecretkeyOrToken()
    {
        return SecretkeyOrToken;
    }

    public String getAccessOrAppkey()
    {
        return AccessOrAppkey;
    }

    public String getAttribute3()
    {
        return Attribute3;
    }

    public String getAttribute4()
    {
        return Attribute4;
    }
}
