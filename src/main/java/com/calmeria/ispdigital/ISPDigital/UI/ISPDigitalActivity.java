/*
 * Sets up the activity's layout, its back chevron, and the navigation redirect for logged-out
 * users.
 */
package com.calmeria.ispdigital.ISPDigital.UI;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.calmeria.ispdigital.ISPDigital.Session.UserSession;
import com.calmeria.ispdigital.R;

/**
 * Hosts every screen; without a session it opens the login screen in place of home.
 */
public class ISPDigitalActivity extends AppCompatActivity {

    /**
     * A static handle to the most recently created instance, set in onCreate.
     */
    public static ISPDigitalActivity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainActivity = this;

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        findViewById(R.id.backButtonChevron).setOnClickListener(v -> navController.navigateUp());

        // Runs only on a fresh start. After recreation the navigation state is restored, so the
        // redirect is not repeated.
        if (savedInstanceState == null && !new UserSession(this).isLoggedIn()) {
            // popUpTo home, inclusive, removes home from the back stack, so going back from login
            // does not reveal it.
            navController.navigate(R.id.logIn, null, new NavOptions.Builder().setPopUpTo(R.id.home, true).build());
        }
    }
}
