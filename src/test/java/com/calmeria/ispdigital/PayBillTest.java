/*
 * Exercises bill payment from the home screen's pay button through the gateway sheet, backed by
 * stub payment libraries whose outcomes are set through static test hooks. gateways() logs in,
 * opens the sheet and passes an expected count of seven rows, and tap() clicks a row's image. By
 * what the tests wait for, positions 0, 2 and 4 lead to bKash, SSLCommerz and FosterPayments, and
 * positions 1, 3, 5 and 6 are expected to answer Coming Soon!. Because the stubs keep their paid
 * state in static fields, unpaid() resets them after each test so one test's outcome cannot carry
 * into the next.
 */
package com.calmeria.ispdigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ispdigital.ISPDigital.UI.Invoice.InvoiceViewModel;
import com.calmeria.ispdigital.ISPDigital.UI.Invoice.PaymentGateWaysBottomSheetDialog;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentProcessInfo;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.ResponseToPayment;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.VmApiPaySettingsBind;
import com.fosterpayments.fosterpaymentslibrary.FosterPaymentActivity;
import com.fosterpayments.fosterpaymentslibrary.utils.FosterPaymentUtils;
import com.google.gson.Gson;
import com.sslwireless.sslcommerzlibrary.view.singleton.IntegrateSSLCommerz;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class PayBillTest extends AppTestCase {

    @After
    public void unpaid() {
        IntegrateSSLCommerz.setPaidForTest(false);
        // 2 is RESULT_FAILED in the FosterPayments stub, the same value its static field starts
        // with.
        FosterPaymentUtils.setResultForTest(2);
    }

    private RecyclerView gateways() throws Exception {
        launchLoggedIn();
        open(R.id.payBillButton, R.id.paymentGateWaysBottomSheetDialog);
        return rows(fragment(PaymentGateWaysBottomSheetDialog.class).requireView(), R.id.payment_gateways_recyclerview, 7);
    }

    private void tap(RecyclerView gateways, int position) {
        row(gateways, position).findViewById(R.id.gateway_image).performClick();
    }

    @Test
    public void sheetListsEveryGatewayOrTellsWhyNot() throws Exception {
        gateways();
        // The sheet is first opened normally and then navigated to again with settings that hold
        // an empty gateway list and a TotalDue of "0", which must show the no_gateways view.
        Bundle arguments = new Bundle();
        arguments.putSerializable("vmApiPaySettingsBind", new Gson().fromJson("{\"PGatewaySettings\":[],\"TotalDue\":\"0\"}", VmApiPaySettingsBind.class));
        nav().navigate(R.id.paymentGateWaysBottomSheetDialog, arguments);
        waitUntil(() -> fragment(PaymentGateWaysBottomSheetDialog.class).requireView().findViewById(R.id.no_gateways).getVisibility() == View.VISIBLE);
    }

    @Test
    public void clientWithNoDueIsTold() throws Exception {
        // client2 logs in before launch, so the app starts on that account; the sheet must show
        // the no-due toast and a list with 0 rows.
        logIn("client2", "secret2");
        launch();
        open(R.id.payBillButton, R.id.paymentGateWaysBottomSheetDialog);
        waitForToast(context().getString(R.string.noDuePayment));
        rows(fragment(PaymentGateWaysBottomSheetDialog.class).requireView(), R.id.payment_gateways_recyclerview, 0);
    }

    private View bkash() throws Exception {
        // Waits for the bKash screen and for its due amount to contain 1500 before returning, so
        // callers can type into it at once.
        tap(gateways(), 0);
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.payviabkash);
        View screen = currentFragment().requireView();
        waitUntil(() -> text(screen, R.id.bkashDueAmount).contains("1500"));
        return screen;
    }

    @Test
    public void bkashPaymentIsRecordedInTheHistory() throws Exception {
        View screen = bkash();
        // An empty TrxID is refused with a toast; the second submit, with an ID, must pass through
        // the Success dialog to the payment history, whose first of four rows names bKash.
        screen.findViewById(R.id.bkashSubmitButton).performClick();
        waitForToast("Please Enter Your bKash TrxID");

        type(screen, R.id.bkashTrxId, "9BK4TX21");
        screen.findViewById(R.id.bkashSubmitButton).performClick();
        click(waitForDialog("Success").getWindow().getDecorView(), "OK");
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.navigation_payment);
        RecyclerView history = rows(currentFragment().requireView(), R.id.recyclerView_history, 4);
        assertTrue(texts(row(history, 0)).toString().contains("bKash"));
    }

    @Test
    public void usedBkashTrxIdIsRefused() throws Exception {
        View screen = bkash();
        // Pays through the view model first with TrxID 9BK4TX21 for process 1, so the same ID
        // typed on the screen afterwards must be refused as Invalid TrxID.
        InvoiceViewModel invoice = new ViewModelProvider(currentFragment()).get(InvoiceViewModel.class);
        // Each LiveData value is caught in a one-slot array because a lambda can only write
        // through an effectively final holder, and observeForever needs no lifecycle owner.
        PaymentProcessInfo[] other = new PaymentProcessInfo[1];
        invoice.GetPaymentProcessInfo(1).observeForever(info -> other[0] = info);
        waitUntil(() -> other[0] != null);
        ResponseToPayment[] paid = new ResponseToPayment[1];
        invoice.GetBkashRealTimeSuccessResponse(1, "9BK4TX21", other[0].getTransactionId(), 100).observeForever(r -> paid[0] = r);
        waitUntil(() -> paid[0] != null);

        type(screen, R.id.bkashTrxId, "9BK4TX21");
        screen.findViewById(R.id.bkashSubmitButton).performClick();
        waitForDialog("Invalid TrxID");
    }

    @Test
    public void sslCommerzFailsUnlessPaid() throws Exception {
        RecyclerView gateways = gateways();
        tap(gateways, 2);
        waitForDialog("FAILED");

        // The SSLCommerz stub fails until setPaidForTest(true), so the second tap on the same
        // sheet must succeed and land on a four-row payment history.
        IntegrateSSLCommerz.setPaidForTest(true);
        tap(gateways, 2);
        click(waitForDialog("Success").getWindow().getDecorView(), "OK");
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.navigation_payment);
        rows(currentFragment().requireView(), R.id.recyclerView_history, 4);
    }

    private void fosterPayment(RecyclerView gateways) {
        fosterPayment(gateways, () -> { });
    }

    /** Runs FosterPayments' page for the request the sheet started and hands its result back. */
    private void fosterPayment(RecyclerView gateways, Runnable beforeResult) {
        tap(gateways, 4);
        // Robolectric records started activities without launching them, so the test waits for the
        // recorded request and builds FosterPaymentActivity from its intent itself.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Runs after the sheet has sent its request but before the page answers, so a test can
        // stop the server in that gap.
        beforeResult.run();
        ActivityController<FosterPaymentActivity> page = Robolectric.buildActivity(FosterPaymentActivity.class, request.intent).setup();
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).getResultCode());
        // The result goes back with the original request intent, which Robolectric uses to match
        // the pending request and deliver it to the activity's result handling.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(page.get()).getResultIntent());
    }

    @Test
    public void fosterPaymentFailsOrIsCancelledUnlessPaid() throws Exception {
        RecyclerView gateways = gateways();
        // The same sheet is paid three times: the default failed result, then 3 (cancelled) and 1
        // (paid), must give Failed, a Payment cancelled toast and Success in turn.
        fosterPayment(gateways);
        waitForDialog("Failed");

        FosterPaymentUtils.setResultForTest(3);
        fosterPayment(gateways);
        waitUntil(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("Payment cancelled"));

        FosterPaymentUtils.setResultForTest(1);
        fosterPayment(gateways);
        waitForDialog("Success");
    }

    @Test
    public void paymentTheServerCannotAnswerIsNotShownAsPaidAndLeavesNoSpinner() throws Exception {
        RecyclerView gateways = gateways();
        FosterPaymentUtils.setResultForTest(1);
        // With the server stopped before the paid result returns, the payment cannot be confirmed
        // and must end in an Error Occurred dialog mentioning Failed.
        fosterPayment(gateways, server::stop);
        assertTrue(texts(waitForDialog("Error Occurred").getWindow().getDecorView()).contains("Failed"));

        // Later taps on positions 1 and 4 must each leave the latest dialog closed, so no progress
        // dialog is left showing after the error.
        for (int position : new int[] {1, 4}) {
            tap(gateways, position);
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void otherGatewaysAreComingSoon() throws Exception {
        RecyclerView gateways = gateways();
        for (int position : new int[] {1, 3, 5, 6}) {
            tap(gateways, position);
            // Each dialog is dismissed so the next tap's Coming Soon! is found fresh.
            waitForDialog("Coming Soon!").dismiss();
        }
    }
}
