/*
 * Gives the payment history screen billing data and the session's access token through two
 * repositories. The app's view model component injects both repositories in the constructor.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Payment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.ISPDigital.Repository.BillingRepository;
import com.calmeria.ispdigital.ISPDigital.Repository.TokenRepository;
import com.calmeria.ispdigitalapi.Models.Billing.BillPaymentHistory;

import java.util.List;

import javax.inject.Inject;

public class PaymentHistoryViewModel extends AndroidViewModel {

    @Inject
    BillingRepository billingRepository;

    @Inject
    TokenRepository tokenRepository;

    private MutableLiveData<String> accessTokenLiveData;

    public PaymentHistoryViewModel(@NonNull Application application) {
        super(application);

        // Fills both injected repository fields; neither can be used before this line runs.
        App.getViewModelComponent().inject(this);

    }

    /**
     * Returns the repository's LiveData directly, so observers see whatever that repository
     * publishes.
     */
    public LiveData<List<BillPaymentHistory>> GetBillingHistoryLiveData() {
        return billingRepository.GetBillPaymentHistoryLiveData();
    }

    public LiveData<String> getAccessToken(){

        // Each call makes a new holder set once with the current token, so later token changes are
        // not pushed to earlier callers. setValue must run on the main thread, so this method must
        // too.
        accessTokenLiveData = new MutableLiveData<>();

        accessTokenLiveData.setValue(tokenRepository.getSession().getAuthToken().getAccess_token());

        return accessTokenLiveData;
    }
}
