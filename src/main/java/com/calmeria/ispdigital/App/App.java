/*
 * On creation, App stores itself as the static instance, builds one ViewModelComponent from an
 * AppModule over this application, and registers itself with the API library as its connectivity
 * listener. A fragment calls setConnectivityListener to become the dialog's host, and each call
 * replaces the one before. When the library reports no internet, the dialog is posted to the main
 * thread.
 */
package com.calmeria.ispdigital.App;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.calmeria.ispdigital.BaseFragment;
import com.calmeria.ispdigital.ISPDigital.UI.Dialogue.NoInternetDialog;
import com.calmeria.ispdigitalapi.ISPDigitalAPI;
import com.calmeria.ispdigitalapi.Service.InternetConnectionListener;

/**
 * Builds the view models' injector and shows NoInternetDialog over the fragment that last asked.
 */
public class App extends Application implements InternetConnectionListener
{
    public static final String TAG = "ISPDigital";

    private static App instance;

    private static ViewModelComponent viewModelComponent;

    private BaseFragment connectivityListener;

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        viewModelComponent = DaggerViewModelComponent.builder().appModule(new AppModule(this)).build();
        ISPDigitalAPI.SetInternetConnectionListener(this);
    }

    public static App getInstance()
    {
        return instance;
    }

    public static ViewModelComponent getViewModelComponent()
    {
        return viewModelComponent;
    }

    public void setConnectivityListener(BaseFragment fragment)
    {
        connectivityListener = fragment;
    }

    /**
     * Called on the HTTP client's thread.
     */
    @Override
    public void onInternetUnavailable()
    {
        // The report arrives off the main thread, so the dialog is built and shown through the
        // main looper. isAdded is checked there, when the post runs, so a fragment detached in the
        // meantime gets no dialog.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (connectivityListener != null && connectivityListener.isAdded())
            {
                new NoInternetDialog(connectivityListener).show();
            }
        });
    }
}
