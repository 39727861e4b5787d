/*
 * Retrofit endpoint that fetches the client's dashboard, passing the API key as the "apikey" query
 * parameter.
 */
package com.calmeria.ispdigitalapi.EndPoints;

import com.calmeria.ispdigitalapi.Models.Dashboard.ClientDashboard;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IDashboardInfo
{
    @GET("api/dashboard")
    Call<ClientDashboard> GetClientDashboard(@Query("apikey") String apikey);
}
