/*
 * Describes one support ticket, its conversation list included, with most values kept as Strings.
 * Only getters expose the ticket data, while a success flag and a message can also be set on the
 * ticket. getClientTicketStatus turns the numeric TicketStatus text into a display string through
 * TicketStatusEnum.
 */
package com.calmeria.ispdigitalapi.Models.SupportTicket;

import java.util.List;

public class ClientTicket
{

    /**
     * getSolvedBy returns this same array, so changes a caller makes to its elements also show in
     * this ticket.
     */
    private String SolvedBy[];

    private String WorkflowStatus;

    private String ClientCode;

    private String Priority;

    private String UserName;

    /**
     * getTicketConversations returns this list itself. Nothing in this class assigns it, so it
     * stays null unless it is set from outside.
     */
    private List<TicketConversation> TicketConversations;

    private String SolvedTime;

    private String RejectedDate;

    private String ProblemCategoryId;

    private String CreatedBy;

    private String ComplainDate;

    private String CustomerHeaderId;

    private String CustomerName;

    private String RemarksOrComment;

    private String MobileNumber;

    private String TicketStatus;

    private String TicketNumber;

    private String LastUpdatedDateByClient;

    private String ComplainNumber;

    private String Zone;

    private String Problem;

    private String SolvedDate;

    /**
     * This field and NetworkMessage are the only ones with setters, and this flag starts as false.
     */
    private boolean isCallSuccessful;

    private String NetworkMessage;

    public String getPriority() {
        return Priority;
    }

    public String getRejectedDate() {
        return RejectedDate;
    }

    public List<TicketConversation> getTicketConversations() {
        return TicketConversations;
    }

    public boolean isCallSuccessful() {
        return isCallSuccessful;
    }

    public void setCallSuccessful(boolean callSuccessful) {
        isCallSuccessful = callSuccessful;
    }

    public String getNetworkMessage() {
        return NetworkMessage;
    }

    public void setNetworkMessage(String networkMessage) {
        NetworkMessage = networkMessage;
    }

    /**
     * Parses TicketStatus with Integer.valueOf, so a null or non-numeric value such as "" or
     * "Open" throws NumberFormatException before TicketStatusEnum is reached. For "2", fromInteger
     * receives 2, and stringValueFromEnum returns the text for that enum value.
     */
    public String getClientTicketStatus(){
        return TicketStatusEnum.stringValueFromEnum(
                TicketStatusEnum.fromInteger(Integer.valueOf(TicketStatus)));
    }

    public String getComplainDate() {
        return ComplainDate;
    }

    public String getUserName() {
        return UserName;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getZone() {
        return Zone;
    }

    public String getSolvedDate() {
        return SolvedDate;
    }

    public String getCustomerHeaderId() {
        return CustomerHeaderId;
    }

    public String getTicketStatus() {
        return TicketStatus;
    }

    public String getSolvedTime() {
        return SolvedTime;
    }

    public String getWorkflowStatus() {
        return WorkflowStatus;
    }

    public String getComplainNumber() {
        return ComplainNumber;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getProblemCategoryId() {
        return ProblemCategoryId;
    }

    public String[] getSolvedBy() {
        return SolvedBy;
    }

    public String getLastUpdatedDateByClient() {
        return LastUpdatedDateByClient;
    }

    public String getTicketNumber() {
        return TicketNumber;
    }

    public String getClientCode() {
        return ClientCode;
    }
    public String getRemarksOrComment() {
        return RemarksOrComment;
    }

    public String getProblem() {
        return Problem;
    }

    public String getCustomerName() {
        return CustomerName;
    }

}
