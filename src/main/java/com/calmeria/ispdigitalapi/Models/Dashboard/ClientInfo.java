/*
 * The client's name, code and avatar as the dashboard gives them. It is Serializable so that
 * PackagesArgs can read it back from a Bundle.
 */
package com.calmeria.ispdigitalapi.Models.Dashboard;

import java.io.Serializable;

public class ClientInfo implements Serializable
{
    private String Name;

    private String ClientCode;

    private String Avatar;

    public String getName()
    {
        return Name;
    }

    public String getClientCode()
    {
        return ClientCode;
    }

    public String getAvatar()
    {
        return Avatar;
    }
}
