/*
 * Checks the profile screen of the logged-in account and its menu actions. profile() opens the
 * screen and waits for its progress bar to be gone, so the fields are filled before any test reads
 * them. The tests compare the shown details with expected account values, check that the
 * enlarged-image dialog shows the very bitmap the fragment decoded, and run sign out and password
 * change through the activity's options menu.
 */
package com.calmeria.ispdigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.calmeria.ispdigital.ISPDigital.Session.UserSession;
import com.calmeria.ispdigital.ISPDigital.UI.Dialogue.ExpandImage;
import com.calmeria.ispdigital.ISPDigital.UI.Profile.ProfileFragment;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AppTestCase {

    private View profile() throws Exception {
        launchLoggedIn();
        View profile = open(R.id.profileButton, R.id.navigation_profile);
        waitUntil(() -> profile.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return profile;
    }

    @Test
    public void detailsFillEveryFieldWithNoneForEmptyOnes() throws Exception {
        View profile = profile();
        assertEquals("client1", text(profile, R.id.client_code));
        assertEquals("client1", text(profile, R.id.log_inId));
        assertEquals("rahim.ahmed@example.com", text(profile, R.id.email_profile));
        // The Facebook field must read None rather than be left blank.
        assertEquals("None", text(profile, R.id.facebook_profile));
        assertEquals("2690412345678", text(profile, R.id.nid_number));
        assertEquals("Male", text(profile, R.id.gender_profile));
    }

    @Test
    public void avatarShowsAndOpensLarge() throws Exception {
        View profile = profile();
        ImageView picture = profile.findViewById(R.id.imageView_profile);
        // avatarBitmap is private in ProfileFragment, so it is read by reflection; assertSame
        // later proves the dialog shows that same bitmap object, not another decoding.
        Field decoded = ProfileFragment.class.getDeclaredField("avatarBitmap");
        decoded.setAccessible(true);
        // The field is read only once the picture has a drawable, so the fragment has shown its
        // avatar by then.
        waitUntil(() -> picture.getDrawable() != null);
        Bitmap avatar = (Bitmap) decoded.get(fragment(ProfileFragment.class));
        assertNotNull(avatar);

        picture.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ExpandImage);
        ImageView large = findImage(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertSame(avatar, ((BitmapDrawable) large.getDrawable()).getBitmap());
    }

    /**
     * Depth-first search returning the first ImageView in child order, or null when the tree holds
     * none.
     */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ImageView image = findImage(((android.view.ViewGroup) view).getChildAt(i));
                if (image != null) return image;
            }
        }
        return null;
    }

    @Test
    public void signOutClearsTheSessionAndAsksForALogin() throws Exception {
        profile();
        // Sign out must finish the activity, make the login screen current and clear the stored
        // session, so a fresh launch opens at the login screen again.
        shadowOf(activity).clickMenuItem(R.id.signOut);
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.logIn);
        assertTrue(activity.isFinishing());
        assertFalse(new UserSession(context()).isLoggedIn());
        launch();
        assertEquals(R.id.logIn, nav().getCurrentDestination().getId());
    }

    @Test
    public void changePasswordChecksTheOldOneAndChangesIt() throws Exception {
        profile();
        shadowOf(activity).clickMenuItem(R.id.chnage_password);
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.changePasswordFragment);
        View screen = currentFragment().requireView();
        // Three submits: both fields empty gives a toast, a wrong old password is refused, then
        // the right old secret1 changes the password to secret9.
        screen.findViewById(R.id.changePasswordButton).performClick();
        waitForToast("Please Fill In Both Passwords");

        type(screen, R.id.oldPassword, "wrong");
        type(screen, R.id.newPassword, "secret9");
        screen.findViewById(R.id.changePasswordButton).performClick();
        waitForToast("Old Password Is Wrong");

        type(screen, R.id.oldPassword, "secret1");
        screen.findViewById(R.id.changePasswordButton).performClick();
        waitForToast("Password Changed");
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.navigation_profile);
        // Logging out and in again with secret9 shows the new password now works for login.
        new UserSession(context()).logoutUser();
        logIn("client1", "secret9");
        assertTrue(new UserSession(context()).isLoggedIn());
    }
}
