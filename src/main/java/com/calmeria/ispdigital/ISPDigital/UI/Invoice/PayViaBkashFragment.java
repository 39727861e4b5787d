/*
 * Lets the client confirm a bKash payment by entering its TrxID. The PaymentProcessInfo arrives
 * through the navigation arguments. The due amount comes from a separate gateway fetch and is
 * shown on screen. Submitting runs two server calls in order: first a check of the TrxID against
 * the provider, the generated transaction id and the due amount, and then, only when that returns
 * 1, a call that records the payment. Every outcome ends in a dialog, and only a success leads on
 * to the payment screen.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.bestsoft32.tt_fancy_gif_dialog_lib.TTFancyGifDialog;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentProcessInfo;

/**
 * The client pays in bKash, then enters the bKash TrxID here for the server to check and record.
 */
public class PayViaBkashFragment extends Fragment {

    private InvoiceViewModel invoiceViewModel;
    private PaymentProcessInfo paymentProcessInfo;
    private TextView bkashDueAmount;
    private EditText bkashTrxId;
    /**
     * Stays 0.0 until the gateway fetch delivers. A TrxID submitted before then is checked against
     * 0.0.
     */
    private double dueAmount;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_via_bkash, container, false);
        invoiceViewModel = new ViewModelProvider(this).get(InvoiceViewModel.class);
        paymentProcessInfo = PayViaBkashFragmentArgs.fromBundle(getArguments()).getPaymentProcessInfo();

        bkashDueAmount = view.findViewById(R.id.bkashDueAmount);
        bkashTrxId = view.findViewById(R.id.bkashTrxId);

        view.findViewById(R.id.bkashSubmitButton).setOnClickListener(v -> submitTrxId());
        invoiceViewModel.GetPaymentGateways().observe(getViewLifecycleOwner(), vmApiPaySettingsBind -> {
            if (vmApiPaySettingsBind != null) {
                // The total due arrives as a String: "1500.50" becomes 1500.5, and a non-numeric
                // value throws NumberFormatException.
                dueAmount = Double.parseDouble(vmApiPaySettingsBind.getTotalDue());
                bkashDueAmount.setText("Due: " + vmApiPaySettingsBind.getTotalDue() + " BDT");
            }
        });
        return view;
    }

    private void submitTrxId() {
        String trxId = bkashTrxId.getText().toString().trim();
        // Checked after trim(), so input of only spaces counts as empty and nothing is sent.
        if (trxId.isEmpty()) {
            Toast.makeText(getContext(), "Please Enter Your bKash TrxID", Toast.LENGTH_SHORT).show();
            return;
        }

        // The gateway provider is a numeric string: "3" gives provider id 3, and anything
        // non-numeric throws NumberFormatException.
        int providerId = Integer.parseInt(paymentProcessInfo.getGatewayInfo().getGatewayProvider());
        String transactionId = paymentProcessInfo.getTransactionId();
        // The generated transaction id and dueAmount are sent to both calls unchanged, so the
        // record step sees the same values the check accepted.
        invoiceViewModel.CheckBKashRealTimeTrxId(providerId, trxId, transactionId, dueAmount).observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                Toast.makeText(getContext(), "Error Occurred!", Toast.LENGTH_SHORT).show();
            } else if (result == 1) {
                invoiceViewModel.GetBkashRealTimeSuccessResponse(providerId, trxId, transactionId, dueAmount).observe(getViewLifecycleOwner(), response -> {
                    // Comparing from the literal side keeps a null response type from throwing.
                    // Only "1" counts as paid.
                    if (response != null && "1".equals(response.getResponseType())) {
                        showResult(true, "Success", response.getMessage());
                    } else {
                        // With no response at all, the generic error text is shown.
                        showResult(false, "Failed", response != null ? response.getMessage() : "Error Occurred!");
                    }
                });
            } else {
                showResult(false, "Invalid TrxID", "This bKash TrxID Was Not Accepted.");
            }
        });
    }

    /**
     * Builds the outcome dialog. A paid result picks the success animation and adds navigation to
     * the payment screen on the positive button.
     */
    private void showResult(boolean paid, String title, String message) {
        TTFancyGifDialog.Builder builder = new TTFancyGifDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveBtnBackground("#22b573")
                .isCancellable(false)
                .setGifResource(paid ? R.drawable.success_thankyou : R.drawable.cross_anim);
        if (paid) {
            builder.OnPositiveClicked(() -> NavHostFragment.findNavController(this).navigate(R.id.action_payviabkash_to_navigation_payment));
        }
        builder.build();
    }
}
