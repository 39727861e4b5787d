// Stand-in for the FosterPayments SDK's payment request; keeps only what the stand-in reads back.
package com.fosterpayments.fosterpaymentslibrary.model.request;

import java.io.Serializable;

/**
 * Only access code, transaction number and amount are kept and readable here; every other setter
 * drops its value, unlike the SDK's model, which holds what it is given.
 */
public class FosterPaymentRequestModel implements Serializable {

    private String accessCode;
    private String txnNo;
    private String amount;

    public String getMcnt_AccessCode() { return accessCode; }
    public String getMcnt_TxnNo() { return txnNo; }
    public String getMcnt_Amount() { return amount; }

    public void setMcnt_SecretKey(String value) { }
    public void setMcnt_AccessCode(String value) { accessCode = value; }
    public void setMcnt_TxnNo(String value) { txnNo = value; }
    public void setMcnt_ShortName(String value) { }
    public void setMcnt_OrderNo(String value) { }
    public void setMcnt_ShopId(String value) { }
    public void setMcnt_Amount(String value) { amount = value; }
    public void setMcnt_Currency(String value) { }
    public void setCust_InvoiceTo(String value) { }
    public void setCust_CustomerServiceName(String value) { }
    public void setCust_CustomerName(String value) { }
    public void setCust_CustomerEmail(String value) { }
    public void setCust_CustomerAddress(String value) { }
    public void setCust_CustomerContact(String value) { }
    public void setCust_CustomerCity(String value) { }
    public void setCust_CustomerCountry(String value) { }
    public void setCust_ordertems(String value) { }
    public void setCust_Billingaddress(String value) { }
    public void setMerchentdomainname(String value) { }
    public void setMerchentip(String value) { }
    public void setSuccess_url(String value) { }
    public void setCancel_url(String value) { }
    public void setFail_url(String value) { }
    public void setCust_CustomerGenderOptional(String value) { }
    public void setCust_CustomerStateOptional(String value) { }
    public void setCust_CustomerPostcodeOptional(String value) { }
    public void setCust_ShippingAddressOptional(String value) { }
    public void setEmi_amout_per_monthOptional(String value) { }
    public void setEmi_durationOptional(String value) { }
    public void setGWOptional(String value) { }
    public void setCardTypeOptional(String value) { }
}
