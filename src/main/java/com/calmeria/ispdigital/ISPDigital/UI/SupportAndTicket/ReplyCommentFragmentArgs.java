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
    bundle.setClassLoader(ReplyCommentFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("ticketInfo")) {
      throw new IllegalArgumentException("Required argument \"ticketInfo\" is missing and does not have an android:defaultValue");
    }
    __result.ticketInfo = (TicketTimeLine) bundle.get("ticketInfo");
    if (__result.ticketInfo == null) {
      throw new IllegalArgumentException("Argument \"ticketInfo\" is marked as non-null but was passed a null value.");
    }
    return __result;
  }

  @NonNull
  public TicketTimeLine getTicketInfo() {
    return ticketInfo;
  }
}
