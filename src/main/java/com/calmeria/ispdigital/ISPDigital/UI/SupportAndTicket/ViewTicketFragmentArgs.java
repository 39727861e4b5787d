/*
 * Reads the ticket view's navigation argument, a TicketTimeLine stored under "ticketInfo", out of
 * a Bundle and holds it for the getter.
 */
package com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.calmeria.ispdigital.ISPDigital.Entities.TicketTimeLine;

public class ViewTicketFragmentArgs implements NavArgs {
  private TicketTimeLine ticketInfo;

  private ViewTicketFragmentArgs() {
  }

  @NonNull
  public static ViewTicketFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ViewTicketFragmentArgs __result = new ViewTicketFragmentArgs();
    bundle.setClassLoader(ViewTicketFragmentArgs.class.getClassLoader());
    __result.ticketInfo = (TicketTimeLine) bundle.get("ticketInfo");
    return __result;
  }

  /**
   * May return null. The action into this screen accepts a null ticket, and Bundle.get also
   * returns null when the key is missing, so callers need to check the value.
   */
  @Nullable
  public TicketTimeLine getTicketInfo() {
    return ticketInfo;
  }
}
