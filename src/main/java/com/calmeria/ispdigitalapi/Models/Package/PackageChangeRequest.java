/*
 * Immutable body of a package change request. It holds the client code, the current and requested
 * package ids, and the branch id.
 */
package com.calmeria.ispdigitalapi.Models.Package;

/**
 * What a client sends to ask for another package.
 */
public class PackageChangeRequest
{
    private final String ClientCode;

    private final int CurrentPackageId;

    private final int RequestedPackageId;

    private final int BranchId;

    /**
     * All four values are fixed here, and the object cannot be changed afterwards.
     */
    public PackageChangeRequest(String clientCode, int currentPackageId, int requestedPackageId, int branchId)
    {
        ClientCode = clientCode;
        CurrentPackageId = currentPackageId;
        RequestedPackageId = requestedPackageId;
        BranchId = branchId;
    }
}
