package com.calmeria.ispdigitalapi.Service;

/**
 * Told by the repository's HTTP client when a request finds no connection.
 */
public interface InternetConnectionListener
{
    void onInternetUnavailable();
}
