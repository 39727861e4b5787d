/*
 * Wires the ten views of a support-ticket timeline row into a
 * SupportTicketAdapter.TimeLineViewHolder and clears them again. The constructor runs on the UI
 * thread with the inflated row as its source. Each lookup is a required one, so a layout missing
 * any of these ids fails at construction instead of leaving a null field. unbind drops the holder
 * reference first, then nulls every view field, and it works only once.
 */
package com.calmeria.ispdigital.ISPDigital.Adapter.SupportTicketAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.calmeria.ispdigital.R;

public class SupportTicketAdapter$TimeLineViewHolder_ViewBinding implements Unbinder {
  private SupportTicketAdapter.TimeLineViewHolder target;

  @UiThread
  public SupportTicketAdapter$TimeLineViewHolder_ViewBinding(SupportTicketAdapter.TimeLineViewHolder target, View source) {
    this.target = target;

    target.ticketNumber = Utils.findRequiredViewAsType(source, R.id.text_timeline_title_tno, "field 'ticketNumber'", TextView.class);
    target.Date = Utils.findRequiredViewAsType(source, R.id.text_timeline_date, "field 'Date'", TextView.class);
    target.ticketPriority = Utils.findRequiredViewAsType(source, R.id.ticketPriority, "field 'ticketPriority'", TextView.class);
    target.Title = Utils.findRequiredViewAsType(source, R.id.text_timeline_title, "field 'Title'", TextView.class);
    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'mTimelineView'", TimelineView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusText'", TextView.class);
    target.statusCheckImage = Utils.findRequiredViewAsType(source, R.id.status_check_image, "field 'statusCheckImage'", ImageView.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.nextpage, "field 'options'", ImageView.class);
    // timelineColorView is fetched as a plain View with no cast, so the layout may use any view
    // type for that id.
    target.timelineColorView = Utils.findRequiredView(source, R.id.timelineColorView, "field 'timelineColorView'");
    target.timelineCardView = Utils.findRequiredViewAsType(source, R.id.timelineCardView, "field 'timelineCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportTicketAdapter.TimeLineViewHolder target = this.target;
    // target is set to null just below, so a repeated unbind reaches this check with null and
    // throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketNumber = null;
    target.Date = null;
    target.ticketPriority = null;
    target.Title = null;
    target.mTimelineView = null;
    target.statusText = null;
    target.statusCheckImage = null;
    target.options = null;
    target.timelineColorView = null;
    target.timelineCardView = null;
  }
}
