/*
 * The injected constructor copies the base URL, API key and version into ISPDigitalInfo's static
 * fields, derives the payment and token URLs from the base URL, keeps the context statically and
 * then creates the Repository. Code that reads those statics depends on this constructor having
 * run.
 */
package com.calmeria.ispdigitalapi;

import android.content.Context;
import android.content.res.Resources;

import com.calmeria.ispdigitalapi.Info.ISPDigitalInfo;
import com.calmeria.ispdigitalapi.Service.InternetConnectionListener;

import javax.inject.Inject;
import javax.inject.Named;

public class ISPDigitalAPI
{
    private final Repository repository;

    /**
     * Static, so one listener serves the whole process, and each SetInternetConnectionListener
     * call replaces the previous one.
     */
    private static InternetConnectionListener internetConnectionListener;

    private static Context context;

    public static void SetInternetConnectionListener(InternetConnectionListener listener)
    {
        internetConnectionListener = listener;
    }

    public Repository GetRepositoryInstance()
    {
        return repository;
    }

    public static InternetConnectionListener getInternetConnectionListener()
    {
        if (internetConnectionListener == null)
        {
            // Until a listener is set, callers get Resources.NotFoundException instead of null.
            throw new Resources.NotFoundException();
        }

        return internetConnectionListener;
    }
    public static Context GetAppContext()
    {
        return context;
    }
    @Inject
    public ISPDigitalAPI(@Named("ApplicationContext") Context context,
                         @Named("ApiBaseUrl") String baseUrl,
                         @Named("ApiKey") String apiKey,
                         @Named("ApiVersion") String apiVersion)
    {
        ISPDigitalInfo.BASE_URL = baseUrl;
        ISPDigitalInfo.API_KEY = apiKey;
        ISPDigitalInfo.API_VERSION = apiVersion;
        ISPDigitalInfo.PAYMENT_GATEWAY_URL = baseUrl;
        // With base URL B, TOKEN_URL becomes B followed by "/token". A base URL that ends in a
        // slash gives a double slash.
        ISPDigitalInfo.TOKEN_URL = baseUrl + "/token";

        repository = new Repository();

        ISPDigitalAPI.context = context;

    }
}
