package com.calmeria.ispdigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ispdigital.ISPDigital.UI.Dialogue.NoInternetDialog;
import com.calmeria.ispdigital.ISPDigital.UI.Package.Packages;
import com.calmeria.ispdigital.ISPDigital.UI.Package.PackagesViewModel;
import com.calmeria.ispdigitalapi.Models.Dashboard.ClientInfo;
import com.calmeria.ispdigitalapi.Models.Dashboard.CurrentPackage;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomePaymentsPackagesTest extends AppTestCase {

    @Test
    public void homeOpensEveryScreen() throws Exception {
        launchLoggedIn();
        int[][] buttons = {{R.id.notificationsButton, R.id.notifications}, {R.id.packagesButton, R.id.packages},
                {R.id.supportButton, R.id.supportAndTicketFragment}, {R.id.paymentHistoryButton, R.id.navigation_payment},
                {R.id.profileButton, R.id.navigation_profile}};
        for (int[] button : buttons) {
            open(button[0], button[1]);
            // Popping back and waiting for home before the next pair keeps each open starting from
            // the home view, which open needs.
            nav().popBackStack();
            waitUntil(() -> nav().getCurrentDestination().getId() == R.id.home);
        }
    }

    @Test
    public void paymentHistoryListsTheNewestFirst() throws Exception {
        // Opened offline, it tells of no payments; the retry lists them.
        View history = openOffline(R.id.paymentHistoryButton, R.id.navigation_payment);
        // While offline nothing has loaded, so the empty note shows first.
        waitUntil(() -> history.findViewById(R.id.noPaymentHistoryTV).getVisibility() == View.VISIBLE);
        retryOnline();
        // Three rows arrive; INV-10003 in row 0 and INV-10001 in row 2 show the newest first.
        RecyclerView list = rows(history, R.id.recyclerView_history, 3);

        // Once data arrives, both the empty note and the spinner must be gone.
        assertEquals(View.GONE, history.findViewById(R.id.noPaymentHistoryTV).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.progressbarPaymentHistory).getVisibility());
        assertTrue(texts(row(list, 0)).contains("Invoice No - INV-10003"));
        assertTrue(texts(row(list, 2)).contains("Invoice No - INV-10001"));
    }

    @Test
    public void clientWithoutPaymentsIsTold() throws Exception {
        logIn("client2", "secret2");
        launch();
        View history = open(R.id.paymentHistoryButton, R.id.navigation_payment);
        waitUntil(() -> history.findViewById(R.id.noPaymentHistoryTV).getVisibility() == View.VISIBLE);
    }

    private View openOffline(int buttonId, int destinationId) throws Exception {
        launchLoggedIn();
        View home = currentFragment().requireView();
        // Waiting for home's data before going offline lets home's own requests finish, so the
        // dialog can only come from the screen opened next.
        waitUntil(() -> !text(home, R.id.homeCurrentPackage).isEmpty());
        online(false);
        View screen = open(buttonId, destinationId);
        // The test waits for the dialog and not just the screen, since the screen shows before its
        // requests fail.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NoInternetDialog);
        return screen;
    }

    @Test
    public void packagesLoadOnRetryAndWithoutACurrentPackageId() throws Exception {
        View packages = openOffline(R.id.packagesButton, R.id.packages);
        // settle lets the failed requests and any timed work run out before Retry, and again
        // before the rows are counted.
        settle();
        retryOnline();
        settle();
        rows(packages, R.id.recyclerview_packages, 4);

        Bundle arguments = new Bundle();
        // Gson builds the arguments from JSON as the app would, with an empty PackageId, so no
        // package counts as current.
        arguments.putSerializable("clientCurrentPackage", new Gson().fromJson("{\"PackageId\":\"\",\"Name\":\"\"}", CurrentPackage.class));
        arguments.putSerializable("clientInfo", new Gson().fromJson("{}", ClientInfo.class));
        // Navigating to the same destination makes a new fragment; the wait for a different view
        // keeps the old list from being counted.
        nav().navigate(R.id.packages, arguments);
        waitUntil(() -> currentFragment().getView() != packages);
        // Five rows instead of four: with a blank current id, no package is left out.
        rows(currentFragment().requireView(), R.id.recyclerview_packages, 5);
    }

    private RecyclerView packages() throws Exception {
        launchLoggedIn();
        View packages = open(R.id.packagesButton, R.id.packages);
        // packageLayout becomes visible only once the client's data has loaded, so the current
        // package text can be checked.
        waitUntil(() -> packages.findViewById(R.id.packageLayout).getVisibility() == View.VISIBLE);
        assertEquals("Home Standard", text(packages, R.id.currentPackage));
        return rows(packages, R.id.recyclerview_packages, 4);
    }

    @Test
    public void packagesLeaveOutTheCurrentOneAndFillBlankFields() throws Exception {
        RecyclerView list = packages();
        for (int i = 0; i < 4; i++) {
            // The current package, Home Standard, must be absent from all four rows.
            assertTrue(!texts(row(list, i)).contains("Home Standard"));
        }
        // Row 3 holds a package with blank fields; its texts must show the placeholders checked
        // below.
        String blank = texts(row(list, 3)).toString();
        assertTrue(blank, blank.contains("Name N/A") && blank.contains(" 00") && blank.contains("Speed N/A"));
    }

    @Test
    public void changeRequestThenCancelShowTheAnswers() throws Exception {
        RecyclerView list = packages();
        // The row keeps its position after each answer, so row 1 can be read again.
        click(row(list, 1), "Request Change");
        waitForToast("Package Change Requested");
        assertTrue(texts(row(list, 1)).contains("Request Pending"));

        click(row(list, 1), "Cancel Request");
        waitForToast("Package Request Cancelled");
        assertTrue(texts(row(list, 1)).contains("Request Change"));
    }

    @Test
    public void cancellingARequestNoLongerPendingShowsTheRefusal() throws Exception {
        RecyclerView list = packages();
        click(row(list, 1), "Request Change");
        waitForToast("Package Change Requested");
        // The fragment's own view model is fetched so the cancel goes to the same server state the
        // row reflects.
        PackagesViewModel viewModel = ViewModelProviders.of(fragment(Packages.class)).get(PackagesViewModel.class);
        String[] answer = new String[1];
        // Cancelling directly, behind the row's back, leaves the row still offering Cancel
        // Request; observeForever needs no lifecycle owner, and the one-slot array lets the lambda
        // keep the answer.
        viewModel.GetClientPackageRequestCancelData(3).observeForever(s -> answer[0] = s);
        waitUntil(() -> "success".equals(answer[0]));

        click(row(list, 1), "Cancel Request");
        // The server now has nothing pending, so the row's cancel is refused with this toast.
        waitForToast("No Pending Request To Cancel");
    }
}
