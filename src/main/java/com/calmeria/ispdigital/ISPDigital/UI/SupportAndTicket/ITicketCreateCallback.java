package com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket;

import com.calmeria.ispdigitalapi.Models.SupportTicket.SupportTicketCreate;

/**
 * Gets the ticket the add-ticket sheet made.
 */
public interface ITicketCreateCallback {
    void CreateTicket(SupportTicketCreate ticketCreate);
}
