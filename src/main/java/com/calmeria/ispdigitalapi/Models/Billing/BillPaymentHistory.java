/*
 * Holds one bill payment record of the kind the bill payment history endpoint returns in a list,
 * with every value, amounts and dates included, kept as a String. The getters and setters read and
 * write the fields directly, toString prints them all, and the five-argument constructor fills
 * only part of a record.
 */
package com.calmeria.ispdigitalapi.Models.Billing;

/**
 * Because the five-argument constructor is declared, this class has no no-argument constructor.
 */
public class BillPaymentHistory
{
    private String BillType;

    /**
     * Amounts such as BillAmount, TotalDue, Discount, PaidAmount and TotalPaid are Strings, so
     * arithmetic on them needs parsing first. Sorting them as text also puts "900" after "1000".
     */
    private String BillAmount;

    private String Status;

    private String TotalDue;

    private String Discount;

    /**
     * PaymentDate is plain text too, so its format and ordering are whatever the supplier of the
     * value used.
     */
    private String PaymentDate;

    private String PaidBy;

    private String RemarksOrNote;

    private String PaidAmount;

    private String PaymentMethodName;

    private String ReceivedBy;

    private String TotalPaid;

    private String PaymentType;

    private String BillHeaderId;

    private String InvoiceNumber;

    private String PaymentMethodShortName;

    private String $id;

    public String getBillType ()
    {
        return BillType;
    }

    /**
     * Like every setter here, stores the argument exactly as given, with no check, so null or
     * empty text is kept.
     */
    public void setBillType (String BillType)
    {
        this.BillType = BillType;
    }

    public String getBillAmount ()
    {
        return BillAmount;
    }

    public void setBillAmount (String BillAmount)
    {
        this.BillAmount = BillAmount;
    }

    public String getStatus ()
    {
        return Status;
    }

    public void setStatus (String Status)
    {
        this.Status = Status;
    }

    public String getTotalDue ()
    {
        return TotalDue;
    }

    public void setTotalDue (String TotalDue)
    {
        this.TotalDue = TotalDue;
    }

    public String getDiscount ()
    {
        return Discount;
    }

    public void setDiscount (String Discount)
    {
        this.Discount = Discount;
    }

    public String getPaymentDate ()
    {
        return PaymentDate;
    }

    public void setPaymentDate (String PaymentDate)
    {
        this.PaymentDate = PaymentDate;
    }

    public String getPaidBy ()
    {
        return PaidBy;
    }

    public void setPaidBy (String PaidBy)
    {
        this.PaidBy = PaidBy;
    }

    public String getRemarksOrNote ()
    {
        return RemarksOrNote;
    }

    public void setRemarksOrNote (String RemarksOrNote)
    {
        this.RemarksOrNote = RemarksOrNote;
    }

    public String getPaidAmount ()
    {
        return PaidAmount;
    }

    public void setPaidAmount (String PaidAmount)
    {
        this.PaidAmount = PaidAmount;
    }

    public String getPaymentMethodName ()
    {
        return PaymentMethodName;
    }

    public void setPaymentMethodName (String PaymentMethodName)
    {
        this.PaymentMethodName = PaymentMethodName;
    }

    public String getReceivedBy() {
        return ReceivedBy;
    }

    public void setReceivedBy(String ReceivedBy) {
        this.ReceivedBy = ReceivedBy;
    }

    public String getTotalPaid ()
    {
        return TotalPaid;
    }

    public void setTotalPaid (String TotalPaid)
    {
        this.TotalPaid = TotalPaid;
    }

    public String getPaymentType ()
    {
        return PaymentType;
    }

    public void setPaymentType (String PaymentType)
    {
        this.PaymentType = PaymentType;
    }

    public String getBillHeaderId ()
    {
        return BillHeaderId;
    }

    public void setBillHeaderId (String BillHeaderId)
    {
        this.BillHeaderId = BillHeaderId;
    }

    public String getInvoiceNumber ()
    {
        return InvoiceNumber;
    }

    public void setInvoiceNumber (String InvoiceNumber)
    {
        this.InvoiceNumber = InvoiceNumber;
    }

    public String getPaymentMethodShortName ()
    {
        return PaymentMethodShortName;
    }

    public void setPaymentMethodShortName (String PaymentMethodShortName)
    {
        this.PaymentMethodShortName = PaymentMethodShortName;
    }

    public String get$id ()
    {
        return $id;
    }

    public void set$id (String $id)
    {
        this.$id = $id;
    }

    @Override
    public String toString()
    {
        // Prints every field, null ones as "null", under the label "ClassPojo" rather than the
        // class name.
        return "ClassPojo [BillType = "+BillType+", BillAmount = "+BillAmount+", Status = "+Status+", TotalDue = "+TotalDue+", Discount = "+Discount+", PaymentDate = "+PaymentDate+", PaidBy = "+PaidBy+", RemarksOrNote = "+RemarksOrNote+", PaidAmount = "+PaidAmount+", PaymentMethodName = "+PaymentMethodName+", ReceivedBy = "+ReceivedBy +", TotalPaid = "+TotalPaid+", PaymentType = "+PaymentType+", BillHeaderId = "+BillHeaderId+", InvoiceNumber = "+InvoiceNumber+", PaymentMethodShortName = "+PaymentMethodShortName+", $id = "+$id+"]";
    }

    /**
     * Fills only PaymentType, PaymentDate, InvoiceNumber, PaidAmount and PaymentMethodShortName,
     * and the other twelve fields stay null until their setters are called. All five parameters
     * are Strings, so passing them in the wrong order still compiles and silently stores values in
     * the wrong fields.
     */
    public BillPaymentHistory(String paymentType, String paymentDate, String invoiceNumber, String paidAmount, String paymentMethodShortName) {
        PaymentType = paymentType;
        PaymentDate = paymentDate;
        InvoiceNumber = invoiceNumber;
        PaidAmount = paidAmount;
        PaymentMethodShortName = paymentMethodShortName;
    }
}
