/*
 * One entry in the client's package list: $id, FlexValueId, name, rate, status, speed and remarks,
 * all Strings. Unlike the dashboard models it does not implement Serializable, so it cannot be put
 * into a Bundle with putSerializable.
 */
package com.calmeria.ispdigitalapi.Models.Package;

public class ClientPackage
{
    private String $id;

    private String FlexValueId;

    private String Name;

    private String Rate;

    private String Status;

    private String Speed;

    private String Remarks;

    public String get$id()
    {
        return $id;
    }

    public String getFlexValueId()
    {
        return FlexValueId;
    }

    public String getName()
    {
        return Name;
    }

    public String getRate()
    {
        return Rate;
    }

    public String getStatus()
    {
        return Status;
    }

    public String getSpeed()
    {
        return Speed;
    }

    public String getRemarks()
    {
        return Remarks;
    }
}
