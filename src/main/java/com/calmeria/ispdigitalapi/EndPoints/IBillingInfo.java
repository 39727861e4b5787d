/*
 * Declares the billing and payment HTTP endpoints for Retrofit. Each is a GET whose arguments
 * become query parameters and whose response body is converted to the declared model type. Every
 * method takes apikey first, and several also pass a providerId and a generatedTrxId. Each method
 * returns an unexecuted Call, which the caller must execute or enqueue before any request is sent.
 */
package com.calmeria.ispdigitalapi.EndPoints;

import com.calmeria.ispdigitalapi.Models.Billing.BillPaymentHistory;
import com.calmeria.ispdigitalapi.Models.Invoice.Invoice;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentProcessInfo;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.ResponseToPayment;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.SSLCommerz.PaymentGatewaySettings;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.VmApiPaySettingsBind;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IBillingInfo
{
    @GET("api/paymentGateways")
    Call<VmApiPaySettingsBind> GetPaymentGateways(@Query("apikey") String apikey);

    @GET("api/billPaymentHistory")
    Call<List<BillPaymentHistory>> GetBillPaymentHistory(@Query("apikey") String apikey);

    /**
     * Unlike the other paths, this one starts with a slash, so Retrofit resolves it from the host
     * root and drops any path segment in the base URL.
     */
    @GET("/api/Invoice/Generate")
    Call<Invoice> GetInvoiceDetails(@Query("apikey") String apikey);

    /**
     * The int and double parameters are primitives, so they are always sent, while a null String
     * argument makes Retrofit leave that query parameter out. A dueAmount of 500 goes out as
     * "500.0".
     */
    @GET("api/paymentSuccess/bKashRealTime")
    Call<ResponseToPayment> GetBkashRealTimeSuccessResponse(@Query("apikey") String apikey,
                                                            @Query("providerId") int providerId,
                                                            @Query("bKashTrxId") String bKashTrxId,
                                                            @Query("generatedTrxId") String generatedTrxId,
                                                            @Query("dueAmount") double dueAmount);

    @GET("api/paymentGatewaySettingsInfo")
    Call<PaymentGatewaySettings> GetPaymentGatewaySettingsInfo(@Query("apikey") String apikey,
                                                               @Query("providerId") int providerId);

    @GET("api/paymentFailed")
    Call<ResponseToPayment> GetPaymentFailedResponse(@Query("apikey") String apikey,
                                                     @Query("generatedTrxId") String generatedTrxId);

    @GET("api/paymentCanceled")
    Call<ResponseToPayment> GetPaymentCanceledResponse(@Query("apikey") String apikey,
                                                       @Query("generatedTrxId") String generatedTrxId);

    @GET("api/paymentSuccess/usingSDK")
    Call<ResponseToPayment> GetPaymentSuccessResponseUsingSDK(@Query("apikey") String apikey,
                                                              @Query("providerId") int providerId,
                                                              @Query("generatedTrxId") String generatedTrxId,
                                                              @Query("paidAmount") double paidAmount);

    @GET("api/billPayment")
    Call<PaymentProcessInfo> GetPaymentProcessInfo(@Query("apikey") String apikey,
                                                   @Query("providerId") int providerId);

    /**
     * Takes the same five arguments as GetBkashRealTimeSuccessResponse, but the response body is
     * read as a bare Integer instead of a ResponseToPayment.
     */
    @GET("api/billPayment/CheckBKashRealTimeTrxId")
    Call<Integer> CheckBKashRealTimeTrxId(@Query("apikey") String apikey,
                                          @Query("providerId") int providerId,
                                          @Query("bKashTrxId") String bKashTrxId,
                                          @Query("generatedTrxId") String generatedTrxId,
                                          @Query("dueAmount") double dueAmount);

}
