/*
 * Shows bill payment history records as a one-column list, with a progress bar and an empty-state
 * text. onCreateView gets the view model, binds the views, registers for connectivity changes and
 * starts observing the repository's LiveData. The same fetch is stored as noInternetCallback and
 * is rerun from check. On each update, the observer hides the progress bar, copies every record
 * into a new BillPaymentHistory, reverses the order and installs a new adapter.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.BaseFragment;
import com.calmeria.ispdigital.ISPDigital.Adapter.ViewAdapterPayment;
import com.calmeria.ispdigital.ISPDigital.UI.Dialogue.NoInternetDialog;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.Billing.BillPaymentHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PaymentHistoryFragment extends BaseFragment {

    private PaymentHistoryViewModel paymentHistoryViewModel;
    @BindView(R.id.recyclerView_history)
    RecyclerView paymentHistoryRecyclerView;
    @BindView(R.id.progressbarPaymentHistory)
    ProgressBar progressBar;
    @BindView(R.id.noPaymentHistoryTV)
    TextView noPaymentHistoriesTV;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives
        // configuration changes for as long as the fragment does.
        paymentHistoryViewModel = ViewModelProviders.of(this).get(PaymentHistoryViewModel.class);
        View view = inflater.inflate(R.layout.fragment_payment_history, container, false);
        // Binding has to come before fetchBillHistories, because its observer uses progressBar,
        // the empty-state text and the RecyclerView fields.
        ButterKnife.bind(this, view);
        App.getInstance().setConnectivityListener(this);
        fetchBillHistories();
        // Stored in the inherited noInternetCallback field so the fetch can be rerun; the method
        // reference is rebuilt on every onCreateView.
        noInternetCallback = this::fetchBillHistories;
        return view;
    }

    public void fetchBillHistories()
    {
        // Captured by the observer below, which copies records into it before handing it to the
        // adapter.
        List<BillPaymentHistory> historyData = new ArrayList<>();

        // getViewLifecycleOwner ties the observer to the view, so updates stop once the view is
        // destroyed even if the fragment lives on.
        paymentHistoryViewModel.GetBillingHistoryLiveData().observe(getViewLifecycleOwner(), new Observer<List<BillPaymentHistory>>() {
            @Override
            public void onChanged(List<BillPaymentHistory> billPaymentHistories) {
                // The spinner is hidden on any update, including null or empty ones.
                progressBar.setVisibility(View.GONE);
                // Null and empty are treated alike and show the empty-state text instead of the
                // list; a list hides that text.
                if (billPaymentHistories != null && billPaymentHistories.size() > 0) {
                    noPaymentHistoriesTV.setVisibility(View.GONE);
                    for (BillPaymentHistory billPaymentHistory : billPaymentHistories) {
                        // Copies each record through the five-argument constructor, so only
                        // payment type, date, invoice number, paid amount and method short name
                        // carry over.
                        BillPaymentHistory paymentHistory = new BillPaymentHistory(billPaymentHistory.getPaymentType(), billPaymentHistory.getPaymentDate(), billPaymentHistory.getInvoiceNumber(), billPaymentHistory.getPaidAmount(), billPaymentHistory.getPaymentMethodShortName());
                        historyData.add(paymentHistory);
                    }
                    // A GridLayoutManager with one column lays items out like a vertical list.
                    paymentHistoryRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                    // Turning off nested scrolling leaves scrolling to an enclosing scrolling
                    // parent.
                    paymentHistoryRecyclerView.setNestedScrollingEnabled(false);
                    // Reversed so the repository's last record shows first; records A, B, C are
                    // listed as C, B, A.
                    Collections.reverse(historyData);
                    ViewAdapterPayment viewAdapterPayment = new ViewAdapterPayment(getContext(), historyData);
                    paymentHistoryRecyclerView.setAdapter(viewAdapterPayment);
                } else
                    noPaymentHistoriesTV.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void check(NoInternetDialog noInternetDialog) {
        super.check(noInternetDialog);
        fetchBillHistories();
    }
}
