/*
 * Wraps the package endpoints in LiveData through CallLiveData, passing ISPDigitalInfo.API_KEY
 * first each time. The package list falls back to null, while cancel and change answers fall back
 * to an empty string. Every call starts a new request.
 */
package com.calmeria.ispdigital.ISPDigital.Repository;

import androidx.lifecycle.MutableLiveData;

import com.calmeria.ispdigitalapi.EndPoints.IPackageInfo;
import com.calmeria.ispdigitalapi.ISPDigitalAPI;
import com.calmeria.ispdigitalapi.Info.ISPDigitalInfo;
import com.calmeria.ispdigitalapi.Models.Package.ClientPackage;
import com.calmeria.ispdigitalapi.Models.Package.PackageChangeRequest;

import java.util.List;

import javax.inject.Inject;

public class PackageRepository
{
    private final IPackageInfo packageInfo;

    @Inject
    public PackageRepository(ISPDigitalAPI ispDigitalAPI)
    {
        packageInfo = ispDigitalAPI.GetRepositoryInstance().GetPackageInfo();
    }

    public MutableLiveData<List<ClientPackage>> GetClientPackagesLiveData()
    {
        return CallLiveData.enqueue(packageInfo.GetClientPackages(ISPDigitalInfo.API_KEY), null);
    }

    /**
     * A string answer falls back to "" rather than null, so observers can compare text without a
     * null check. An empty body and a failed request both arrive as "".
     */
    public MutableLiveData<String> GetCancelClientPackageRequestLiveData(int requestId)
    {
        return CallLiveData.enqueue(packageInfo.CancelClientPackageRequest(ISPDigitalInfo.API_KEY, requestId), "");
    }

    public MutableLiveData<String> GetClientPackageChangeRequestLiveData(PackageChangeRequest packageChangeRequest)
    {
        return CallLiveData.enqueue(packageInfo.ClientPackageChangeRequest(ISPDigitalInfo.API_KEY, packageChangeRequest), "");
    }
}
