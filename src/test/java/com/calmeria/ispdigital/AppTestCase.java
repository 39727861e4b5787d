package com.calmeria.ispdigital;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.calmeria.ispdigital.ISPDigital.Session.UserSession;
import com.calmeria.ispdigital.ISPDigital.UI.ISPDigitalActivity;
import com.calmeria.ispdigitalapi.Models.Token.Token;
import com.google.gson.Gson;

import ispstandin.ApiStandInServer;

import java.net.URI;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the API stand-in on the port the app's settings name, and drives the real activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ApiStandInServer server;
    protected ISPDigitalActivity activity;

    @Before
    public void startServer() {
        server = ApiStandInServer.start(URI.create(context().getString(R.string.api_base_url)).getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in through the stand-in's token endpoint and saves the session, as the login screen does. */
    protected static void logIn(String loginId, String password) throws Exception {
        Request request = new Request.Builder().url(context().getString(R.string.api_base_url) + "/token")
                .post(new FormBody.Builder().add("grant_type", "password").add("username", loginId).add("password", password).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            new UserSession(context()).createLoginSession(new Gson().fromJson(response.body().string(), Token.class));
        }
    }

    protected ISPDigitalActivity launch() {
        activity = Robolectric.buildActivity(ISPDigitalActivity.class).setup().get();
        return activity;
    }

    /** Logs in as the sample client and opens the app on its home screen. */
    protected ISPDigitalActivity launchLoggedIn() throws Exception {
        logIn("client1", "secret1");
        return launch();
    }

    protected NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    protected Fragment currentFragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getFragments().get(0);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
