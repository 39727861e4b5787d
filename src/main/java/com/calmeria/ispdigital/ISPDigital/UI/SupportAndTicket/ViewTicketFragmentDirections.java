package com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calmeria.ispdigital.ISPDigital.Entities.TicketTimeLine;
import com.calmeria.ispdigital.R;

import java.io.Serializable;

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
      if (ticketInfo == null) {
        throw new IllegalArgumentException("Argument \"ticketInfo\" is marked as non-null but was passed a null value.");
      }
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
      __result.putSerializable("ticketInfo", Serializable.class.cast(ticketInfo));
      return __result;
    }

    @NonNull
    public TicketTimeLine getTicketInfo() {
      return ticketInfo;
    }
  }
}
