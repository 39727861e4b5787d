/*
 * Reads the Notification passed under "notice" back out of the navigation Bundle.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Notification;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.calmeria.ispdigital.ISPDigital.Entities.Notification;

public class NotificationDetailsArgs implements NavArgs {
  private Notification notice;

  private NotificationDetailsArgs() {
  }

  @NonNull
  public static NotificationDetailsArgs fromBundle(@NonNull Bundle bundle) {
    NotificationDetailsArgs __result = new NotificationDetailsArgs();
    // Set so that the Bundle can rebuild the app's Notification class. The cast yields null when
    // the key is missing.
    bundle.setClassLoader(NotificationDetailsArgs.class.getClassLoader());
    __result.notice = (Notification) bundle.get("notice");
    return __result;
  }

  @NonNull
  public Notification getNotice() {
    return notice;
  }
}
