/*
 * Builds one Retrofit instance over an OkHttp client whose interceptor checks connectivity before
 * every request, then makes endpoint proxies from it on demand. Each getter calls retrofit.create,
 * which returns a new proxy each time, so a caller may keep one. ISPDigitalAPI must hold an app
 * context and a connection listener by the first request, because the interceptor reads both then,
 * not at construction.
 */
package com.calmeria.ispdigitalapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calmeria.ispdigitalapi.EndPoints.IBillingInfo;
import com.calmeria.ispdigitalapi.EndPoints.IDashboardInfo;
import com.calmeria.ispdigitalapi.EndPoints.IPackageInfo;
import com.calmeria.ispdigitalapi.EndPoints.IProfileInfo;
import com.calmeria.ispdigitalapi.EndPoints.ISupportTicketInfo;
import com.calmeria.ispdigitalapi.EndPoints.ITokenInfo;
import com.calmeria.ispdigitalapi.Info.ISPDigitalInfo;

import java.io.IOException;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the endpoints on ISPDigitalInfo.BASE_URL as it is when constructed.
 */
public class Repository
{
    private final Retrofit retrofit;

    public Repository()
    {
        // Without a connection the listener is told and the call fails at once.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // Looked up per request, so a network lost after this Repository was built is still
            // noticed.
            ConnectivityManager manager = (ConnectivityManager) ISPDigitalAPI.GetAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            // A null active network means no connection at all; isConnected false covers one still
            // connecting or dropping.
            if (network == null || !network.isConnected())
            {
                ISPDigitalAPI.getInternetConnectionListener().onInternetUnavailable();
                // An IOException from an interceptor reaches Retrofit as a call failure (onFailure
                // for enqueued calls), never as an HTTP response.
                throw new IOException("No internet connection");
            }
            return chain.proceed(chain.request());
        }).build();

        // Retrofit rejects a base URL whose path lacks a trailing slash, hence the added "/"; Gson
        // maps JSON keys straight onto the models' capitalized field names.
        retrofit = new Retrofit.Builder()
                .baseUrl(ISPDigitalInfo.BASE_URL + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public IBillingInfo GetBillingInfo()
    {
        return retrofit.create(IBillingInfo.class);
    }

    public IPackageInfo GetPackageInfo()
    {
        return retrofit.create(IPackageInfo.class);
    }

    public IProfileInfo GetProfileInfo()
    {
        return retrofit.create(IProfileInfo.class);
    }

    public IDashboardInfo GetDashboardInfo()
    {
        return retrofit.create(IDashboardInfo.class);
    }

    public ISupportTicketInfo GetSupportTicketInfo()
    {
        return retrofit.create(ISupportTicketInfo.class);
    }

    public ITokenInfo GetTokenInfo()
    {
        return retrofit.create(ITokenInfo.class);
    }
}
