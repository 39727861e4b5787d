/*
 * Gives the profile screens their access to ProfileRepository. The constructor fills the injected
 * field through the app's view model component. Both methods pass their call straight on to the
 * repository and return the LiveData it gives.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Profile;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.ISPDigital.Repository.ProfileRepository;
import com.calmeria.ispdigitalapi.Models.Profile.ClientProfileDetails;

import javax.inject.Inject;

public class ProfileViewModel extends AndroidViewModel {

    @Inject
    ProfileRepository profileRepository;

    public ProfileViewModel(@NonNull Application application) {
        super(application);

        // profileRepository stays null until this call fills it, and both methods below depend on
        // it.
        App.getViewModelComponent().inject(this);
    }

    public LiveData<ClientProfileDetails> GetClientProfileDetails() {
        return profileRepository.GetClientProfileDetailsLiveData();
    }

    public LiveData<String> ChangePassword(String oldPassword, String newPassword) {
        return profileRepository.ChangePasswordLiveData(oldPassword, newPassword);
    }
}
