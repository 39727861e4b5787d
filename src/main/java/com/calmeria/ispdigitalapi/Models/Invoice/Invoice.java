package com.calmeria.ispdigitalapi.Models.Invoice;

/**
 * Answer of GetInvoiceDetails; the app reads nothing from it.
 */
public class Invoice
{
}
