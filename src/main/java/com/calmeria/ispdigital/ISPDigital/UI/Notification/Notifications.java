/*
 * Lists the client's recent notices in a single-column RecyclerView, reading them from the
 * ClientDashboard navigation argument rather than fetching over the network. fetchNotices copies
 * each Notice into a Notification held in notificationData and installs a fresh adapter over that
 * list. It runs on view creation, from the inherited noInternetCallback, and after the base check
 * on a NoInternetDialog.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.BaseFragment;
import com.calmeria.ispdigital.ISPDigital.Adapter.ViewAdapterNotification;
import com.calmeria.ispdigital.ISPDigital.Entities.Notification;
import com.calmeria.ispdigital.ISPDigital.UI.Dialogue.NoInternetDialog;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.Dashboard.ClientDashboard;
import com.calmeria.ispdigitalapi.Models.Dashboard.Notice;

import java.util.ArrayList;
import java.util.List;

public class Notifications extends BaseFragment {

    @BindView(R.id.recyclerview_notification)
    RecyclerView notificationsRecyclerView;

    /**
     * The same list object is refilled on every fetch and handed to each new adapter.
     */
    private final List<Notification> notificationData = new ArrayList<>();

    public Notifications() {
        // Required empty public constructor
    }

    public static Notifications newInstance() {
        return new Notifications();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);

        App.getInstance().setConnectivityListener(this);

        fetchNotices();

        noInternetCallback = () -> fetchNotices();

        return view;
    }

    void fetchNotices(){

        ClientDashboard clientDashboard = NotificationsArgs.fromBundle(getArguments()).getClientDashboard();

        // If the dashboard or its notice list is null nothing changes, so an earlier list stays on
        // screen or the recycler keeps no adapter.
        if(clientDashboard != null && clientDashboard.getLastTenNotices() != null){
            // Cleared first so repeated calls, such as after reconnecting, do not append
            // duplicates.
            notificationData.clear();

            for(Notice notice: clientDashboard.getLastTenNotices()){
                // Every entry gets the same ic_payments icon, whatever the notice is.
                notificationData.add(new Notification(notice.getTitle(), notice.getDetails(), notice.getDate(), R.drawable.ic_payments));
            }


            // A span count of 1 gives a single column.
            notificationsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            ViewAdapterNotification adapterNotification = new ViewAdapterNotification(getContext(), notificationData);
            notificationsRecyclerView.setAdapter(adapterNotification);
        }
    }

    @Override
    public void check(NoInternetDialog noInternetDialog){
        super.check(noInternetDialog);
        fetchNotices();
    }
}
