package com.calmeria.ispdigital.ISPDigital.UI.Notification;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.calmeria.ispdigitalapi.Models.Dashboard.ClientDashboard;

public class NotificationsArgs implements NavArgs {
  private ClientDashboard clientDashboard;

  private NotificationsArgs() {
  }

  @NonNull
  public static NotificationsArgs fromBundle(@NonNull Bundle bundle) {
    NotificationsArgs __result = new NotificationsArgs();
    bundle.setClassLoader(NotificationsArgs.class.getClassLoader());
    if (!bundle.containsKey("clientDashboard")) {
      throw new IllegalArgumentException("Required argument \"clientDashboard\" is missing and does not have an android:defaultValue");
    }
    __result.clientDashboard = (ClientDashboard) bundle.get("clientDashboard");
    if (__result.clientDashboard == null) {
      throw new IllegalArgumentException("Argument \"clientDashboard\" is marked as non-null but was passed a null value.");
    }
    return __result;
  }

  @NonNull
  public ClientDashboard getClientDashboard() {
    return clientDashboard;
  }
}
