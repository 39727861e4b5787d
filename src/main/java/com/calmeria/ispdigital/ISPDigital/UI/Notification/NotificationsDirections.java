package com.calmeria.ispdigital.ISPDigital.UI.Notification;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calmeria.ispdigital.ISPDigital.Entities.Notification;
import com.calmeria.ispdigital.R;

import java.io.Serializable;

public class NotificationsDirections {
  private NotificationsDirections() {
  }

  @NonNull
  public static ActionNotificationsToNotificationDetails actionNotificationsToNotificationDetails(@NonNull Notification notice) {
    return new ActionNotificationsToNotificationDetails(notice);
  }

  public static class ActionNotificationsToNotificationDetails implements NavDirections {
    private final Notification notice;

    private ActionNotificationsToNotificationDetails(@NonNull Notification notice) {
      if (notice == null) {
        throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
      }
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
      __result.putSerializable("notice", Serializable.class.cast(notice));
      return __result;
    }

    @NonNull
    public Notification getNotice() {
      return notice;
    }
  }
}
