/*
 * Shows one tappable logo per PGatewaySettings entry and runs the payment a tap starts. Most taps
 * go to PaymentProcessDecisionMaking, which waits on InvoiceViewModel LiveData and then opens the
 * bKash screen, chains a profile fetch and a gateway-settings fetch into PayViaSSL for SSLCommerz,
 * or shows a coming-soon dialog; FosterPayment taps go to the registered ItemClickListener
 * instead. PayViaSSL stores transactionId, providerId and dueAmount in fields because the
 * SSLCommerz callbacks on this same object arrive later and report the outcome back through
 * InvoiceViewModel. Each SDK outcome ends in a success or failure dialog built on the activity.
 */
package com.calmeria.ispdigital.ISPDigital.Adapter.InvoicAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bestsoft32.tt_fancy_gif_dialog_lib.TTFancyGifDialog;
import com.bestsoft32.tt_fancy_gif_dialog_lib.TTFancyGifDialogListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.calmeria.ispdigital.ISPDigital.UI.ISPDigitalActivity;
import com.calmeria.ispdigital.ISPDigital.UI.Invoice.InvoiceViewModel;
import com.calmeria.ispdigital.ISPDigital.UI.Invoice.PaymentGateWaysBottomSheetDialogDirections;
import com.calmeria.ispdigital.ISPDigital.UI.Profile.ProfileViewModel;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PGatewaySettings;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentGatewayTypeConfig;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentProcessInfo;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.ResponseToPayment;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.SSLCommerz.PaymentGatewaySettings;
import com.calmeria.ispdigitalapi.Models.Profile.ClientProfileDetails;
import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCCustomerInfoInitializer;
import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCEMITransactionInitializer;
import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCProductInitializer;
import com.sslwireless.sslcommerzlibrary.model.initializer.SSLCommerzInitialization;
import com.sslwireless.sslcommerzlibrary.model.response.SSLCTransactionInfoModel;
import com.sslwireless.sslcommerzlibrary.view.singleton.IntegrateSSLCommerz;
import com.sslwireless.sslcommerzlibrary.viewmodel.listener.SSLCTransactionResponseListener;

import java.util.List;

/**
 * Acts as both the list adapter and the SSLCommerz listener: PayViaSSL passes this to
 * buildApiCall, so the SDK result comes back to transactionSuccess, transactionFail or
 * merchantValidationError below.
 */
public class InvoiceGatewaysAdapter extends RecyclerView.Adapter<InvoiceGatewaysAdapter.MyViewHolder> implements SSLCTransactionResponseListener {

    /**
     * Read by position in onBindViewHolder and sized in getItemCount; the constructor keeps the
     * caller's list reference rather than a copy.
     */
    private final List<PGatewaySettings> gatewaysData;
    /**
     * Must be a ViewModelStoreOwner (cast in the constructor) and an Activity (cast before each
     * navigation), or those casts throw ClassCastException.
     */
    final Context context;
    private final ProfileViewModel profileViewModel;
    final InvoiceViewModel invoiceViewModel;
    final LifecycleOwner lifecycleOwner;
    /**
     * Decimal amount kept as text: PayViaSSL parses it, e.g. "1250.50" becomes 1250.5, while
     * FosterPayment taps pass it on unparsed.
     */
    private final String due;
    private final Activity activity;
    /**
     * Only showDialogNotImplemented uses this field; the success and failure dialogs build local
     * builders.
     */
    TTFancyGifDialog.Builder builder;
    /**
     * Looked up again from the activity right before every navigate call, so it never holds a
     * stale controller from an earlier screen.
     */
    NavController navController;
    /**
     * Stays null until addItemClickListener is called, and while null a FosterPayment tap does
     * nothing.
     */
    private ItemClickListener mItemClickListener;

    // SSL COMMERZ Variables
    private String customerName = "ABC XYZ";
    /**
     * PayViaSSL overwrites every customer field from ClientProfileDetails before building the SDK
     * request, so these initial values never reach SSLCommerz.
     */
    private String customerEmail = "abc.xyz@mail.com";
    private String customerAddressOne = "Address Line One";
    private String customerCity = "Dhaka";
    private String customerPhone = "01711111111";
    /**
     * Filled from the gateway settings in PayViaSSL alongside the customer fields.
     */
    private String clientCode = "";
    /**
     * Null until PayViaSSL runs; the success and failure reports both send it to the server to
     * identify the payment.
     */
    private String transactionId;
    /**
     * Set only in PayViaSSL from the server's provider id; the parameter of
     * PaymentProcessDecisionMaking shares this name and hides it there.
     */
    private int providerId = 0;
    /**
     * Parsed from due in PayViaSSL and sent both to SSLCommerz and to the success report.
     */
    private double dueAmount;

    /**
     * Receives gateway rows, the invoice ViewModel and a lifecycle owner that scopes every
     * observer registered later.
     */
    public InvoiceGatewaysAdapter(Context context, List<PGatewaySettings> gatewaysData, InvoiceViewModel invoiceViewModel, LifecycleOwner lifecycleOwner, String due, Activity activity) {
        this.context = context;
        this.gatewaysData = gatewaysData;
        this.invoiceViewModel = invoiceViewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.due = due;
        this.activity = activity;
        // Asking the context's ViewModelStore means this adapter gets the same ProfileViewModel
        // instance other components scoped to that owner receive.
        this.profileViewModel = new ViewModelProvider(((ViewModelStoreOwner) context)).get(ProfileViewModel.class);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gateways_item, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each row picks its logo and tap action from the gateway type; a type with no case here
        // leaves the holder's image and click listener as they were.
        PGatewaySettings pGatewaySettings = gatewaysData.get(position);

        switch (pGatewaySettings.getPaymentGatewayTypeConfig()) {
            case bKash:
                holder.gatewayImage.setImageResource(R.drawable.ic_bkashpayment);
                holder.gatewayImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the enum's integer value, which PaymentProcessDecisionMaking
                        // later compares with the provider id the server returns.
                        PaymentProcessDecisionMaking(PaymentGatewayTypeConfig.bKash.getValue());
                    }
                });
                break;

            case Rocket:
                holder.gatewayImage.setImageResource(R.drawable.ic_rocket);
                holder.gatewayImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PaymentProcessDecisionMaking(PaymentGatewayTypeConfig.Rocket.getValue());
                    }
                });
                break;
            case SSLCommerz:
                holder.gatewayImage.setImageResource(R.drawable.ic_ssl);
                holder.gatewayImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PaymentProcessDecisionMaking(PaymentGatewayTypeConfig.SSLCommerz.getValue());
                    }
                });

                break;
            case Nagad:
                holder.gatewayImage.setImageResource(R.drawable.ic_nagad);
                holder.gatewayImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PaymentProcessDecisionMaking(PaymentGatewayTypeConfig.Nagad.getValue());
                    }
                });
                break;
            case FosterPayment:
                holder.gatewayImage.setImageResource(R.drawable.ic_fosterpayments);
                holder.gatewayImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // FosterPayment bypasses the server lookup and hands the provider value
                        // plus the raw due text to the host.
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(PaymentGatewayTypeConfig.FosterPayment.getValue(), due);
                        }
                    }
                });
                break;
            case SureCash:
                holder.gatewayImage.setImageResource(R.drawable.ic_surecash);
                holder.gatewayImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PaymentProcessDecisionMaking(PaymentGatewayTypeConfig.SureCash.getValue());
                    }
                });

                break;
            case WalletMix:
                holder.gatewayImage.setImageResource(R.drawable.ic_walletmix);
                holder.gatewayImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PaymentProcessDecisionMaking(PaymentGatewayTypeConfig.WalletMix.getValue());
                    }
                });

                break;
        }
    }

    @SuppressLint("CheckResult")
    private void PaymentProcessDecisionMaking(final int providerId) {
        // The HUD is not cancellable, so each branch of the observers below dismisses it
        // explicitly to release the screen.
        KProgressHUD progressHUD = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        // Registers an observer on each tap, tied to lifecycleOwner, so it stops receiving data
        // once that owner is destroyed.
        invoiceViewModel.GetPaymentProcessInfo(providerId).observe(lifecycleOwner, new Observer<PaymentProcessInfo>() {
            @Override
            public void onChanged(PaymentProcessInfo paymentProcessInfo) {
                // A null result or null response only dismisses the HUD, with no message to the
                // user.
                if (paymentProcessInfo != null && paymentProcessInfo.getResponse() != null) {

                    if (paymentProcessInfo.getResponse().equals("success")) {

                        // The provider id arrives as text; Integer.parseInt throws
                        // NumberFormatException if it is not a whole number.
                        int gatewayID = Integer.parseInt(paymentProcessInfo.getGatewayInfo().getGatewayProvider());
                        // Continues only when the server answered for the gateway that was tapped;
                        // a mismatch dismisses the HUD silently.
                        if (gatewayID == providerId) {
                            String checkoutType = paymentProcessInfo.getGatewayInfo().getPaymentGatewayType();

                            // bKash also needs a non-empty checkout type; with an empty one it
                            // fails this test and the SSLCommerz test, and ends in the coming-soon
                            // dialog.
                            if ((gatewayID == PaymentGatewayTypeConfig.bKash.getValue()) && !checkoutType.isEmpty()) {

                                progressHUD.dismiss();
                                payViaBkash(paymentProcessInfo);

                            } else if (gatewayID == PaymentGatewayTypeConfig.SSLCommerz.getValue()) {

                                // SSLCommerz needs customer details from the profile and store
                                // credentials from the gateway settings, so the settings request
                                // starts only after a non-null profile arrives.
                                profileViewModel.GetClientProfileDetails().observe(lifecycleOwner, new Observer<ClientProfileDetails>() {
                                    @Override
                                    public void onChanged(ClientProfileDetails clientProfileDetails) {
                                        if (clientProfileDetails != null) {

                                            invoiceViewModel.GetPaymentGatewaySettingsInfo(providerId).observe(lifecycleOwner, new Observer<PaymentGatewaySettings>() {
                                                @Override
                                                public void onChanged(PaymentGatewaySettings settings) {
                                                    if (settings != null) {

                                                        String paymentMode = paymentProcessInfo.getGatewayInfo().getPaymentMode();
                                                        // The payment mode later picks live or sandbox in
                                                        // PayViaSSL; an empty mode stops here with a retry
                                                        // toast.
                                                        if (!paymentMode.isEmpty()) {

                                                            progressHUD.dismiss();
                                                            PayViaSSL(paymentProcessInfo, clientProfileDetails, settings);

                                                        } else {
                                                            progressHUD.dismiss();
                                                            Toast.makeText(context, "Try Again Later", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        progressHUD.dismiss();
                                                    }
                                                }
                                            });

                                        } else {
                                            progressHUD.dismiss();
                                        }
                                    }
                                });

                            } else {
                                progressHUD.dismiss();
                                // Reached by every other matching gateway, such as Rocket, Nagad,
                                // SureCash and WalletMix, and by bKash without a checkout type.
                                showDialogNotImplemented();
                            }

                        } else {
                            progressHUD.dismiss();
                        }

                    } else {
                        progressHUD.dismiss();
                        // The server response is joined to the message with no separator, e.g.
                        // "failed" gives "failedPlease! select a valid payment gateway!".
                        Toast.makeText(context, paymentProcessInfo.getResponse() + "Please! select a valid payment gateway!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressHUD.dismiss();
                }
            }
        });
    }

    private void payViaBkash(PaymentProcessInfo paymentProcessInfo) {
        // Safe Args direction from the gateway bottom sheet to the bKash screen, carrying the
        // whole PaymentProcessInfo as its argument.
        NavDirections action =
                PaymentGateWaysBottomSheetDialogDirections.actionPaymentGateWaysBottomSheetDialogToPayviabkash(paymentProcessInfo);
        // Finds the controller of the nav_host_fragment in the activity that context refers to.
        navController = Navigation.findNavController((Activity) context, R.id.nav_host_fragment);
        navController.navigate(action);
    }

    @SuppressLint("CheckResult")
    final void PayViaSSL(PaymentProcessInfo processInfo, ClientProfileDetails profileDetails, PaymentGatewaySettings gatewaySettings) {

        // The gateway settings' user name and password serve as the SSLCommerz store id and store
        // password.
        String StoreId = gatewaySettings.getUserName();
        String Password = gatewaySettings.getPassword();
        String PaymentType = processInfo.getGatewayInfo().getPaymentMode();

        // Kept in fields because the SDK callbacks run after this method returns and need the same
        // transaction, provider and amount.
        this.transactionId = processInfo.getTransactionId();
        this.customerName = profileDetails.getUserNameOrIp();
        this.customerEmail = profileDetails.getEmail();
        this.customerAddressOne = profileDetails.getAddress();
        // The customer's thana is sent to SSLCommerz as the city.
        this.customerCity = profileDetails.getThana();
        this.customerPhone = profileDetails.getClientMobileNumber();
        this.clientCode = gatewaySettings.getCustomerOrClientCode();
        this.providerId = Integer.parseInt(processInfo.getGatewayInfo().getGatewayProvider());
        // Double.parseDouble throws NumberFormatException if due is not a number, before any SDK
        // call is made.
        this.dueAmount = Double.parseDouble(due);

        SSLCommerzInitialization sslCommerzInitialization;

        // Only the exact, case-sensitive text "LiveMode" selects the LIVE environment; any other
        // non-empty mode, such as "livemode", goes to TESTBOX.
        if (PaymentType.equals("LiveMode")) {
            sslCommerzInitialization = new SSLCommerzInitialization
                    (StoreId, Password, dueAmount, "BDT", transactionId, "ISP", "LIVE");
        } else {
            sslCommerzInitialization = new SSLCommerzInitialization
                    (StoreId, Password, dueAmount, "BDT", transactionId, "ISP", "TESTBOX");
        }

        // Postcode and country are fixed values; the other customer fields come from the profile
        // values set above.
        SSLCCustomerInfoInitializer customerInfoInitializer = new SSLCCustomerInfoInitializer(
                customerName, customerEmail, customerAddressOne, customerCity, "1410",
                "Bangladesh", customerPhone
        );
        SSLCEMITransactionInitializer emiInitializer = new SSLCEMITransactionInitializer(0);

        SSLCProductInitializer productInitializer = new SSLCProductInitializer("Internet Service", "ISP",
                new SSLCProductInitializer.ProductProfile.General("non-physical-goods", "telecom-vertical")
        );


        // Fills the SDK singleton's builder with all four initializers, then buildApiCall starts
        // the payment and sets this adapter as its listener.
        IntegrateSSLCommerz.getInstance(this.context)
                .addSSLCommerzInitialization(sslCommerzInitialization)
                .addCustomerInfoInitializer(customerInfoInitializer)
                .addEMITransactionInitializer(emiInitializer)
                .addProductInitializer(productInitializer)
                .buildApiCall(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void transactionSuccess(SSLCTransactionInfoModel sslcTransactionInfoModel) {

        // Each SDK callback first brings ISPDigitalActivity back: with CLEAR_TOP and SINGLE_TOP,
        // activities above an existing instance are finished and that instance receives the intent
        // instead of being recreated.
        Intent intent = new Intent(context, ISPDigitalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);

        // The server is told of success only when APIConnect is "DONE" and the status is "VALID"
        // or "VALIDATED"; otherwise the failure report is labelled with whichever value failed.
        if (sslcTransactionInfoModel.getAPIConnect().equals("DONE")) {

            if (sslcTransactionInfoModel.getStatus().equals("VALID") || sslcTransactionInfoModel.getStatus().equals("VALIDATED")) {

                KProgressHUD progressHUD = KProgressHUD.create(context)
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel("Please wait")
                        .setCancellable(false)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f)
                        .show();

                // Confirms the payment with the transaction id, provider id and amount that
                // PayViaSSL stored.
                invoiceViewModel.GetPaymentSuccessResponse(transactionId, providerId, dueAmount).observe(lifecycleOwner, new Observer<ResponseToPayment>() {
                    @Override
                    public void onChanged(ResponseToPayment responseToPayment) {
                        // Response type "1" is the only value treated as confirmed; null or any
                        // other type leads to the failure report.
                        if (responseToPayment != null && responseToPayment.getResponseType().equals("1")) {
                            progressHUD.dismiss();
                            // The toast shows the response type, so on this path it displays "1".
                            Toast.makeText(context, responseToPayment.getResponseType(), Toast.LENGTH_SHORT).show();
                            ShowTransactionSuccess(responseToPayment.getMessage());
                        } else {
                            progressHUD.dismiss();
                            // Passes on the SSLCommerz status, which becomes the HUD label and
                            // possibly the failure dialog title.
                            CallTransactionFailedResponse(sslcTransactionInfoModel.getStatus());
                        }
                    }
                });

            } else {
                CallTransactionFailedResponse(sslcTransactionInfoModel.getStatus());
            }

        } else {
            CallTransactionFailedResponse(sslcTransactionInfoModel.getAPIConnect());
        }

    }

    @Override
    public void transactionFail(String s) {
        Intent intent = new Intent(context, ISPDigitalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        // The SDK's failure text becomes the label and fallback message of the failure report.
        CallTransactionFailedResponse(s);
    }

    @Override
    public void merchantValidationError(String s) {
        Intent intent = new Intent(context, ISPDigitalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        // Merchant validation errors take the same path as failed transactions.
        CallTransactionFailedResponse(s);
    }

    @SuppressLint("CheckResult")
    private void CallTransactionFailedResponse(String s) {

        KProgressHUD progressHUD = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(s)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        invoiceViewModel.GetFailedResponse(transactionId).observe(lifecycleOwner, new Observer<ResponseToPayment>() {
            @Override
            public void onChanged(ResponseToPayment responseToPayment) {
                // Dismissed before any branch, so the HUD closes whatever the server answers.
                progressHUD.dismiss();
                // With type "1" the title is s and the message comes from the server; otherwise
                // the title is "FAILED" and the message is the server's or, when the response is
                // null, s, e.g. transactionFail("Cancelled") with no response shows "FAILED" /
                // "Cancelled".
                if (responseToPayment != null && responseToPayment.getResponseType().equals("1")) {
                    ShowTransactionFailed(responseToPayment.getMessage(), s);
                } else {
                    ShowTransactionFailed(responseToPayment != null ? responseToPayment.getMessage() : s, "FAILED");
                }
            }
        });
    }

    /**
     * Success dialog whose positive button leaves the gateway bottom sheet for the payment screen.
     */
    private void ShowTransactionSuccess(String responseToPayment) {
        TTFancyGifDialog.Builder builder = new TTFancyGifDialog.Builder(activity)
                .setPositiveBtnBackground("#22b573")
                .isCancellable(false);
        builder.setTitle("Success");
        builder.setMessage(responseToPayment);
        builder.setGifResource(R.drawable.success_thankyou);
        builder.OnPositiveClicked(new TTFancyGifDialogListener() {
            @Override
            public void OnClick() {
                navController = Navigation.findNavController((Activity) context, R.id.nav_host_fragment);
                // Navigates by action id with no arguments, so the destination receives no data
                // from this payment.
                navController.navigate(R.id.action_paymentGateWaysBottomSheetDialog_to_navigation_payment, null);
            }
        });
        builder.build();
    }

    /**
     * Failure dialog: the first parameter is the message and the second the title, and no
     * positive-click action is set.
     */
    private void ShowTransactionFailed(String responseToPayment, String message) {
        TTFancyGifDialog.Builder builder = new TTFancyGifDialog.Builder(activity)
                .setPositiveBtnBackground("#22b573")
                .isCancellable(false);
        builder.setTitle(message);
        builder.setMessage(responseToPayment);
        builder.setGifResource(R.drawable.cross_anim);
        builder.build();
    }

    @Override
    public int getItemCount() {
        // Row count follows the list directly, so it stays in step with index lookups in
        // onBindViewHolder.
        return gatewaysData.size();
    }


    /**
     * ButterKnife binds gatewayImage in the constructor, so the field is set before
     * onBindViewHolder uses it.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gateway_image)
        ImageView gatewayImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called only for FosterPayment taps, with the provider value and the due amount still as
     * text.
     */
    public interface ItemClickListener {
        void onItemClick(int providerId, String amount);
    }


    /**
     * Shown when the server confirms a gateway that has no in-app flow here.
     */
    private void showDialogNotImplemented() {
        builder = new TTFancyGifDialog.Builder(activity)
                .setPositiveBtnBackground("#22b573")
                .isCancellable(false);
        builder.setTitle("Coming Soon!");
        builder.setMessage("This page is under construction");
        builder.setGifResource(R.drawable.comingsoon);
        builder.build();
    }

    /**
     * Replaces any earlier listener; passing null turns FosterPayment taps back into no-ops.
     */
    public void addItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

}
