/*
 * Gives the home screen the client dashboard from an injected DashboardRepository.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.ISPDigital.Repository.DashboardRepository;
import com.calmeria.ispdigitalapi.Models.Dashboard.ClientDashboard;

import javax.inject.Inject;

public class HomeViewModel extends AndroidViewModel {

    @Inject
    DashboardRepository dashboardRepository;

    public HomeViewModel(@NonNull Application application) {
        super(application);

        // Fills dashboardRepository through the app's component. Without this, GetDashboardData
        // would reach a null field.
        App.getViewModelComponent().inject(this);
    }

    /**
     * Returns whatever LiveData the repository hands back for this call.
     */
    public LiveData<ClientDashboard> GetDashboardData() {
        return dashboardRepository.GetClientDashboardLiveData();
    }
}
