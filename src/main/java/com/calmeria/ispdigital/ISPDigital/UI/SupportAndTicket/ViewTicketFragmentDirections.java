/*
 * Builds the navigation action from the ticket view to the reply screen. The factory wraps the
 * ticket in an action whose getArguments puts it under "ticketInfo". That is the key
 * ReplyCommentFragmentArgs reads back, so ReplyCommentFragment receives the ticket whose number it
 * shows and replies to.
 */
package com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calmeria.ispdigital.ISPDigital.Entities.TicketTimeLine;
import com.calmeria.ispdigital.R;

public class ViewTicketFragmentDirections {
  private ViewTicketFragmentDirections() {
  }

  @NonNull
  public static ActionChatForSupportAndTicketToReplyComment actionChatForSupportAndTicketToReplyComment(@NonNull TicketTimeLine ticketInfo) {
    return new ActionChatForSupportAndTicketToReplyComment(ticketInfo);
  }

  public static class ActionChatForSupportAndTicketToReplyComment implements NavDirections {
    private final TicketTimeLine ticketInfo;

    private ActionChatForSupportAndTicketToReplyComment(@NonNull TicketTimeLine ticketInfo) {
      this.ticketInfo = ticketInfo;
    }

    @Override
    public int getActionId() {
      return R.id.action_chatForSupportAndTicket_to_replyComment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putSerializable("ticketInfo", ticketInfo);
      return __result;
    }
  }
}
