/*
 * Serves package data to the packages screen as LiveData by passing each request to a
 * PackageRepository. The repository is injected from App's view model component inside the
 * constructor, so it is set before any getter can run.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Package;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.ISPDigital.Repository.PackageRepository;
import com.calmeria.ispdigitalapi.Models.Package.ClientPackage;
import com.calmeria.ispdigitalapi.Models.Package.PackageChangeRequest;

import java.util.List;

import javax.inject.Inject;

public class PackagesViewModel extends AndroidViewModel {

    @Inject PackageRepository packageRepository;

    /**
     * Hold the latest LiveData handed out; each matching getter call replaces them.
     */
    private MutableLiveData<List<ClientPackage>> clientPackageLiveData;
    private MutableLiveData<String> clientPackageRequestCancelLiveData;

    public PackagesViewModel(Application application)
    {
        super(application);

        App.getViewModelComponent().inject(this);
    }

    public LiveData<List<ClientPackage>> GetClientPackagesData()
    {
        // Asks the repository again on every call rather than reusing the stored instance.
        clientPackageLiveData = packageRepository.GetClientPackagesLiveData();
        return clientPackageLiveData;
    }

    public LiveData<String> GetClientPackageRequestCancelData(int requestId){
        clientPackageRequestCancelLiveData = packageRepository.GetCancelClientPackageRequestLiveData(requestId);
        return clientPackageRequestCancelLiveData;
    }

    public LiveData<String> GetClientPackageRequestChangeData(PackageChangeRequest packageChangeRequest){
        // Unlike the other two getters, this result is returned without being kept in a field.
        return packageRepository.GetClientPackageChangeRequestLiveData(packageChangeRequest);
    }
}
