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
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.BaseFragment;
import com.calmeria.ispdigital.ISPDigital.UI.Invoice.InvoiceViewModel;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.Dashboard.ClientDashboard;

/**
 * The start screen: greets the client, shows the current package and leads to the other screens.
 * The screens that need the dashboard open once it has loaded.
 */
public class HomeFragment extends BaseFragment {

    private HomeViewModel homeViewModel;
    private InvoiceViewModel invoiceViewModel;
    private ClientDashboard clientDashboard;
    private TextView homeWelcome;
    private TextView homeCurrentPackage;
    private KProgressHUD progressHUD;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        App.getInstance().setConnectivityListener(this);

        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        invoiceViewModel = new ViewModelProvider(this).get(InvoiceViewModel.class);

        homeWelcome = view.findViewById(R.id.homeWelcome);
        homeCurrentPackage = view.findViewById(R.id.homeCurrentPackage);
        progressHUD = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        view.findViewById(R.id.notificationsButton).setOnClickListener(v -> {
            if (dashboardLoaded()) {
                navigate(HomeFragmentDirections.actionHomeToNotifications(clientDashboard));
            }
        });
        view.findViewById(R.id.packagesButton).setOnClickListener(v -> {
            if (dashboardLoaded()) {
                navigate(HomeFragmentDirections.actionHomeToPackages(clientDashboard.getCurrentPackage(), clientDashboard.getClientInfo()));
            }
        });
        view.findViewById(R.id.supportButton).setOnClickListener(v -> navigate(R.id.action_home_to_supportAndTicketFragment));
        view.findViewById(R.id.paymentHistoryButton).setOnClickListener(v -> navigate(R.id.action_home_to_navigation_payment));
        view.findViewById(R.id.profileButton).setOnClickListener(v -> navigate(R.id.action_home_to_navigation_profile));
        view.findViewById(R.id.payBillButton).setOnClickListener(v -> payBill());

        fetchDashboardData();
        noInternetCallback = this::fetchDashboardData;
        return view;
    }

    private void fetchDashboardData() {
        homeViewModel.GetDashboardData().observe(getViewLifecycleOwner(), dashboard -> {
            if (dashboard == null) {
                return;
            }
            clientDashboard = dashboard;
            if (dashboard.getClientInfo() != null) {
                homeWelcome.setText("Welcome, " + dashboard.getClientInfo().getName());
            }
            if (dashboard.getCurrentPackage() != null) {
                homeCurrentPackage.setText(dashboard.getCurrentPackage().getName());
            }
        });
    }

    private boolean dashboardLoaded() {
        if (clientDashboard == null || clientDashboard.getClientInfo() == null || clientDashboard.getCurrentPackage() == null) {
            Toast.makeText(getContext(), "Please Wait, Loading Your Information", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void payBill() {
        progressHUD.show();
        invoiceViewModel.GetPaymentGateways().observe(getViewLifecycleOwner(), vmApiPaySettingsBind -> {
            progressHUD.dismiss();
            if (vmApiPaySettingsBind != null) {
                navigate(HomeFragmentDirections.actionHomeToPaymentGateWaysBottomSheetDialog(vmApiPaySettingsBind));
            } else {
                Toast.makeText(getContext(), "Error Occurred!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only from this screen, so a second tap or a late answer does not navigate twice.
     */
    private boolean isCurrentScreen(NavController navController) {
        NavDestination destination = navController.getCurrentDestination();
        return destination != null && destination.getId() == R.id.home;
    }

    private void navigate(NavDirections directions) {
        NavController navController = NavHostFragment.findNavController(this);
        if (isCurrentScreen(navController)) {
            navController.navigate(directions);
        }
    }

    private void navigate(int actionId) {
        NavController navController = NavHostFragment.findNavController(this);
        if (isCurrentScreen(navController)) {
            navController.navigate(actionId);
        }
    }
}
