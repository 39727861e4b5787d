/*
 * Unpacks the reply screen's single navigation argument, the TicketTimeLine stored under
 * "ticketInfo", from a Bundle into an object whose getter returns it.
 */
package com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.calmeria.ispdigital.ISPDigital.Entities.TicketTimeLine;

public class ReplyCommentFragmentArgs implements NavArgs {
  private TicketTimeLine ticketInfo;

  private ReplyCommentFragmentArgs() {
  }

  @NonNull
  public static ReplyCommentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReplyCommentFragmentArgs __result = new ReplyCommentFragmentArgs();
    // Setting the app's class loader lets the Bundle load the Serializable TicketTimeLine it
    // holds.
    bundle.setClassLoader(ReplyCommentFragmentArgs.class.getClassLoader());
    __result.ticketInfo = (TicketTimeLine) bundle.get("ticketInfo");
    return __result;
  }

  @NonNull
  public TicketTimeLine getTicketInfo() {
    return ticketInfo;
  }
}
