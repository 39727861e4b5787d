package com.calmeria.ispdigitalapi.Models.SupportTicket;

import java.util.List;

/**
 * What the add-ticket sheet offers to choose from.
 */
public class SupportTicketFormData
{
    private List<ProblemCategory> ProblemCategories;

    public List<ProblemCategory> getProblemCategories()
    {
        return ProblemCategories;
    }
}
