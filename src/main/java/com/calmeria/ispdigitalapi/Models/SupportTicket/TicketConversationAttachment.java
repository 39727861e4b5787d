/*
 * Serves two directions: the constructor builds an outgoing file from its name, extension and
 * Base64 text, while received ones come from deserialization. isSuccessful is the only field that
 * can change after creation.
 */
package com.calmeria.ispdigitalapi.Models.SupportTicket;

import java.io.Serializable;

/**
 * In a conversation only the Guid is set; GetAttachment answers the file itself, Base64 encoded.
 */
public class TicketConversationAttachment implements Serializable
{
    private String Guid;

    private String FileName;

    private String Extension;

    private String EncodedString;

    /**
     * Starts false; only setSuccessful changes it.
     */
    private boolean isSuccessful;

    /**
     * Guid stays null on attachments built here, since only the server assigns it.
     */
    public TicketConversationAttachment(String fileName, String extension, String encodedString)
    {
        FileName = fileName;
        Extension = extension;
        EncodedString = encodedString;
    }

    public String getGuid()
    {
        return Guid;
    }

    public String getFileName()
    {
        return FileName;
    }

    public String getExtension()
    {
        return Extension;
    }

    public String getEncodedString()
    {
        return EncodedString;
    }

    public boolean isSuccessful()
    {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful)
    {
        isSuccessful = successful;
    }
}
