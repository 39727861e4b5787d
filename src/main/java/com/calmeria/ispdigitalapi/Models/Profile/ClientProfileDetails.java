/*
 * Read-only profile of one client as the server answers it: contact, location and identity fields,
 * all kept as strings. No parsing or checking happens here. It does not implement Serializable, so
 * it cannot go into a Bundle through putSerializable as it stands.
 */
package com.calmeria.ispdigitalapi.Models.Profile;

public class ClientProfileDetails
{
    /**
     * One string holds either a user name or an IP address; nothing here tells which.
     */
    private String UserNameOrIp;

    private String Email;

    private String Address;

    private String Thana;

    private String ClientMobileNumber;

    private String Gender;

    private String District;

    private String LoginIdOrClientCode;

    /**
     * Dates stay as the server's text; parse them before comparing or sorting.
     */
    private String JoiningDate;

    private String DateOfBirth;

    private String FacebookId;

    private String NationalId;

    private String Occupation;

    /**
     * Zone and SubZone, like District and Thana, are names as sent, not ids.
     */
    private String Zone;

    private String SubZone;

    public String getUserNameOrIp()
    {
        return UserNameOrIp;
    }

    public String getEmail()
    {
        return Email;
    }

    public String getAddress()
    {
        return Address;
    }

    public String getThana()
    {
        return Thana;
    }

    public String getClientMobileNumber()
    {
        return ClientMobileNumber;
    }

    public String getGender()
    {
        return Gender;
    }

    public String getDistrict()
    {
        return District;
    }

    public String getLoginIdOrClientCode()
    {
        return LoginIdOrClientCode;
    }

    public String getJoiningDate()
    {
        return JoiningDate;
    }

    public String getDateOfBirth()
    {
        return DateOfBirth;
    }

    public String getFacebookId()
    {
        return FacebookId;
    }

    public String getNationalId()
    {
        return NationalId;
    }

    public String getOccupation()
    {
        return Occupation;
    }

    public String getZone()
    {
        return Zone;
    }

    public String getSubZone()
    {
        return SubZone;
    }
}
