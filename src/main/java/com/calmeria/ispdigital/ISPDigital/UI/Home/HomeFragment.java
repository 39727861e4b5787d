/*
 * Builds the home screen: it loads the client's dashboard into two text views and wires the
 * buttons that lead to the other screens. The loaded dashboard is kept in a field, and the
 * notifications and packages buttons do nothing until it arrives, because their destinations need
 * its data. Paying a bill first fetches the payment gateways and then opens the bottom sheet with
 * them. The dashboard load is also stored as the fragment's no-internet callback so that it can
 * run again.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.BaseFragment;
import com.calmeria.ispdigital.ISPDigital.UI.Invoice.InvoiceViewModel;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.Dashboard.ClientDashboard;

public class HomeFragment extends BaseFragment {

    private HomeViewModel homeViewModel;
    /**
     * Null until the first non-null dashboard arrives.
     */
    private ClientDashboard clientDashboard;
    private TextView homeWelcome;
    private TextView homeCurrentPackage;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        App.getInstance().setConnectivityListener(this);

        // Both view models are scoped to this fragment, so they live as long as it does.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        InvoiceViewModel invoiceViewModel = new ViewModelProvider(this).get(InvoiceViewModel.class);
        NavController navController = NavHostFragment.findNavController(this);

        homeWelcome = view.findViewById(R.id.homeWelcome);
        homeCurrentPackage = view.findViewById(R.id.homeCurrentPackage);

        // A tap before the dashboard loads is ignored.
        view.findViewById(R.id.notificationsButton).setOnClickListener(v -> {
            if (clientDashboard != null) {
                navController.navigate(HomeFragmentDirections.actionHomeToNotifications(clientDashboard));
            }
        });
        view.findViewById(R.id.packagesButton).setOnClickListener(v -> {
            if (clientDashboard != null) {
                navController.navigate(HomeFragmentDirections.actionHomeToPackages(clientDashboard.getCurrentPackage(), clientDashboard.getClientInfo()));
            }
        });
        view.findViewById(R.id.supportButton).setOnClickListener(v -> navController.navigate(R.id.action_home_to_supportAndTicketFragment));
        view.findViewById(R.id.paymentHistoryButton).setOnClickListener(v -> navController.navigate(R.id.action_home_to_navigation_payment));
        view.findViewById(R.id.profileButton).setOnClickListener(v -> navController.navigate(R.id.action_home_to_navigation_profile));
        // Each tap starts a new gateway fetch with its own observer. A null result shows a toast
        // instead of navigating.
        view.findViewById(R.id.payBillButton).setOnClickListener(v ->
                invoiceViewModel.GetPaymentGateways().observe(getViewLifecycleOwner(), vmApiPaySettingsBind -> {
                    if (vmApiPaySettingsBind != null) {
                        navController.navigate(HomeFragmentDirections.actionHomeToPaymentGateWaysBottomSheetDialog(vmApiPaySettingsBind));
                    } else {
                        Toast.makeText(getContext(), "Error Occurred!", Toast.LENGTH_SHORT).show();
                    }
                }));

        // Loads once now. The same method is stored in BaseFragment's noInternetCallback field so
        // that the load can be run again later.
        fetchDashboardData();
        noInternetCallback = this::fetchDashboardData;
        return view;
    }

    private void fetchDashboardData() {
        // Observed with the view lifecycle, so updates stop once the view is destroyed. A null
        // dashboard leaves both the screen and the field unchanged.
        homeViewModel.GetDashboardData().observe(getViewLifecycleOwner(), dashboard -> {
            if (dashboard != null) {
                clientDashboard = dashboard;
                // This relies on client info and the current package being present in every
                // non-null dashboard.
                homeWelcome.setText("Welcome, " + dashboard.getClientInfo().getName());
                homeCurrentPackage.setText(dashboard.getCurrentPackage().getName());
            }
        });
    }
}
