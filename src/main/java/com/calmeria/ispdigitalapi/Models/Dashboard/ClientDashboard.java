/*
 * Dashboard answer for a client: whether the request was authenticated, a message, the client
 * info, the current package and a list of notices. It is Serializable so that it can travel in a
 * navigation Bundle, where NotificationsArgs reads it back.
 */
package com.calmeria.ispdigitalapi.Models.Dashboard;

import java.io.Serializable;
import java.util.List;

public class ClientDashboard implements Serializable
{
    private boolean IsAuthenticated;

    private String Message;

    private ClientInfo ClientInfo;

    private CurrentPackage CurrentPackage;

    private List<Notice> LastTenNotices;

    public boolean isAuthenticated()
    {
        return IsAuthenticated;
    }

    public String getMessage()
    {
        return Message;
    }

    public ClientInfo getClientInfo()
    {
        return ClientInfo;
    }

    public CurrentPackage getCurrentPackage()
    {
        return CurrentPackage;
    }

    public List<Notice> getLastTenNotices()
    {
        return LastTenNotices;
    }
}
