/*
 * Binds a ViewTicketFragment's view fields to views in its layout and releases them again. The
 * constructor looks up each view by id inside source, stores it in the matching fragment field and
 * routes reply button clicks to OnReplyClick. unbind nulls every bound field, detaches that
 * listener and throws if it is called a second time.
 */
package com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calmeria.ispdigital.R;

public class ViewTicketFragment_ViewBinding implements Unbinder {
  private ViewTicketFragment target;

  /**
   * Kept apart from target.replyButton so unbind can still detach the click listener after that
   * field has been nulled.
   */
  private View replyButtonView;

  public ViewTicketFragment_ViewBinding(final ViewTicketFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if source lacks the id or the view has
    // another type, so a layout change fails here at bind time.
    target.userMessagesListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_chat, "field 'userMessagesListRecyclerView'", RecyclerView.class);
    target.ticketID = Utils.findRequiredViewAsType(source, R.id.ticketIdTV, "field 'ticketID'", TextView.class);
    target.ticketCategory = Utils.findRequiredViewAsType(source, R.id.ticket_view_Category, "field 'ticketCategory'", TextView.class);
    target.ticketSubmitDate = Utils.findRequiredViewAsType(source, R.id.ticket_view_submit_date, "field 'ticketSubmitDate'", TextView.class);
    target.ticketLastUpated = Utils.findRequiredViewAsType(source, R.id.ticket_view_lastupdated, "field 'ticketLastUpated'", TextView.class);
    target.ticketPriority = Utils.findRequiredViewAsType(source, R.id.ticket_view_priority, "field 'ticketPriority'", TextView.class);
    target.ticketStatus = Utils.findRequiredViewAsType(source, R.id.ticket_view_status, "field 'ticketStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reply_button, "field 'replyButton' and method 'OnReplyClick'");
    target.replyButton = Utils.castView(view, R.id.reply_button, "field 'replyButton'", FloatingActionButton.class);
    replyButtonView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap normally runs OnReplyClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnReplyClick();
      }
    });
    target.noCommenting = Utils.findRequiredViewAsType(source, R.id.no_commenting, "field 'noCommenting'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.chatNestedScroll, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ViewTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind finds null in the check above and
    // throws.
    this.target = null;

    target.userMessagesListRecyclerView = null;
    target.ticketID = null;
    target.ticketCategory = null;
    target.ticketSubmitDate = null;
    target.ticketLastUpated = null;
    target.ticketPriority = null;
    target.ticketStatus = null;
    target.replyButton = null;
    target.noCommenting = null;
    target.nestedScrollView = null;

    replyButtonView.setOnClickListener(null);
    replyButtonView = null;
  }
}
