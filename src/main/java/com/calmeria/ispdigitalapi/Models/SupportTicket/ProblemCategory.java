package com.calmeria.ispdigitalapi.Models.SupportTicket;

public class ProblemCategory
{
    private String Id;

    private String Name;

    public String getId()
    {
        return Id;
    }

    /**
     * The name, as a list of categories shows it.
     */
    @Override
    public String toString()
    {
        return Name;
    }
}
