/*
 * One dashboard notice with a title, details and a date, all held as Strings. It is Serializable,
 * like the dashboard that lists it.
 */
package com.calmeria.ispdigitalapi.Models.Dashboard;

import java.io.Serializable;

public class Notice implements Serializable
{
    private String Title;

    private String Details;

    private String Date;

    public String getTitle()
    {
        return Title;
    }

    public String getDetails()
    {
        return Details;
    }

    public String getDate()
    {
        return Date;
    }
}
