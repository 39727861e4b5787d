package com.calmeria.ispdigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.view.View;

import com.calmeria.ispdigital.ISPDigital.Session.UserSession;
import com.calmeria.ispdigital.ISPDigital.UI.Dialogue.NoInternetDialog;
import com.calmeria.ispdigital.ISPDigital.UI.ISPDigitalActivity;
import com.calmeria.ispdigitalapi.ISPDigitalAPI;
import com.calmeria.ispdigitalapi.Info.ISPDigitalInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LogInTest extends AppTestCase {

    /**
     * With no saved session, the activity must open on the login destination.
     */
    private View loginScreen() {
        launch();
        assertEquals(R.id.logIn, nav().getCurrentDestination().getId());
        return currentFragment().requireView();
    }

    @Test
    public void rightLoginSavesTheSessionAndOpensHome() {
        View login = loginScreen();
        type(login, R.id.loginId, "client1");
        type(login, R.id.loginPassword, "secret1");
        login.findViewById(R.id.loginButton).performClick();

        // The session is saved asynchronously after the token answer, hence the wait.
        waitUntil(() -> new UserSession(context()).isLoggedIn());
        // Robolectric only records the started activity, so the second launch stands in for it.
        assertEquals(ISPDigitalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        launch();
        assertEquals(R.id.home, nav().getCurrentDestination().getId());
        // The view models made after the login send its token as the api key.
        assertEquals(new UserSession(context()).getAuthToken().getAccess_token(), ISPDigitalInfo.API_KEY);
        // The token URL follows the app's configured base URL.
        assertEquals(context().getString(R.string.api_base_url) + "/token", ISPDigitalInfo.TOKEN_URL);
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndEmptyFieldsSendNothing() {
        View login = loginScreen();
        // An empty submit is refused locally with a toast, so the assertion needs no wait.
        login.findViewById(R.id.loginButton).performClick();
        assertEquals("Please Enter Login ID And Password", ShadowToast.getTextOfLatestToast());

        type(login, R.id.loginId, "client1");
        type(login, R.id.loginPassword, "wrong");
        login.findViewById(R.id.loginButton).performClick();
        // The toast carries the server's refusal text, and neither the destination nor the session
        // changes.
        waitForToast("The user name or password is incorrect.");
        assertEquals(R.id.logIn, nav().getCurrentDestination().getId());
        assertFalse(new UserSession(context()).isLoggedIn());
    }

    @Test
    public void noConnectionShowsTheDialogWhoseRetryLoadsAgain() throws Exception {
        // Going offline before launch makes home's first requests fail in the interceptor, which
        // raises the dialog.
        online(false);
        launchLoggedIn();
        View home = currentFragment().requireView();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NoInternetDialog);

        retryOnline();
        // Retry closes the dialog at once; the reload that follows fills home.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> text(home, R.id.homeCurrentPackage).equals("Home Standard"));
    }

    @Test
    public void connectionListenerIsRequiredOnceAsked() {
        // The setter takes null; only the getter refuses it, with Resources.NotFoundException.
        ISPDigitalAPI.SetInternetConnectionListener(null);
        try {
            ISPDigitalAPI.getInternetConnectionListener();
            fail();
        } catch (Resources.NotFoundException expected) {
        }
        // The app's own listener is put back so code running after this test still finds one.
        ISPDigitalAPI.SetInternetConnectionListener(com.calmeria.ispdigital.App.App.getInstance());
        assertTrue(ISPDigitalAPI.getInternetConnectionListener() instanceof com.calmeria.ispdigital.App.App);
    }
}
