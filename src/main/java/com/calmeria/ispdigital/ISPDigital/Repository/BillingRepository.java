/*
 * Turns each billing and payment endpoint into LiveData. Every method builds a Retrofit call from
 * IBillingInfo with ISPDigitalInfo.API_KEY as its first argument and passes it to
 * CallLiveData.enqueue with a null fallback. The request therefore starts at once, and its
 * LiveData receives the response body, or null when the body is empty or the call fails. Values
 * are posted, so observers run on the main thread. Each method call makes a fresh request and a
 * new LiveData, and nothing is cached.
 */
package com.calmeria.ispdigital.ISPDigital.Repository;

import androidx.lifecycle.MutableLiveData;

import com.calmeria.ispdigitalapi.EndPoints.IBillingInfo;
import com.calmeria.ispdigitalapi.ISPDigitalAPI;
import com.calmeria.ispdigitalapi.Info.ISPDigitalInfo;
import com.calmeria.ispdigitalapi.Models.Billing.BillPaymentHistory;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentProcessInfo;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.ResponseToPayment;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.SSLCommerz.PaymentGatewaySettings;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.VmApiPaySettingsBind;

import java.util.List;

import javax.inject.Inject;

public class BillingRepository
{
    private final IBillingInfo billingInfo;

    @Inject
    public BillingRepository(ISPDigitalAPI ispDigitalAPI)
    {
        // The endpoint set is fetched once from the API's repository instance and shared by all
        // methods.
        billingInfo = ispDigitalAPI.GetRepositoryInstance().GetBillingInfo();
    }

    public MutableLiveData<List<BillPaymentHistory>> GetBillPaymentHistoryLiveData()
    {
        return CallLiveData.enqueue(billingInfo.GetBillPaymentHistory(ISPDigitalInfo.API_KEY), null);
    }

    public MutableLiveData<VmApiPaySettingsBind> GetPaymentGatewaysLiveData()
    {
        return CallLiveData.enqueue(billingInfo.GetPaymentGateways(ISPDigitalInfo.API_KEY), null);
    }

    public MutableLiveData<PaymentProcessInfo> GetPaymentProcessInfoLiveData(int providerId)
    {
        return CallLiveData.enqueue(billingInfo.GetPaymentProcessInfo(ISPDigitalInfo.API_KEY, providerId), null);
    }

    public MutableLiveData<PaymentGatewaySettings> GetPaymentGatewaySettingsInfoLiveData(int providerId)
    {
        return CallLiveData.enqueue(billingInfo.GetPaymentGatewaySettingsInfo(ISPDigitalInfo.API_KEY, providerId), null);
    }

    /**
     * The endpoint takes the provider id before the transaction id, the reverse of this method's
     * parameters, so the order is swapped on purpose here.
     */
    public MutableLiveData<ResponseToPayment> GetPaymentSuccessResponseLiveData(String generatedTrxId, int providerId, double paidAmount)
    {
        return CallLiveData.enqueue(billingInfo.GetPaymentSuccessResponseUsingSDK(ISPDigitalInfo.API_KEY, providerId, generatedTrxId, paidAmount), null);
    }

    public MutableLiveData<ResponseToPayment> GetPaymentFailedResponseLiveData(String generatedTrxId)
    {
        return CallLiveData.enqueue(billingInfo.GetPaymentFailedResponse(ISPDigitalInfo.API_KEY, generatedTrxId), null);
    }

    public MutableLiveData<ResponseToPayment> GetPaymentCanceledResponseLiveData(String generatedTrxId)
    {
        return CallLiveData.enqueue(billingInfo.GetPaymentCanceledResponse(ISPDigitalInfo.API_KEY, generatedTrxId), null);
    }

    /**
     * The one method here whose answer is an Integer. Because the fallback is null, observers must
     * handle null as well as a numeric code.
     */
    public MutableLiveData<Integer> CheckBKashRealTimeTrxIdLiveData(int providerId, String bKashTrxId, String generatedTrxId, double dueAmount)
    {
        return CallLiveData.enqueue(billingInfo.CheckBKashRealTimeTrxId(ISPDigitalInfo.API_KEY, providerId, bKashTrxId, generatedTrxId, dueAmount), null);
    }

    /**
     * Takes the same four values as the check above and passes them in the same order.
     */
    public MutableLiveData<ResponseToPayment> GetBkashRealTimeSuccessResponseLiveData(int providerId, String bKashTrxId, String generatedTrxId, double dueAmount)
    {
        return CallLiveData.enqueue(billingInfo.GetBkashRealTimeSuccessResponse(ISPDigitalInfo.API_KEY, providerId, bKashTrxId, generatedTrxId, dueAmount), null);
    }
}
