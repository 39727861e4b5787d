package com.calmeria.ispdigital.ISPDigital.UI.Dialogue;

import android.app.Dialog;
import android.view.Window;
import android.widget.Button;

import com.calmeria.ispdigital.BaseFragment;
import com.calmeria.ispdigital.R;

/**
 * Tells that there is no connection. Retry hands the dialog back to the screen, which closes it
 * and loads again.
 */
public class NoInternetDialog extends Dialog {

    public NoInternetDialog(BaseFragment fragment) {
        super(fragment.requireContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_no_internet);
        setCancelable(false);

        Button retryButton = findViewById(R.id.noInternetRetryButton);
        retryButton.setOnClickListener(v -> fragment.check(this));
    }
}
