/*
 * Reads the notifications screen's navigation argument out of a Bundle. fromBundle builds an
 * instance and copies the "clientDashboard" entry into it, and the getter returns that object as
 * read.
 */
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
    // The class loader is set before the get call so that the Bundle can load the app's
    // ClientDashboard class, which it stores as Serializable.
    bundle.setClassLoader(NotificationsArgs.class.getClassLoader());
    __result.clientDashboard = (ClientDashboard) bundle.get("clientDashboard");
    return __result;
  }

  @NonNull
  public ClientDashboard getClientDashboard() {
    return clientDashboard;
  }
}
