/*
 * A title-less dialog that back presses and outside taps cannot close. Its retry button passes the
 * dialog itself to the fragment's check method.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Dialogue;

import android.app.Dialog;
import android.view.Window;

import com.calmeria.ispdigital.BaseFragment;
import com.calmeria.ispdigital.R;

public class NoInternetDialog extends Dialog {

    public NoInternetDialog(BaseFragment fragment) {
        super(fragment.requireContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_no_internet);
        setCancelable(false);
        findViewById(R.id.noInternetRetryButton).setOnClickListener(v -> fragment.check(this));
    }
}
