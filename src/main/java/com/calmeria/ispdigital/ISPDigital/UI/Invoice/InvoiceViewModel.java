/*
 * Gives the invoice and payment screens one place to reach BillingRepository. Each method passes
 * its arguments straight through and returns the repository's LiveData unchanged. The repository
 * is injected in the constructor, before any method can run.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Invoice;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.ISPDigital.Repository.BillingRepository;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentProcessInfo;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.ResponseToPayment;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.SSLCommerz.PaymentGatewaySettings;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.VmApiPaySettingsBind;

import javax.inject.Inject;

public class InvoiceViewModel extends AndroidViewModel {

    @Inject
    BillingRepository billingRepository;

    public InvoiceViewModel(@NonNull Application application) {
        super(application);

        App.getViewModelComponent().inject(this);
    }

    /**
     * HomeFragment uses this to open the gateway sheet, and PayViaBkashFragment uses it to read
     * the total due.
     */
    public LiveData<VmApiPaySettingsBind> GetPaymentGateways() {
        return billingRepository.GetPaymentGatewaysLiveData();
    }

    public LiveData<PaymentProcessInfo> GetPaymentProcessInfo(int providerId) {
        return billingRepository.GetPaymentProcessInfoLiveData(providerId);
    }

    public LiveData<PaymentGatewaySettings> GetPaymentGatewaySettingsInfo(int providerId) {
        return billingRepository.GetPaymentGatewaySettingsInfoLiveData(providerId);
    }

    public LiveData<ResponseToPayment> GetPaymentSuccessResponse(String generatedTrxId, int providerId, double paidAmount) {
        return billingRepository.GetPaymentSuccessResponseLiveData(generatedTrxId, providerId, paidAmount);
    }

    /**
     * Failed and canceled reports need only the generated transaction id.
     */
    public LiveData<ResponseToPayment> GetFailedResponse(String generatedTrxId) {
        return billingRepository.GetPaymentFailedResponseLiveData(generatedTrxId);
    }

    public LiveData<ResponseToPayment> GetCanceledResponse(String generatedTrxId) {
        return billingRepository.GetPaymentCanceledResponseLiveData(generatedTrxId);
    }

    /**
     * PayViaBkashFragment treats a result of 1 as an accepted TrxID, any other number as a
     * rejection, and null as an error.
     */
    public LiveData<Integer> CheckBKashRealTimeTrxId(int providerId, String bKashTrxId, String generatedTrxId, double dueAmount) {
        return billingRepository.CheckBKashRealTimeTrxIdLiveData(providerId, bKashTrxId, generatedTrxId, dueAmount);
    }

    /**
     * In PayViaBkashFragment this runs after a check that returned 1, with the same four values.
     */
    public LiveData<ResponseToPayment> GetBkashRealTimeSuccessResponse(int providerId, String bKashTrxId, String generatedTrxId, double dueAmount) {
        return billingRepository.GetBkashRealTimeSuccessResponseLiveData(providerId, bKashTrxId, generatedTrxId, dueAmount);
    }
}
