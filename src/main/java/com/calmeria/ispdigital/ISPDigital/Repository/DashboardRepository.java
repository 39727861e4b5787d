/*
 * Wraps the client dashboard endpoint in LiveData. Each call starts a new request with
 * ISPDigitalInfo.API_KEY through CallLiveData, and observers get the ClientDashboard body, or null
 * when the body is empty or the request fails.
 */
package com.calmeria.ispdigital.ISPDigital.Repository;

import androidx.lifecycle.MutableLiveData;

import com.calmeria.ispdigitalapi.EndPoints.IDashboardInfo;
import com.calmeria.ispdigitalapi.ISPDigitalAPI;
import com.calmeria.ispdigitalapi.Info.ISPDigitalInfo;
import com.calmeria.ispdigitalapi.Models.Dashboard.ClientDashboard;

import javax.inject.Inject;

public class DashboardRepository
{
    private final IDashboardInfo dashboardInfo;

    @Inject
    public DashboardRepository(ISPDigitalAPI ispDigitalAPI)
    {
        dashboardInfo = ispDigitalAPI.GetRepositoryInstance().GetDashboardInfo();
    }

    public MutableLiveData<ClientDashboard> GetClientDashboardLiveData()
    {
        return CallLiveData.enqueue(dashboardInfo.GetClientDashboard(ISPDigitalInfo.API_KEY), null);
    }
}
