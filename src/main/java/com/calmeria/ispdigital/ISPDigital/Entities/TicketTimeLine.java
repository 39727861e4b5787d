/*
 * Serializable support-ticket summary holding the ticket number, problem name, date and priority
 * texts, status, and the ticket's conversation messages. Every field is set once at construction
 * and only read afterwards.
 */
package com.calmeria.ispdigital.ISPDigital.Entities;

import com.calmeria.ispdigitalapi.Models.SupportTicket.TicketConversation;
import com.calmeria.ispdigitalapi.Models.SupportTicket.TicketStatusEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketTimeLine implements Serializable {

    private final int ticketNumber;
    private final String problemName;
    private final String date;
    private final String priority;
    private final TicketStatusEnum status;
    private final List<TicketConversation> conversation;

    public TicketTimeLine(int ticketNumber, String problemName, String date, String priority, TicketStatusEnum status, List<TicketConversation> conversation) {
        this.ticketNumber = ticketNumber;
        this.problemName = problemName;
        this.date = date;
        this.priority = priority;
        this.status = status;
        // A null conversation becomes an empty list, so getConversation never returns null and
        // callers can loop over it without a check. A non-null list is kept by reference, so later
        // changes to it show through.
        this.conversation = conversation != null ? conversation : new ArrayList<>();
    }

    public int getTicketNumber() {
        return ticketNumber;
    }

    public String getProblemName() {
        return problemName;
    }

    public String getDate() {
        return date;
    }

    public String getPriority() {
        return priority;
    }

    public TicketStatusEnum getStatus() {
        return status;
    }

    public List<TicketConversation> getConversation() {
        return conversation;
    }
}
