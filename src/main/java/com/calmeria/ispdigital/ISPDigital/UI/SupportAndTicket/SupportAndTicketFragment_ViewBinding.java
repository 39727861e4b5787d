/*
 * Connects the fragment's annotated fields and click method to views in its inflated layout, and
 * undoes that on unbind. The constructor looks up three required views by id and casts each to its
 * field type. It then puts a debouncing click listener on addTicketButton that calls
 * setOpenTicket. unbind clears the fields and the listener.
 */
package com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ispdigital.R;

public class SupportAndTicketFragment_ViewBinding implements Unbinder {
  private SupportAndTicketFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f0a0089;

  @UiThread
  public SupportAndTicketFragment_ViewBinding(final SupportAndTicketFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id cannot be found.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.supportLayout = Utils.findRequiredViewAsType(source, R.id.support_ticketLayout, "field 'supportLayout'", LinearLayout.class);
    target.noCommenting = Utils.findRequiredViewAsType(source, R.id.no_commenting, "field 'noCommenting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addTicketButton, "method 'setOpenTicket'");
    view7f0a0089 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap opens the form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOpenTicket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportAndTicketFragment target = this.target;
    // target becomes null after the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.supportLayout = null;
    target.noCommenting = null;

    view7f0a0089.setOnClickListener(null);
    view7f0a0089 = null;
  }
}
