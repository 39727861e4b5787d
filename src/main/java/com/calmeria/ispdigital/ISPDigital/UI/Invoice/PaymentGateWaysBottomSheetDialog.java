/*
 * Shows the payment gateways passed in as a navigation argument inside a bottom sheet, then runs a
 * Foster Payments checkout for the one the user taps. Tapping an item leads to onItemClick, which
 * chains LiveData lookups (process info, client profile, gateway settings) before
 * PayViaFosterPayment builds and sends the request in the background and opens the library's
 * payment activity. The outcome comes back through onActivityResult and is reported to the backend
 * through InvoiceViewModel success, failed or canceled calls. dueAmount, transactionId,
 * providerId, paymentRequest and fosterPaymentUtils are fields because values set during the click
 * and request steps are read again when the activity result arrives.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bestsoft32.tt_fancy_gif_dialog_lib.TTFancyGifDialog;
import com.fosterpayments.fosterpaymentslibrary.FosterPaymentActivity;
import com.fosterpayments.fosterpaymentslibrary.model.request.FosterPaymentRequestModel;
import com.fosterpayments.fosterpaymentslibrary.model.response.FosterPaymentInfo;
import com.fosterpayments.fosterpaymentslibrary.model.response.FosterPaymentStatusInfo;
import com.fosterpayments.fosterpaymentslibrary.utils.FosterPaymentUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.ISPDigital.Adapter.InvoicAdapter.InvoiceGatewaysAdapter;
import com.calmeria.ispdigital.ISPDigital.UI.Profile.ProfileViewModel;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.Bkash.BKashGatewayTypeConfig;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PGatewaySettings;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentGatewayTypeConfig;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentMethodMode;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentProcessInfo;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.SSLCommerz.PaymentGatewaySettings;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.VmApiPaySettingsBind;
import com.calmeria.ispdigitalapi.Models.Profile.ClientProfileDetails;

import io.github.mthli.sugartask.SugarTask;

import java.util.ArrayList;
import java.util.List;

public class PaymentGateWaysBottomSheetDialog extends BottomSheetDialogFragment implements InvoiceGatewaysAdapter.ItemClickListener {
    @BindView(R.id.no_gateways)
    TextView noGateways;
    @BindView(R.id.payment_gateways_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Assigned only when the success dialog's button is pressed; until then it stays null.
     */
    NavController navController;
    private ProfileViewModel profileViewModel;
    private InvoiceViewModel invoiceViewModel;
    FosterPaymentUtils fosterPaymentUtils;
    private String transactionId;
    FosterPaymentInfo fosterPaymentInfo;
    /**
     * Set in onItemClick before any request is built, then reused for the request amount and for
     * the success report after the payment activity returns.
     */
    private double dueAmount;
    /**
     * Parsed from the gateway info in PayViaFosterPayment and sent with the success report in
     * onActivityResult.
     */
    private int providerId;
    FosterPaymentRequestModel paymentRequest;
    KProgressHUD progressDialog;
    FosterPaymentStatusInfo fosterPaymentStatusInfo;


    /**
     * Request code passed to startActivityForResult in gotoPaymentPage; onActivityResult ignores
     * results that carry any other code.
     */
    private static final int GET_REQUEST_STATUS_CODE = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.payment_method_bottomsheet, container, false);
        ButterKnife.bind(this, view);
        // Reads the settings object passed in as this destination's navigation argument; it holds
        // both the gateway list and the total due.
        VmApiPaySettingsBind vmApiPaySettingsBind=PaymentGateWaysBottomSheetDialogArgs.fromBundle(getArguments()).getVmApiPaySettingsBind();
        // Both view models are scoped to this fragment, so their LiveData is observed with this
        // fragment's view lifecycle in the later steps.
        profileViewModel=new ViewModelProvider(this).get(ProfileViewModel.class);
        invoiceViewModel=new ViewModelProvider(this).get(InvoiceViewModel.class);
        fetchPaymentGateways(vmApiPaySettingsBind);
        // The progress dialog is built here but only shown later, while the click, status and
        // report lookups run; it cannot be cancelled by the user.
        progressDialog= KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        return view;
    }

    /**
     * Turns the raw gateway settings into typed PGatewaySettings entries and binds them to the
     * list, or shows the empty-state text when there are none.
     */
    private void fetchPaymentGateways(VmApiPaySettingsBind vmApiPaySettingsBind) {
        if(vmApiPaySettingsBind!=null){

            if(vmApiPaySettingsBind.getPGatewaySettings()!=null && vmApiPaySettingsBind.getPGatewaySettings().length>0){
                noGateways.setVisibility(View.INVISIBLE);
                List<PGatewaySettings> gateWaysList=new ArrayList<>();
                // The total due arrives as a string, so a value that is not a number makes this
                // parse throw.
                double total_due=Double.parseDouble(vmApiPaySettingsBind.getTotalDue());
                // Gateways are only listed when something is owed, e.g. a total due of "0.00"
                // parses to 0, shows the no-due toast and leaves the list empty.
                if(total_due>0){
                    for (PGatewaySettings pGatewaySettings:vmApiPaySettingsBind.getPGatewaySettings()){
                        String pGatewayType=pGatewaySettings.getPaymentGatewayType();
                        // An empty gateway type maps to NoBkashTypeFound; otherwise the type
                        // string is parsed as an integer and mapped to a BKashGatewayTypeConfig
                        // value.
                        if(!pGatewayType.isEmpty()){
                        gateWaysList.add(new PGatewaySettings(PaymentGatewayTypeConfig.enumValueFromInteger(Integer.parseInt(pGatewaySettings.getGatewayProvider())), BKashGatewayTypeConfig.enumValueFromInteger(Integer.parseInt(pGatewayType)),PaymentMethodMode.enumValueFromString(pGatewaySettings.getPaymentMode())));
                     }
                        else{
                            gateWaysList.add(new PGatewaySettings(PaymentGatewayTypeConfig.enumValueFromInteger(Integer.parseInt(pGatewaySettings.getGatewayProvider())), BKashGatewayTypeConfig.NoBkashTypeFound,PaymentMethodMode.enumValueFromString(pGatewaySettings.getPaymentMode())));
                        }
                    }
                }
                else {
                    Toast.makeText(getContext(), R.string.noDuePayment, Toast.LENGTH_SHORT).show();
                }
                // A one-column grid, so the gateways appear as a single vertical list.
                mRecyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
                mRecyclerView.setNestedScrollingEnabled(false);
                // The adapter receives the total due string and this fragment as click listener,
                // so a tap comes back to onItemClick with the provider id and the amount to pay.
                InvoiceGatewaysAdapter invoiceGatewaysAdapter = new InvoiceGatewaysAdapter(getContext(),gateWaysList, invoiceViewModel,getViewLifecycleOwner(), vmApiPaySettingsBind.getTotalDue(),this.getActivity());
                invoiceGatewaysAdapter.addItemClickListener(this);
                mRecyclerView.setAdapter(invoiceGatewaysAdapter);

            }
            else {
                // No gateways at all: the empty-state text is shown and no adapter is set.
                noGateways.setVisibility(View.VISIBLE);
            }

        }
        else {
            Toast.makeText(getContext(), "Null Object", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills a payment request from the process info, client profile and gateway credentials, sends
     * it off the main thread, and opens the payment page if the library reports success.
     */
    public void PayViaFosterPayment(PaymentProcessInfo paymentProcessInfo, ClientProfileDetails userProfile, PaymentGatewaySettings gatewaySettings) {
        String paymentMode=paymentProcessInfo.getGatewayInfo().getPaymentMode();
        // Stored for the backend success, failed and canceled reports made after the payment
        // activity returns.
        transactionId=paymentProcessInfo.getTransactionId();
        providerId=Integer.parseInt(paymentProcessInfo.getGatewayInfo().getGatewayProvider());
        // Only the exact string "LiveMode" passes true to the utils constructor; any other value,
        // including a different letter case, passes false.
        if(!paymentMode.equals("LiveMode")){
            fosterPaymentUtils =new FosterPaymentUtils(false);
        }
        else {
            fosterPaymentUtils=new FosterPaymentUtils(true);
        }

        paymentRequest = new FosterPaymentRequestModel();
        paymentRequest.setMcnt_SecretKey(gatewaySettings.getSecretkeyOrToken());
        paymentRequest.setMcnt_AccessCode(gatewaySettings.getAccessOrAppkey());
        // The same transaction id is used as both the merchant transaction number and the order
        // number.
        paymentRequest.setMcnt_TxnNo(paymentProcessInfo.getTransactionId());
        paymentRequest.setMcnt_ShortName(gatewaySettings.getUserName());
        paymentRequest.setMcnt_OrderNo(paymentProcessInfo.getTransactionId());
        paymentRequest.setMcnt_ShopId(gatewaySettings.getCustomerOrClientCode());
        // The amount is the double stored in onItemClick turned back into text, e.g. a due of
        // "1500" becomes "1500.0".
        paymentRequest.setMcnt_Amount(String.valueOf(dueAmount));
        paymentRequest.setMcnt_Currency("BDT");
        paymentRequest.setCust_InvoiceTo(userProfile.getUserNameOrIp());
        paymentRequest.setCust_CustomerServiceName("service name");
        paymentRequest.setCust_CustomerName(userProfile.getUserNameOrIp());
        paymentRequest.setCust_CustomerEmail(userProfile.getEmail());
        paymentRequest.setCust_CustomerAddress(userProfile.getAddress());
        paymentRequest.setCust_CustomerContact(userProfile.getClientMobileNumber());
        paymentRequest.setCust_CustomerCity("Dhaka");
        paymentRequest.setCust_CustomerCountry("Bangladesh");
        paymentRequest.setCust_ordertems("Mirpur, Dhaka");
        paymentRequest.setCust_Billingaddress("Dhaka");
        paymentRequest.setMerchentdomainname(gatewaySettings.getAttribute3());
        paymentRequest.setMerchentip(gatewaySettings.getAttribute4());
        paymentRequest.setSuccess_url("https://demo.fosterpayments.com.bd/InstantPayment/success.php");
        paymentRequest.setCancel_url("https://demo.fosterpayments.com.bd/InstantPayment/success.php");
        paymentRequest.setFail_url("https://demo.fosterpayments.com.bd/InstantPayment/success.php");
        paymentRequest.setCust_CustomerGenderOptional(userProfile.getGender());
        paymentRequest.setCust_CustomerStateOptional(userProfile.getDistrict());
        paymentRequest.setCust_CustomerPostcodeOptional("");
        paymentRequest.setCust_ShippingAddressOptional("optional customer shipping address");
        paymentRequest.setEmi_amout_per_monthOptional("optional emi per month");
        paymentRequest.setEmi_durationOptional("optional emi duration");
        paymentRequest.setGWOptional("optional GW option");
        paymentRequest.setCardTypeOptional("optional data D");

        // The request call runs in the assign block; its result goes to finish and any thrown
        // exception goes to broken, where it is shown as a toast.
        SugarTask.with(this)
                .assign(() -> fosterPaymentUtils.sentPaymentRequest(paymentRequest))
                .handle(message -> {
                })
                .finish(response -> {
                    // The response is cast to FosterPaymentInfo; its success flag decides between
                    // opening the payment page and showing the library's error message.
                    fosterPaymentInfo = (FosterPaymentInfo) response;
                    if (fosterPaymentInfo.isSuccess()) {
                        // Success
                        gotoPaymentPage(fosterPaymentInfo);
                    } else {
                        // get error message
                        Toast.makeText(getContext(),"Payment API Error:"+fosterPaymentInfo.getMessage(), Toast.LENGTH_LONG).show();
                    }

                })
                .broken(throwable -> {
                    Toast.makeText(getContext(),"Payment API Error:"+throwable.getMessage(), Toast.LENGTH_LONG).show();
                })
                .execute();
    }



    /**
     * Launches the library's payment activity with the payment and callback URLs plus the whole
     * serialized info, expecting a result under GET_REQUEST_STATUS_CODE.
     */
    private void gotoPaymentPage(FosterPaymentInfo fosterPaymentInfo) {
        Intent intent = new Intent(getContext(), FosterPaymentActivity.class);
        intent.putExtra("PAYMENT_URL", fosterPaymentInfo.getPaymentUrl());
        intent.putExtra("CALLBACK_SUCCESS_URL", fosterPaymentInfo.getCallbackSuccessUrl());
        intent.putExtra("CALLBACK_FAIL_URL", fosterPaymentInfo.getCallbackFailUrl());
        intent.putExtra("CALLBACK_CANCEL_URL", fosterPaymentInfo.getCallbackCancelUrl());
        Bundle b = new Bundle();
        b.putSerializable("fosterPaymentInfo", fosterPaymentInfo);
        intent.putExtras(b);
        startActivityForResult(intent, GET_REQUEST_STATUS_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only this fragment's request code with RESULT_OK; extra "result" is 1 for
        // success, 2 for failure and 3 for cancel, and any other value is ignored.
        if (requestCode == GET_REQUEST_STATUS_CODE && resultCode == Activity.RESULT_OK) {
            Bundle b = data.getExtras();
            int result=b.getInt("result");
            if (result == 1) {
                // success
                SugarTask.with(this).assign(() -> {
                            // The stored paymentRequest is reused to ask the library for the final
                            // status; an exception is logged and null is returned, which sends
                            // finish down the failed path.
                            try {
                                return fosterPaymentUtils.getPaymentStatus(paymentRequest);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        }
                ).handle(message -> {
                }).finish(response -> {
                    fosterPaymentStatusInfo = (FosterPaymentStatusInfo) response;
                    Log.d(App.TAG, "onFinish: fosterPaymentStatusInfo: " + (fosterPaymentStatusInfo != null ? fosterPaymentStatusInfo.getResponse() : null));
                    // Only a confirmed status counts as success; a null status or one without the
                    // success flag is reported to the backend as failed.
                    if (fosterPaymentStatusInfo != null && fosterPaymentStatusInfo.isSuccess()) {
                        progressDialog.show();
                        // The transaction id, provider id and due amount saved earlier are sent so
                        // the backend can record the payment.
                        invoiceViewModel.GetPaymentSuccessResponse(transactionId,providerId,dueAmount).observe(getViewLifecycleOwner(),paymentResponse->{
                            progressDialog.dismiss();
                            // A response type of "1" is treated as accepted; a null response or
                            // any other type shows a generic failure dialog.
                            if(paymentResponse!=null && paymentResponse.getResponseType().equals("1")){
                                ShowTransactionSuccess(paymentResponse.getMessage());
                            }
                            else {
                                ShowTransactionFailed("Error Occurred");
                            }
                        });
                    } else {
                        // The status query did not confirm payment, so the backend is told the
                        // transaction failed.
                        CallTransactionFailedResponse();
                    }

                }).broken(throwable -> {

                }).execute();
            } else if (result == 2) {
                // Failed
                CallTransactionFailedResponse();
            }
            else if (result == 3) {
                // Result 3 means the user left the payment page, which is reported as a cancel.
                CallTransactionCanceledResponse();
            }
        }
    }

    /**
     * Tells the backend the transaction failed and shows its message in a failure dialog unless
     * the response type is "1", in which case nothing is shown.
     */
    private void CallTransactionFailedResponse(){
        progressDialog.show();
        invoiceViewModel.GetFailedResponse(transactionId).observe(getViewLifecycleOwner(),paymentResponse->{
            progressDialog.dismiss();
            if(paymentResponse!=null){
                if(!paymentResponse.getResponseType().equals("1")){
                    ShowTransactionFailed(paymentResponse.getMessage());
                }
            }
            else {
                // A null response from the failed report only gets a toast.
                Toast.makeText(getContext(),"No Response!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The success dialog cannot be dismissed by tapping outside it; its positive button is the
     * only handler, and it leaves the bottom sheet for the payment screen.
     */
    private void ShowTransactionSuccess(String paymentResponse) {
        TTFancyGifDialog.Builder mBuilder=new TTFancyGifDialog.Builder(getActivity()).setPositiveBtnBackground("#22b573").isCancellable(false);
        mBuilder.setTitle("Success");
        mBuilder.setMessage(paymentResponse);
        mBuilder.setGifResource(R.drawable.success_thankyou);
        mBuilder.OnPositiveClicked(()-> {
                    navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);
                    navController.navigate(R.id.action_paymentGateWaysBottomSheetDialog_to_navigation_payment, null);
        }
        );
        mBuilder.build();
    }

    /**
     * Unlike the success dialog, no positive-button handler is set here, so no navigation follows
     * a failure.
     */
    private void ShowTransactionFailed(String paymentResponse) {
        TTFancyGifDialog.Builder mBuilder=new TTFancyGifDialog.Builder(getActivity()).setPositiveBtnBackground("#22b573").isCancellable(false);
        mBuilder.setTitle("Failed");
        mBuilder.setMessage(paymentResponse);
        mBuilder.setGifResource(R.drawable.cross_anim);
        mBuilder.build();
    }


    /**
     * Reports a canceled transaction and shows the backend's message, or "No Response!" when the
     * response is null.
     */
    private void CallTransactionCanceledResponse(){
        progressDialog.show();
        invoiceViewModel.GetCanceledResponse(transactionId).observe(getViewLifecycleOwner(),paymentResponse->{
            progressDialog.dismiss();
            if(paymentResponse!=null){
                Toast.makeText(getContext(),paymentResponse.getMessage(), Toast.LENGTH_LONG).show();
            }
            else {
                Toast.makeText(getContext(),"No Response!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Parses the due amount first because the later payment and report steps read it from the
     * field.
     */
    @Override
    public void onItemClick(int gatewayIntProviderId, String dueAmountTobePaid) {
        dueAmount=Double.parseDouble(dueAmountTobePaid);
        progressDialog.show();
        // Each nested lookup runs only if the one before produced usable data; every branch that
        // stops early dismisses the progress dialog.
        invoiceViewModel.GetPaymentProcessInfo(gatewayIntProviderId).observe(getViewLifecycleOwner(),paymentProcessInfo -> {
                if(paymentProcessInfo!=null && paymentProcessInfo.getResponse()!=null){
                    if(paymentProcessInfo.getResponse().equals("success")){
                     // The process info must refer to the same provider the user tapped; if not,
                     // the flow stops without a message.
                     if(Integer.parseInt(paymentProcessInfo.getGatewayInfo().getGatewayProvider())==gatewayIntProviderId){
                    profileViewModel.GetClientProfileDetails().observe(getViewLifecycleOwner(),clientProfileDetails -> {

                        if(clientProfileDetails!=null){
                            invoiceViewModel.GetPaymentGatewaySettingsInfo(gatewayIntProviderId).observe(getViewLifecycleOwner(),gatewaySettings -> {
                                if(gatewaySettings!=null){
                                    // An empty payment mode stops the flow with a retry toast,
                                    // since PayViaFosterPayment needs the mode to configure the
                                    // utils.
                                    if(!paymentProcessInfo.getGatewayInfo().getPaymentMode().isEmpty()){
                                        progressDialog.dismiss();
                                        PayViaFosterPayment(paymentProcessInfo,clientProfileDetails,gatewaySettings);
                                    }
                                    else {
                                        progressDialog.dismiss();
                                        Toast.makeText(getContext(),"Try Again Later", Toast.LENGTH_SHORT).show();
                                    }


                                }
                                else {
                                    progressDialog.dismiss();
                                }
                            } );

                        }
                        else {
                            progressDialog.dismiss();
                        }
                    });
                }
                     else {
                        progressDialog.dismiss();
                     }
                  }
                else {
                        progressDialog.dismiss();
                        // A response other than "success" is shown as its own text followed by a
                        // prompt to pick a valid gateway.
                        Toast.makeText(getContext(),paymentProcessInfo.getResponse()+"Please! select a valid payment gateway!", Toast.LENGTH_SHORT).show();
                  }
                }
                else {
                    progressDialog.dismiss();
                }

        } );

    }
}
