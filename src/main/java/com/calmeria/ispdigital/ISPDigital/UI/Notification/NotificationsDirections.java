/*
 * Builds the navigation action from the notifications screen to the notification details screen.
 * The static factory wraps a Notification in an action object. That object gives the navigation
 * library the action's resource id, and a Bundle that holds the notice under the key "notice".
 */
package com.calmeria.ispdigital.ISPDigital.UI.Notification;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calmeria.ispdigital.ISPDigital.Entities.Notification;
import com.calmeria.ispdigital.R;

public class NotificationsDirections {
  private NotificationsDirections() {
  }

  @NonNull
  public static ActionNotificationsToNotificationDetails actionNotificationsToNotificationDetails(@NonNull Notification notice) {
    return new ActionNotificationsToNotificationDetails(notice);
  }

  /**
   * Keeps the notice until the navigation library asks for the arguments, and builds a new Bundle
   * on each getArguments call.
   */
  public static class ActionNotificationsToNotificationDetails implements NavDirections {
    private final Notification notice;

    private ActionNotificationsToNotificationDetails(@NonNull Notification notice) {
      this.notice = notice;
    }

    @Override
    public int getActionId() {
      return R.id.action_notifications_to_notificationDetails;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // putSerializable takes only a Serializable value, so this line compiles only while
      // Notification implements Serializable.
      __result.putSerializable("notice", notice);
      return __result;
    }
  }
}
