/*
 * Wraps the profile endpoints in LiveData through CallLiveData with ISPDigitalInfo.API_KEY. The
 * profile details fall back to null, and the password change falls back to an empty string.
 */
package com.calmeria.ispdigital.ISPDigital.Repository;

import androidx.lifecycle.MutableLiveData;

import com.calmeria.ispdigitalapi.EndPoints.IProfileInfo;
import com.calmeria.ispdigitalapi.ISPDigitalAPI;
import com.calmeria.ispdigitalapi.Info.ISPDigitalInfo;
import com.calmeria.ispdigitalapi.Models.Profile.ClientProfileDetails;

import javax.inject.Inject;

public class ProfileRepository
{
    private final IProfileInfo profileInfo;

    @Inject
    public ProfileRepository(ISPDigitalAPI ispDigitalAPI)
    {
        profileInfo = ispDigitalAPI.GetRepositoryInstance().GetProfileInfo();
    }

    public MutableLiveData<ClientProfileDetails> GetClientProfileDetailsLiveData()
    {
        return CallLiveData.enqueue(profileInfo.GetClientProfileDetails(ISPDigitalInfo.API_KEY), null);
    }

    public MutableLiveData<String> ChangePasswordLiveData(String oldPassword, String newPassword)
    {
        // Both passwords go to the endpoint as given, after the key. A failed call and an empty
        // body both reach observers as "".
        return CallLiveData.enqueue(profileInfo.ChangePassword(ISPDigitalInfo.API_KEY, oldPassword, newPassword), "");
    }
}
