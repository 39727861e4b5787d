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
import com.kaopiz.kprogresshud.KProgressHUD;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentProcessInfo;

/**
 * Pays the due through bKash real time: the client pays in bKash, then enters the bKash TrxID
 * here, which the server checks and records.
 */
public class PayViaBkashFragment extends Fragment {

    private InvoiceViewModel invoiceViewModel;
    private PaymentProcessInfo paymentProcessInfo;
    private TextView bkashDueAmount;
    private EditText bkashTrxId;
    private KProgressHUD progressHUD;
    private double dueAmount;
    private boolean dueLoaded = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_via_bkash, container, false);
        invoiceViewModel = new ViewModelProvider(this).get(InvoiceViewModel.class);
        paymentProcessInfo = PayViaBkashFragmentArgs.fromBundle(getArguments()).getPaymentProcessInfo();

        bkashDueAmount = view.findViewById(R.id.bkashDueAmount);
        bkashTrxId = view.findViewById(R.id.bkashTrxId);
        progressHUD = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        view.findViewById(R.id.bkashSubmitButton).setOnClickListener(v -> submitTrxId());
        fetchDueAmount();
        return view;
    }

    private void fetchDueAmount() {
        invoiceViewModel.GetPaymentGateways().observe(getViewLifecycleOwner(), vmApiPaySettingsBind -> {
            if (vmApiPaySettingsBind == null || vmApiPaySettingsBind.getTotalDue() == null) {
                Toast.makeText(getContext(), "Error Occurred!", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                dueAmount = Double.parseDouble(vmApiPaySettingsBind.getTotalDue());
                dueLoaded = true;
                bkashDueAmount.setText("Due: " + vmApiPaySettingsBind.getTotalDue() + " BDT");
            } catch (NumberFormatException e) {
                Toast.makeText(getContext(), "Error Occurred!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submitTrxId() {
        String trxId = bkashTrxId.getText().toString().trim();
        if (trxId.isEmpty()) {
            Toast.makeText(getContext(), "Please Enter Your bKash TrxID", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!dueLoaded || paymentProcessInfo == null || paymentProcessInfo.getGatewayInfo() == null) {
            Toast.makeText(getContext(), "Error Occurred!", Toast.LENGTH_SHORT).show();
            return;
        }

        int providerId = Integer.parseInt(paymentProcessInfo.getGatewayInfo().getGatewayProvider());
        String transactionId = paymentProcessInfo.getTransactionId();
        progressHUD.show();
        invoiceViewModel.CheckBKashRealTimeTrxId(providerId, trxId, transactionId, dueAmount).observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                progressHUD.dismiss();
                Toast.makeText(getContext(), "Error Occurred!", Toast.LENGTH_SHORT).show();
            } else if (result == 1) {
                invoiceViewModel.GetBkashRealTimeSuccessResponse(providerId, trxId, transactionId, dueAmount).observe(getViewLifecycleOwner(), response -> {
                    progressHUD.dismiss();
                    if (response != null && "1".equals(response.getResponseType())) {
                        showSuccess(response.getMessage());
                    } else {
                        showFailed("Failed", response != null ? response.getMessage() : "Error Occurred!");
                    }
                });
            } else {
                progressHUD.dismiss();
                showFailed("Invalid TrxID", "This bKash TrxID Was Not Accepted.");
            }
        });
    }

    private void showSuccess(String message) {
        new TTFancyGifDialog.Builder(requireActivity())
                .setTitle("Success")
                .setMessage(message)
                .setPositiveBtnBackground("#22b573")
                .isCancellable(false)
                .setGifResource(R.drawable.success_thankyou)
                .OnPositiveClicked(() -> NavHostFragment.findNavController(this).navigate(R.id.action_payviabkash_to_navigation_payment))
                .build();
    }

    private void showFailed(String title, String message) {
        new TTFancyGifDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveBtnBackground("#22b573")
                .isCancellable(false)
                .setGifResource(R.drawable.cross_anim)
                .build();
    }
}
