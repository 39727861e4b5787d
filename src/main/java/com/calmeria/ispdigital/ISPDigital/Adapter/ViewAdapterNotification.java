/*
 * Lists Notification entries, each row showing a title, date text and an icon given by a drawable
 * resource id. Tapping a row sends the whole Notification to the details screen through the
 * navigation action from the notifications screen. The list is held by reference with no setter,
 * so the rows come from the list given at construction.
 */
package com.calmeria.ispdigital.ISPDigital.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ispdigital.ISPDigital.Entities.Notification;
import com.calmeria.ispdigital.ISPDigital.UI.Notification.NotificationsDirections;
import com.calmeria.ispdigital.R;

import java.util.List;

public class ViewAdapterNotification extends RecyclerView.Adapter<ViewAdapterNotification.NotificationViewHolder> {

    private final Context context;
    private final List<Notification> notifications;

    public ViewAdapterNotification(Context context, List<Notification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.title.setText(notification.getNotificationTitle());
        holder.date.setText(notification.getNotificationDate());
        // getNotificationImage returns a resource id that goes straight to setImageResource, so it
        // must name a drawable.
        holder.image.setImageResource(notification.getNotificationImage());
        // findNavController walks up from the tapped row to the view that hosts the NavController.
        // The Notification is passed as the action's argument, which Serializable on Notification
        // allows.
        holder.itemView.setOnClickListener(view -> Navigation.findNavController(view)
                .navigate(NotificationsDirections.actionNotificationsToNotificationDetails(notification)));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    static class NotificationViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView date;

        NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.notificationImage);
            title = itemView.findViewById(R.id.notificationTitle);
            date = itemView.findViewById(R.id.notificationDate);
        }
    }
}
