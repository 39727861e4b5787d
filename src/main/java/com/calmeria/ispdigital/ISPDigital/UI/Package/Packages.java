/*
 * Shows the client's current package name and a list of the other packages, loaded through
 * PackagesViewModel behind a shimmer placeholder. onCreateView reads the current package and
 * client info from PackagesArgs and builds two non-cancellable progress HUDs. It passes them, with
 * the view model and current package id, into ViewAdapterPackages before the first fetch. Each
 * fetch observes the view model's LiveData. setDataListItems then drops the current package and
 * fills defaults for missing fields. After 400 ms it hands the rows to the adapter and swaps the
 * shimmer for the package layout.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Package;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.BaseFragment;
import com.calmeria.ispdigital.ISPDigital.Adapter.ViewAdapterPackages;
import com.calmeria.ispdigital.ISPDigital.Entities.Package;
import com.calmeria.ispdigital.ISPDigital.Session.UserSession;
import com.calmeria.ispdigital.ISPDigital.UI.Dialogue.NoInternetDialog;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.Dashboard.ClientInfo;
import com.calmeria.ispdigitalapi.Models.Dashboard.CurrentPackage;
import com.calmeria.ispdigitalapi.Models.Package.ClientPackage;

import java.util.ArrayList;
import java.util.List;

public class Packages extends BaseFragment {

    @BindView(R.id.recyclerview_packages)
    RecyclerView recyclerView;
    /**
     * Created once in onCreateView; later fetches only replace its rows.
     */
    private ViewAdapterPackages adapter;
    private PackagesViewModel packagesViewModel;
    private KProgressHUD progressDialogChangePackage;
    private ClientInfo clientInfo;
    private CurrentPackage clientCurrentPackage;

    @BindView(R.id.currentPackage)
    TextView currentPackageTextView;

    /**
     * Current package id from the arguments, 0 when absent; copied into currentPackageId for
     * filtering.
     */
    int packageid;
    int currentPackageId;

    @BindView(R.id.shimmer_view_package)
    ShimmerFrameLayout mShimmerViewPackage;

    @BindView(R.id.packageLayout)
    RelativeLayout packageLayout;

    private UserSession session;
    private KProgressHUD progressDialogPackageRequestCancel;

    public Packages() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_packages, container, false);
        ButterKnife.bind(this, view);

        App.getInstance().setConnectivityListener(this);

        session = new UserSession(requireContext());

        // Both HUDs are built here but only passed to the adapter; this fragment never shows them
        // itself.
        progressDialogChangePackage = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Requesting For Package Change ..")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        progressDialogPackageRequestCancel = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Cancelling Your Package Request ..")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        // Scoped to this fragment, so configuration changes reuse the same instance.
        packagesViewModel = ViewModelProviders.of(this).get(PackagesViewModel.class);

        clientCurrentPackage = PackagesArgs.fromBundle(getArguments()).getClientCurrentPackage();
        // A null or empty id becomes 0, otherwise the string is parsed: "14" gives 14, and a
        // non-numeric string throws NumberFormatException.
        packageid = (clientCurrentPackage.getPackageId() != null && !clientCurrentPackage.getPackageId().isEmpty()) ?
                Integer.parseInt(clientCurrentPackage.getPackageId()) : 0;

        clientInfo = PackagesArgs.fromBundle(getArguments()).getClientInfo();

        // The label is replaced only when a name is present, so an empty name keeps the layout's
        // text.
        if(clientCurrentPackage != null && !clientCurrentPackage.getName().isEmpty()){
            currentPackageTextView.setText(clientCurrentPackage.getName());
        }

        // Keeps running until the delayed update in setDataListItems hides the shimmer.
        mShimmerViewPackage.startShimmerAnimation();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the view lifecycle owner, the same owner used when observing package
        // data below.
        adapter = new ViewAdapterPackages(packageid, getContext(), clientInfo, view, packagesViewModel, progressDialogChangePackage, progressDialogPackageRequestCancel, getViewLifecycleOwner());

        recyclerView.setAdapter(adapter);

        // Called only after the adapter exists, because the delayed update writes into it.
        fetchClientPackageData();

        noInternetCallback = () -> fetchClientPackageData();

        return view;
    }

    private void fetchClientPackageData() {

        // Each call asks the view model for the repository's LiveData again and adds an observer
        // bound to the view lifecycle, so it stops receiving once the view is destroyed.
        packagesViewModel.GetClientPackagesData().observe(getViewLifecycleOwner(), new Observer<List<ClientPackage>>() {
            @Override
            public void onChanged(List<ClientPackage> clientPackageList) {

                setDataListItems(clientPackageList);
            }
        });
    }

    private void setDataListItems(List<ClientPackage> clientPackageList){

        List<Package> tempPackages = new ArrayList<>();
        currentPackageId = packageid;

        if(clientPackageList != null && clientPackageList.size() > 0){

            for (ClientPackage pack: clientPackageList) {

                int id = Integer.parseInt(pack.get$id());
                int packageId = Integer.parseInt(pack.getFlexValueId());
                // Missing fields get placeholders: an empty name shows "Name N/A", rate "00",
                // status 0 and speed "Speed N/A"; remarks pass through as they are, possibly null.
                String name = (pack.getName() != null && !pack.getName().isEmpty()) ? pack.getName() : "Name N/A";
                String rate = (pack.getRate() != null && !pack.getRate().isEmpty()) ? pack.getRate() : "00";
                int status = (pack.getStatus() != null && !pack.getStatus().isEmpty()) ? Integer.parseInt(pack.getStatus()) : 0;
                String speed = (pack.getSpeed() != null && !pack.getSpeed().isEmpty()) ? pack.getSpeed() : "Speed N/A";
                String description = pack.getRemarks();
                // Comes from the stored session, so it is the same for every row.
                int branchId = session.getBranchID();

                /*--Checking whether current package id is same as package_id, if so skip the iteration--*/
                if(currentPackageId == packageId){
                    continue;
                }

                // Rows keep the server's order; with current id 7 and flex value ids 3, 7 and 9,
                // the list holds 3 and 9.
                Package packageData = new Package(packageId, name, description, rate, "Not Specified", speed, "Not Specified", status, id, branchId);
                tempPackages.add(packageData);
            }
        }

        // The Handler binds to the calling thread's looper; LiveData delivers onChanged on the
        // main thread, so the UI updates there after 400 ms. A null or empty list still ends the
        // shimmer and shows an empty layout.
        new Handler().postDelayed(() -> {
            adapter.setPackages(tempPackages);

            mShimmerViewPackage.stopShimmerAnimation();
            mShimmerViewPackage.setVisibility(View.GONE);
            packageLayout.setVisibility(View.VISIBLE);
        }, 400);
    }

    @Override
    public void onPause(){
        super.onPause();
        // Paired with onResume, so the animation runs only while the fragment is in the
        // foreground.
        mShimmerViewPackage.stopShimmerAnimation();
    }

    @Override
    public void onResume(){
        super.onResume();
        mShimmerViewPackage.startShimmerAnimation();
    }

    @Override
    public void check(NoInternetDialog noInternetDialog){
        super.check(noInternetDialog);
        fetchClientPackageData();
    }
}
