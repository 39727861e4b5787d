/*
 * Lets whoever opened the ticket sheet receive the SupportTicketCreate the client submitted.
 */
package com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket;

import com.calmeria.ispdigitalapi.Models.SupportTicket.SupportTicketCreate;

public interface ITicketCreateCallback {
    void CreateTicket(SupportTicketCreate ticketCreate);
}
