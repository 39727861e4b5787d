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
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.calmeria.ispdigital.ISPDigital.Entities.Package;
import com.calmeria.ispdigital.ISPDigital.UI.Package.PackagesViewModel;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.Dashboard.ClientInfo;
import com.calmeria.ispdigitalapi.Models.Package.PackageChangeRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the packages the client can switch to. A row asks for a change, or cancels the pending
 * request when one is pending (status 1).
 */
public class ViewAdapterPackages extends RecyclerView.Adapter<ViewAdapterPackages.PackageViewHolder> {

    private static final int STATUS_PENDING = 1;

    private final int currentPackageId;
    private final Context context;
    private final ClientInfo clientInfo;
    private final PackagesViewModel packagesViewModel;
    private final KProgressHUD changeProgress;
    private final KProgressHUD cancelProgress;
    private final LifecycleOwner lifecycleOwner;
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

        if (pack.getStatus() == STATUS_PENDING) {
            holder.status.setText("Request Pending");
            holder.status.setVisibility(View.VISIBLE);
            holder.button.setText("Cancel Request");
            holder.button.setOnClickListener(v -> cancelRequest(pack));
        } else {
            holder.status.setText("");
            holder.status.setVisibility(View.GONE);
            holder.button.setText("Request Change");
            holder.button.setOnClickListener(v -> requestChange(pack));
        }
    }

    private void requestChange(Package pack) {
        changeProgress.show();
        PackageChangeRequest request = new PackageChangeRequest(clientInfo.getClientCode(), currentPackageId, pack.getPackageId(), pack.getBranchId());
        packagesViewModel.GetClientPackageRequestChangeData(request).observe(lifecycleOwner, answer -> {
            changeProgress.dismiss();
            Toast.makeText(context, answerText(answer, "Package Change Requested"), Toast.LENGTH_SHORT).show();
            if ("success".equals(answer)) {
                updateStatus(pack, STATUS_PENDING);
            }
        });
    }

    private void cancelRequest(Package pack) {
        cancelProgress.show();
        packagesViewModel.GetClientPackageRequestCancelData(pack.getPackageId()).observe(lifecycleOwner, answer -> {
            cancelProgress.dismiss();
            Toast.makeText(context, answerText(answer, "Package Request Cancelled"), Toast.LENGTH_SHORT).show();
            if ("success".equals(answer)) {
                updateStatus(pack, 0);
            }
        });
    }

    private void updateStatus(Package pack, int status) {
        pack.setStatus(status);
        int index = packages.indexOf(pack);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    private static String answerText(String answer, String successText) {
        if (answer == null || answer.isEmpty()) {
            return "Error Occurred!";
        }
        switch (answer) {
            case "success":
                return successText;
            case "alreadyRequested":
                return "Already Requested";
            case "notPending":
                return "No Pending Request To Cancel";
            case "error":
                return "Error Occurred!";
            default:
                return answer;
        }
    }

    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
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
