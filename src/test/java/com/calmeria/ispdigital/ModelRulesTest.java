/*
 * Plain JUnit checks, without Robolectric, of how the model enums turn server codes into values.
 * Unknown ticket codes fall back to UNKNOWN, unknown gateway types give null while bKash types
 * give NoBkashTypeFound, and mode text parses exactly.
 */
package com.calmeria.ispdigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calmeria.ispdigitalapi.Models.PaymentGateway.Bkash.BKashGatewayTypeConfig;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentGatewayTypeConfig;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentMethodMode;
import com.calmeria.ispdigitalapi.Models.SupportTicket.ClientTicket;
import com.calmeria.ispdigitalapi.Models.SupportTicket.TicketStatusEnum;
import com.google.gson.Gson;

import org.junit.Test;

public class ModelRulesTest {

    @Test
    public void ticketStatusCodesAndTexts() {
        assertEquals(TicketStatusEnum.PENDING, TicketStatusEnum.fromInteger(2));
        assertEquals(TicketStatusEnum.PROCESSING, TicketStatusEnum.fromInteger(3));
        assertEquals(TicketStatusEnum.UNKNOWN, TicketStatusEnum.fromInteger(42));
        assertEquals("Rejected", TicketStatusEnum.stringValueFromEnum(TicketStatusEnum.fromInteger(5)));
        assertEquals("Unknown", TicketStatusEnum.stringValueFromEnum(TicketStatusEnum.UNKNOWN));
        // Gson fills TicketStatus from the string "3", and the getter turns it into the text
        // Processing.
        assertEquals("Processing", new Gson().fromJson("{\"TicketStatus\":\"3\"}", ClientTicket.class).getClientTicketStatus());
    }

    @Test
    public void paymentGatewayCodes() {
        assertEquals(PaymentGatewayTypeConfig.FosterPayment, PaymentGatewayTypeConfig.enumValueFromInteger(5));
        assertEquals(3, PaymentGatewayTypeConfig.SSLCommerz.getValue());
        // Unlike ticket status, an unknown gateway code gives null, so callers must check before
        // using it.
        assertNull(PaymentGatewayTypeConfig.enumValueFromInteger(8));
        assertEquals(BKashGatewayTypeConfig.RealTime, BKashGatewayTypeConfig.enumValueFromInteger(2));
        // bKash types never give null; code 9 falls to NoBkashTypeFound.
        assertEquals(BKashGatewayTypeConfig.NoBkashTypeFound, BKashGatewayTypeConfig.enumValueFromInteger(9));
        assertEquals(PaymentMethodMode.LiveMode, PaymentMethodMode.enumValueFromString("LiveMode"));
        // Only the exact text "LiveMode" gives live; "TestMode" passes here through the same
        // fallback any other text takes.
        assertEquals(PaymentMethodMode.TestMode, PaymentMethodMode.enumValueFromString("TestMode"));
    }
}
