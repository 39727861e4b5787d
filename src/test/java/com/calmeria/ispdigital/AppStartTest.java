package com.calmeria.ispdigital;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

/**
 * The README's start: logs in as the sample client and prints the home screen's texts.
 */
public class AppStartTest extends AppTestCase {

    @Test
    public void homeShowsTheClientsDashboard() throws Exception {
        launchLoggedIn();
        View home = currentFragment().requireView();
        waitUntil(() -> !text(home, R.id.homeCurrentPackage).isEmpty());

        for (String text : texts(home)) System.out.println(text);
        assertEquals(R.id.home, nav().getCurrentDestination().getId());
        assertEquals("Welcome, Rahim Uddin Ahmed", text(home, R.id.homeWelcome));
        assertEquals("Home Standard", text(home, R.id.homeCurrentPackage));
    }
}
