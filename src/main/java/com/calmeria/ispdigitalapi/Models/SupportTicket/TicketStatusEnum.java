package com.calmeria.ispdigitalapi.Models.SupportTicket;

/**
 * Ticket states by the server's TicketStatus code. PENDING (2) and PROCESSING (3) are the ones a
 * client may still drop.
 */
public enum TicketStatusEnum
{
    UNKNOWN(0), COMPLETED(1), PENDING(2), PROCESSING(3), CANCELLED(4), REJECTED(5);

    private final int value;

    TicketStatusEnum(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Any code outside the known ones is UNKNOWN, never null.
     */
    public static TicketStatusEnum fromInteger(int value)
    {
        for (TicketStatusEnum status : values())
        {
            if (status.value == value) return status;
        }
        return UNKNOWN;
    }

    public static String stringValueFromEnum(TicketStatusEnum status)
    {
        switch (status)
        {
            case COMPLETED: return "Completed";
            case PENDING: return "Pending";
            case PROCESSING: return "Processing";
            case CANCELLED: return "Cancelled";
            case REJECTED: return "Rejected";
            default: return "Unknown";
        }
    }
}
