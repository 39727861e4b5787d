package com.calmeria.ispdigitalapi.Models.Token;

/**
 * The token endpoint's answer: access_token and BranchId on success, error_description on refusal.
 */
public class Token
{
    private String access_token;

    private int BranchId;

    private String error_description;

    public Token(String access_token, int branchId)
    {
        this.access_token = access_token;
        BranchId = branchId;
    }

    public String getAccess_token()
    {
        return access_token;
    }

    public int getBranchId()
    {
        return BranchId;
    }

    public String getError_description()
    {
        return error_description;
    }
}
