/*
 * Retrofit endpoints for the client's profile: fetch its details, and change the password.
 */
package com.calmeria.ispdigitalapi.EndPoints;

import com.calmeria.ispdigitalapi.Models.Profile.ClientProfileDetails;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IProfileInfo
{
    @GET("api/profile")
    Call<ClientProfileDetails> GetClientProfileDetails(@Query("apikey") String apikey);

    /**
     * FormUrlEncoded sends both passwords in the body as the form fields OldPassword and
     * NewPassword, while the API key stays in the query string.
     */
    @FormUrlEncoded
    @POST("api/profile/changePassword")
    Call<String> ChangePassword(@Query("apikey") String apikey,
                                @Field("OldPassword") String oldPassword,
                                @Field("NewPassword") String newPassword);
}
