/*
 * Retrofit endpoints for packages: list the client's packages, post a package change request as
 * the request body, and cancel a request by its id. Every call sends the API key as a query
 * parameter, and both posts return a String answer.
 */
package com.calmeria.ispdigitalapi.EndPoints;

import com.calmeria.ispdigitalapi.Models.Package.ClientPackage;
import com.calmeria.ispdigitalapi.Models.Package.PackageChangeRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IPackageInfo
{
    @GET("api/packages")
    Call<List<ClientPackage>> GetClientPackages(@Query("apikey") String apikey);

    @POST("api/packages/changeRequest")
    Call<String> ClientPackageChangeRequest(@Query("apikey") String apikey, @Body PackageChangeRequest packageChangeRequest);

    @POST("api/packages/cancelRequest")
    Call<String> CancelClientPackageRequest(@Query("apikey") String apikey, @Query("requestId") int requestId);
}
