/*
 * Shows the packages a client can switch to, with one button per row whose job depends on the
 * package's status. If the status is pending, the button cancels the request, and otherwise it
 * asks to change from currentPackageId to that package. Either request goes through
 * PackagesViewModel, shows its own progress HUD while waiting, and its LiveData answer is observed
 * on the given lifecycle owner. observeAnswer then closes the HUD, shows a toast, and on success
 * writes the new status into the Package and rebinds every row.
 */
package com.calmeria.ispdigital.ISPDigital.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.calmeria.ispdigital.ISPDigital.Entities.Package;
import com.calmeria.ispdigital.ISPDigital.UI.Package.PackagesViewModel;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.Dashboard.ClientInfo;
import com.calmeria.ispdigitalapi.Models.Package.PackageChangeRequest;

import java.util.ArrayList;
import java.util.List;

public class ViewAdapterPackages extends RecyclerView.Adapter<ViewAdapterPackages.PackageViewHolder> {

    /**
     * The status value that marks a pending request. Any other value is treated as having no
     * request.
     */
    private static final int STATUS_PENDING = 1;

    /**
     * The client's current package id, sent as the source package in every change request.
     */
    private final int currentPackageId;
    private final Context context;
    private final ClientInfo clientInfo;
    private final PackagesViewModel packagesViewModel;
    private final KProgressHUD changeProgress;
    private final KProgressHUD cancelProgress;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Starts empty so getItemCount is 0 until setPackages is called. The list given there replaces
     * this one and is not copied.
     */
    private List<Package> packages = new ArrayList<>();

    public ViewAdapterPackages(int currentPackageId, Context context, ClientInfo clientInfo, View view, PackagesViewModel packagesViewModel,
                               KProgressHUD changeProgress, KProgressHUD cancelProgress, LifecycleOwner lifecycleOwner) {
        this.currentPackageId = currentPackageId;
        this.context = context;
        this.clientInfo = clientInfo;
        this.packagesViewModel = packagesViewModel;
        this.changeProgress = changeProgress;
        this.cancelProgress = cancelProgress;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_package, parent, false);
        return new PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PackageViewHolder holder, int position) {
        Package pack = packages.get(position);
        holder.name.setText(pack.getName());
        holder.rate.setText("Rate: " + pack.getRate() + " BDT");
        holder.speed.setText("Speed: " + pack.getSpeed());
        holder.description.setText(pack.getDescription());

        // For example, status 1 shows the "Request Pending" label and a Cancel Request button,
        // while status 0 hides the label and shows Request Change.
        boolean pending = pack.getStatus() == STATUS_PENDING;
        // The label text is fixed, and only its visibility follows the status.
        holder.status.setText("Request Pending");
        holder.status.setVisibility(pending ? View.VISIBLE : View.GONE);
        holder.button.setText(pending ? "Cancel Request" : "Request Change");
        // pending is fixed when the row binds. After a successful request, observeAnswer rebinds
        // all rows, so the listener is rebuilt to match the new status.
        holder.button.setOnClickListener(v -> {
            if (pending) {
                cancelProgress.show();
                // On success the status becomes 0, which turns the row back into a Request Change
                // row.
                observeAnswer(packagesViewModel.GetClientPackageRequestCancelData(pack.getPackageId()), cancelProgress, pack, 0, "Package Request Cancelled");
            } else {
                changeProgress.show();
                // The request carries the client code from ClientInfo, the current package id, the
                // chosen package id and that package's branch id, in that order.
                PackageChangeRequest request = new PackageChangeRequest(clientInfo.getClientCode(), currentPackageId, pack.getPackageId(), pack.getBranchId());
                observeAnswer(packagesViewModel.GetClientPackageRequestChangeData(request), changeProgress, pack, STATUS_PENDING, "Package Change Requested");
            }
        });
    }

    /**
     * Turns a request's text answer into a toast, and on success updates the row. The checks use
     * "success".equals(text) and similar, so a null text is safe, and any text other than the
     * three known answers, null or empty included, shows "Error Occurred!".
     */
    private void observeAnswer(LiveData<String> answer, KProgressHUD progress, Package pack, int newStatus, String successText) {
        answer.observe(lifecycleOwner, text -> {
            // The HUD is closed on every answer, before the message is chosen.
            progress.dismiss();
            String message = "Error Occurred!";
            if ("success".equals(text)) {
                // The status is changed on the same Package object that the list holds, and every
                // row is then rebound so this row's label and button follow.
                pack.setStatus(newStatus);
                notifyDataSetChanged();
                message = successText;
            } else if ("alreadyRequested".equals(text)) {
                message = "Already Requested";
            } else if ("notPending".equals(text)) {
                message = "No Pending Request To Cancel";
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    static class PackageViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView rate;
        final TextView speed;
        final TextView description;
        final TextView status;
        final Button button;

        PackageViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.packageName);
            rate = itemView.findViewById(R.id.packageRate);
            speed = itemView.findViewById(R.id.packageSpeed);
            description = itemView.findViewById(R.id.packageDescription);
            status = itemView.findViewById(R.id.packageStatus);
            button = itemView.findViewById(R.id.packageRequestButton);
        }
    }
}
