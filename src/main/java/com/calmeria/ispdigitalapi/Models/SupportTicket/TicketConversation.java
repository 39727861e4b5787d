/*
 * One message of a ticket's thread: author name, HTML comment body and attachment references. It
 * is serializable, so a thread can travel in a Bundle or an Intent.
 */
package com.calmeria.ispdigitalapi.Models.SupportTicket;

import java.io.Serializable;
import java.util.List;

public class TicketConversation implements Serializable
{
    /**
     * HTML text.
     */
    private String Comment;

    private String Name;

    /**
     * Each element carries only its Guid here.
     */
    private List<TicketConversationAttachment> Attachments;

    public String getComment()
    {
        return Comment;
    }

    public String getName()
    {
        return Name;
    }

    public List<TicketConversationAttachment> getAttachments()
    {
        return Attachments;
    }
}
