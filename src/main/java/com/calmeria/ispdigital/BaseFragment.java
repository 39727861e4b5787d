package com.calmeria.ispdigital;

import androidx.fragment.app.Fragment;

import com.calmeria.ispdigital.ISPDigital.UI.Dialogue.NoInternetDialog;

/**
 * A screen that loads over the network: NoInternetDialog's retry comes back here.
 */
public class BaseFragment extends Fragment
{
    /**
     * The screen's load, run again on retry.
     */
    protected Runnable noInternetCallback;

    public void check(NoInternetDialog noInternetDialog)
    {
        noInternetDialog.dismiss();
        if (noInternetCallback != null)
        {
            noInternetCallback.run();
        }
    }
}
