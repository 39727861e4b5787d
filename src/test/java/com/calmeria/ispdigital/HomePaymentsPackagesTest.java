package com.calmeria.ispdigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ispdigital.ISPDigital.UI.Package.Packages;
import com.calmeria.ispdigital.ISPDigital.UI.Package.PackagesViewModel;

import org.junit.Test;

public class HomePaymentsPackagesTest extends AppTestCase {

    @Test
    public void homeOpensEveryScreen() throws Exception {
        launchLoggedIn();
        int[][] buttons = {{R.id.notificationsButton, R.id.notifications}, {R.id.packagesButton, R.id.packages},
                {R.id.supportButton, R.id.supportAndTicketFragment}, {R.id.paymentHistoryButton, R.id.navigation_payment},
                {R.id.profileButton, R.id.navigation_profile}};
        for (int[] button : buttons) {
            open(button[0], button[1]);
            nav().popBackStack();
            waitUntil(() -> nav().getCurrentDestination().getId() == R.id.home);
        }
    }

    @Test
    public void paymentHistoryListsTheNewestFirst() throws Exception {
        launchLoggedIn();
        View history = open(R.id.paymentHistoryButton, R.id.navigation_payment);
        RecyclerView list = rows(history, R.id.recyclerView_history, 3);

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

    private RecyclerView packages() throws Exception {
        launchLoggedIn();
        View packages = open(R.id.packagesButton, R.id.packages);
        waitUntil(() -> packages.findViewById(R.id.packageLayout).getVisibility() == View.VISIBLE);
        assertEquals("Home Standard", text(packages, R.id.currentPackage));
        return rows(packages, R.id.recyclerview_packages, 4);
    }

    @Test
    public void packagesLeaveOutTheCurrentOneAndFillBlankFields() throws Exception {
        RecyclerView list = packages();
        for (int i = 0; i < 4; i++) {
            assertTrue(!texts(row(list, i)).contains("Home Standard"));
        }
        String blank = texts(row(list, 3)).toString();
        assertTrue(blank, blank.contains("Name N/A") && blank.contains(" 00") && blank.contains("Speed N/A"));
    }

    @Test
    public void changeRequestThenCancelShowTheAnswers() throws Exception {
        RecyclerView list = packages();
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
        PackagesViewModel viewModel = ViewModelProviders.of(fragment(Packages.class)).get(PackagesViewModel.class);
        String[] answer = new String[1];
        viewModel.GetClientPackageRequestCancelData(3).observeForever(s -> answer[0] = s);
        waitUntil(() -> "success".equals(answer[0]));

        click(row(list, 1), "Cancel Request");
        waitForToast("No Pending Request To Cancel");
    }
}
