/*
 * Fills the four views of a user-comment row in TicketCommentAdapter, namely the sender name,
 * profile image, comment text and the nested attachment list, from the inflated row, and clears
 * them on unbind. Every lookup is required, so a missing id fails when the holder is bound.
 */
package com.calmeria.ispdigital.ISPDigital.Adapter.SupportTicketAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeria.ispdigital.R;

public class TicketCommentAdapter$UserCommentViewHolder_ViewBinding implements Unbinder {
  private TicketCommentAdapter.UserCommentViewHolder target;

  @UiThread
  public TicketCommentAdapter$UserCommentViewHolder_ViewBinding(TicketCommentAdapter.UserCommentViewHolder target, View source) {
    this.target = target;

    target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'receiverName'", TextView.class);
    target.receiverProfileImage = Utils.findRequiredViewAsType(source, R.id.receiver_message_profile_image, "field 'receiverProfileImage'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.commentText, "field 'comment'", TextView.class);
    // A RecyclerView nested inside the comment row, which is where
    // TicketCommentAttachmentAdapter's images can be shown.
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.imageContainer_Recyclerview, "field 'imageContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketCommentAdapter.UserCommentViewHolder target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiverName = null;
    target.receiverProfileImage = null;
    target.comment = null;
    target.imageContainer = null;
  }
}
