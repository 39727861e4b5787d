/*
 * Immutable request body; with no getters, only a serializer that reads fields by reflection ever
 * uses it.
 */
package com.calmeria.ispdigitalapi.Models.SupportTicket;

/**
 * What the add-ticket sheet sends.
 */
public class SupportTicketCreate
{
    private final String ProblemCategoryId;

    private final String Comment;

    public SupportTicketCreate(String problemCategoryId, String comment)
    {
        ProblemCategoryId = problemCategoryId;
        Comment = comment;
    }
}
