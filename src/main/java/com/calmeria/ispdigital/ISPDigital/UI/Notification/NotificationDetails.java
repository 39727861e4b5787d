/*
 * Shows one notification's title and description, read from the NotificationDetailsArgs navigation
 * argument. The fragment binds its views with ButterKnife and registers itself as the app's
 * connectivity listener. The same fill step runs on creation and again through the inherited
 * noInternetCallback.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.BaseFragment;
import com.calmeria.ispdigital.ISPDigital.Entities.Notification;
import com.calmeria.ispdigital.R;

public class NotificationDetails extends BaseFragment {

    @BindView(R.id.noticeTitleTV)
    TextView Title;
    @BindView(R.id.notice_desciption)
    TextView Description;
    @BindView(R.id.noticeImage)
    ImageView imgThumbnail ;

    public NotificationDetails() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notification_details, container, false);
        ButterKnife.bind(this, view);

        App.getInstance().setConnectivityListener(this);

        // Runs after ButterKnife.bind, since fetchClientNotice writes into Title and Description.
        fetchClientNotice();

        noInternetCallback = () -> fetchClientNotice();

        return view;
    }

    void fetchClientNotice(){

        Notification notice = NotificationDetailsArgs.fromBundle(getArguments()).getNotice();

        // A null notice leaves both text views with the text the layout gives them.
        if(notice != null){
            Title.setText(notice.getNotificationTitle());
            Description.setText(notice.getNotificationDescription());
        }
    }
}
