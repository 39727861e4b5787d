/*
 * Builds the navigation action from the support and ticket screen to the ticket chat screen,
 * carrying one TicketTimeLine. The action object reports the action's resource id. It packs the
 * ticket into a new Bundle each time getArguments is called.
 */
package com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.calmeria.ispdigital.ISPDigital.Entities.TicketTimeLine;
import com.calmeria.ispdigital.R;

public class SupportAndTicketFragmentDirections {
  private SupportAndTicketFragmentDirections() {
  }

  @NonNull
  public static ActionSupportAndTicketFragmentToChatForSupportAndTicket actionSupportAndTicketFragmentToChatForSupportAndTicket(@Nullable TicketTimeLine ticketInfo) {
    return new ActionSupportAndTicketFragmentToChatForSupportAndTicket(ticketInfo);
  }

  public static class ActionSupportAndTicketFragmentToChatForSupportAndTicket implements NavDirections {
    private final TicketTimeLine ticketInfo;

    private ActionSupportAndTicketFragmentToChatForSupportAndTicket(@Nullable TicketTimeLine ticketInfo) {
      this.ticketInfo = ticketInfo;
    }

    @Override
    public int getActionId() {
      return R.id.action_supportAndTicketFragment_to_chatForSupportAndTicket;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Uses the key "ticketInfo", which is the key ViewTicketFragmentArgs.fromBundle reads back.
      __result.putSerializable("ticketInfo", ticketInfo);
      return __result;
    }
  }
}
