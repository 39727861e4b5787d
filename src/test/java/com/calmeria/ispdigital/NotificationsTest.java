/*
 * Drives the notifications screen through the shared test base, with notices() logging in, opening
 * the list from the home screen's notifications button and passing an expected count of three
 * rows. The first test re-runs the screen's check with a NoInternetDialog and asks for three rows
 * again, so a retry must not add the notices a second time. The second taps the first row and
 * expects the details screen to show its title.
 */
package com.calmeria.ispdigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ispdigital.ISPDigital.UI.Dialogue.NoInternetDialog;
import com.calmeria.ispdigital.ISPDigital.UI.Notification.Notifications;

import org.junit.Test;

public class NotificationsTest extends AppTestCase {

    private RecyclerView notices() throws Exception {
        launchLoggedIn();
        View notifications = open(R.id.notificationsButton, R.id.notifications);
        return rows(notifications, R.id.recyclerview_notification, 3);
    }

    @Test
    public void everyNoticeIsListedOnceAfterARetry() throws Exception {
        RecyclerView list = notices();
        assertTrue(texts(row(list, 0)).contains("Bill reminder"));

        Notifications screen = fragment(Notifications.class);
        screen.check(new NoInternetDialog(screen));
        rows(screen.requireView(), R.id.recyclerview_notification, 3);
    }

    @Test
    public void tappingANoticeShowsItsDetails() throws Exception {
        RecyclerView list = notices();
        row(list, 0).performClick();
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.notificationDetails);
        assertEquals("Bill reminder", text(currentFragment().requireView(), R.id.noticeTitleTV));
    }
}
