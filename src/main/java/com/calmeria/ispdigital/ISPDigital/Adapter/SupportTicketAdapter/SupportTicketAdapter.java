/*
 * Shows support tickets as a vertical timeline, one card per TicketTimeLine, styled by ticket
 * status. getItemViewType maps each status to a line type, and onCreateViewHolder passes that type
 * into the holder so the timeline line is set up once per holder. onBindViewHolder then sets the
 * marker, status icon, icon size, status text and a click handler for each known status, hides
 * rows with no date and no problem name, and paints a color stripe. Clicking a card calls
 * triggerView, which navigates to the ticket chat screen with that ticket as the argument.
 */
package com.calmeria.ispdigital.ISPDigital.Adapter.SupportTicketAdapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.calmeria.ispdigital.ISPDigital.Entities.TicketTimeLine;
import com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket.SupportAndTicketFragmentDirections;
import com.calmeria.ispdigital.ISPDigital.Utils.VectorDrawableUtils;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.SupportTicket.TicketStatusEnum;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class SupportTicketAdapter extends RecyclerView.Adapter<SupportTicketAdapter.TimeLineViewHolder> {
    /**
     * Shared scratch field, overwritten by every bind and every card click, so it only holds the
     * last item touched.
     */
    TicketTimeLine timeLineModel;
    private Context context;
    /**
     * Five hex colors parsed with Color.parseColor for the stripe beside each card;
     * onBindViewHolder indexes this array by a random number from 0 to 4.
     */
    private String[] colors = {"#FDAC49", "#518DE5", "#9A3CD5", "#FE797A", "#6EDDFB"};

    private final List<TicketTimeLine> lineModels;

    public SupportTicketAdapter(List<TicketTimeLine> lineModels, Context context) {
        this.lineModels = lineModels;
        this.context=context;
    }

    @NonNull
    @Override
    public TimeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's. triggerView casts this context to
        // Activity, so the RecyclerView must live in an Activity context for navigation to work.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_timeline_line_padding, parent, false);
        // viewType comes from getItemViewType, 0 or 1, and the holder hands it to
        // TimelineView.initLine.
        return new TimeLineViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeLineViewHolder holder, int position) {

        // nextInt's upper bound is exclusive, so this gives 0 to 4, one valid index per entry in
        // colors. A new value is drawn on every bind, so a row can get a different stripe color
        // each time it is rebound.
        int random = ThreadLocalRandom.current().nextInt(0, 5 );
        timeLineModel = lineModels.get(position);
        holder.Date.setText(timeLineModel.getDate());
        holder.Title.setText(timeLineModel.getProblemName());
        holder.ticketPriority.setText(timeLineModel.getPriority());
        holder.ticketNumber.setText("Ticket No - "+ timeLineModel.getTicketNumber());
        // Hidden by default because holders are recycled. Only the PENDING branch shows it again.
        holder.options.setVisibility(View.GONE);


        // getStatus must not be null here, since equals is called on it. Statuses are checked in
        // order: PENDING, PROCESSING, CANCELLED, REJECTED, COMPLETED, then the fallback.
        if(timeLineModel.getStatus().equals(TicketStatusEnum.PENDING)){
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(context, R.drawable.ic_marker_inactive, R.color.yellow));
            holder.statusCheckImage.setBackgroundResource(R.drawable.ic_noun_pending_2035501);
            // LayoutParams sizes are raw pixels, not dp. For example, the pending icon becomes 60
            // by 75 px on every screen density.
            holder.statusCheckImage.getLayoutParams().height = 75;
            holder.statusCheckImage.getLayoutParams().width = 60;
            holder.statusText.setText(TicketStatusEnum.stringValueFromEnum(TicketStatusEnum.PENDING));
            holder.options.setVisibility(View.VISIBLE);
            holder.timelineCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the bind-time index captured by this listener. The handler reads
                    // the item at that index again when the card is tapped.
                    if (position != RecyclerView.NO_POSITION)
                    {
                        timeLineModel = lineModels.get(position);
                        triggerView(timeLineModel);
                    }
                }
            });

        }else if(timeLineModel.getStatus().equals(TicketStatusEnum.PROCESSING)){
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(context, R.drawable.ic_marker_active, R.color.colorPrimary));
            holder.statusCheckImage.setBackgroundResource(R.drawable.ic_engineering);
            holder.statusCheckImage.getLayoutParams().height = 70;
            holder.statusCheckImage.getLayoutParams().width = 70;
            holder.statusText.setText(TicketStatusEnum.stringValueFromEnum(TicketStatusEnum.PROCESSING));
            holder.timelineCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != RecyclerView.NO_POSITION)
                    {
                        timeLineModel = lineModels.get(position);
                       triggerView(timeLineModel);
                    }
                }
            });
        }
        else if(timeLineModel.getStatus().equals(TicketStatusEnum.CANCELLED)){
            // Cancelled and rejected rows share the ic_rejected icon at 50 by 50 px. They differ
            // only in marker drawable and status text.
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(context, R.drawable.ic_marker_cancelled, R.color.colorPrimary));
            holder.statusCheckImage.setBackgroundResource(R.drawable.ic_rejected);
            holder.statusCheckImage.getLayoutParams().height = 50;
            holder.statusCheckImage.getLayoutParams().width = 50;
            holder.statusText.setText(TicketStatusEnum.stringValueFromEnum(TicketStatusEnum.CANCELLED));

            holder.timelineCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != RecyclerView.NO_POSITION)
                    {
                        timeLineModel = lineModels.get(position);
                        triggerView(timeLineModel);}
                }
            });
        }

        else if(timeLineModel.getStatus().equals(TicketStatusEnum.REJECTED)){
            holder.mTimelineView.setMarker(VectorDrawableUtils.getDrawable(context, R.drawable.ic_marker_dead, R.color.colorPrimary));
            holder.statusCheckImage.setBackgroundResource(R.drawable.ic_rejected);
            holder.statusCheckImage.getLayoutParams().height = 50;
            holder.statusCheckImage.getLayoutParams().width = 50;
            holder.statusText.setText(TicketStatusEnum.stringValueFromEnum(TicketStatusEnum.REJECTED));

            holder.timelineCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != RecyclerView.NO_POSITION)
                    {
                        timeLineModel = lineModels.get(position);
                        triggerView(timeLineModel);
                    }
                }
            });
        }

        else if(timeLineModel.getStatus().equals(TicketStatusEnum.COMPLETED)){
            // This branch sets the icon, size, text and click handler but does not call setMarker.
            holder.statusCheckImage.setBackgroundResource(R.drawable.ic_checked);
            holder.statusCheckImage.getLayoutParams().height = 50;
            holder.statusCheckImage.getLayoutParams().width = 50;
            holder.statusText.setText(TicketStatusEnum.stringValueFromEnum(TicketStatusEnum.COMPLETED));

            holder.timelineCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != RecyclerView.NO_POSITION)
                    {
                        timeLineModel = lineModels.get(position);
                        triggerView(timeLineModel);

                    }
                }
            });
        }
        else {
            // The fallback only sets a plain marker tinted with the primary color. No icon, status
            // text or click listener is set for such a row.
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker), ContextCompat.getColor(context, R.color.colorPrimary));
        }

        // A row whose date and problem name are both empty is hidden entirely, any other shown.
        // Both getters must return non-null for isEmpty.
        if(((timeLineModel.getDate().isEmpty()) && (timeLineModel.getProblemName()).isEmpty())){
            holder.mTimelineView.setVisibility(View.GONE);
            holder.timelineColorView.setVisibility(View.GONE);
            holder.timelineCardView.setVisibility(View.GONE);

        }
        else {
            holder.mTimelineView.setVisibility(View.VISIBLE);
            holder.timelineColorView.setVisibility(View.VISIBLE);
            holder.timelineCardView.setVisibility(View.VISIBLE);
        }
        // The stripe color is set even on rows hidden above.
        holder.timelineColorView.setBackgroundColor(Color.parseColor(colors[random]));
    }

    /**
     * Returns the ticket at the given index. An index outside 0 to size minus 1 makes List.get
     * throw IndexOutOfBoundsException.
     */
    public TicketTimeLine getSupportAT(int position){
        return lineModels.get(position);
    }

    /**
     * Returns the adapter's own list reference, so changes to it change what the adapter shows.
     * The adapter must then be notified.
     */
    public List<TicketTimeLine> getFeedList() {
        return lineModels;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so bind and getItemViewType are never called on it.
        if (lineModels != null)
            return lineModels.size();
        else
            return 0;
    }

    /**
     * RecyclerView only reuses a holder for rows of the same type. This keeps line style 0 and 1
     * holders apart, because initLine runs only once per holder.
     */
    @Override
    public int getItemViewType(int position) {
        TicketStatusEnum status = lineModels.get(position).getStatus();

        // Pending and processing tickets use line type 0, every other status uses 1
        if (status != TicketStatusEnum.PENDING && status != TicketStatusEnum.PROCESSING) {
            return 1;
        }
        return 0;
    }

    /**
     * Holds the views bound by id from item_timeline_line_padding. onBindViewHolder restyles all
     * of them on each bind.
     */
    public static class TimeLineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_timeline_title_tno)
        TextView ticketNumber;
        @BindView(R.id.text_timeline_date)
        TextView Date;
        @BindView(R.id.ticketPriority)
        TextView ticketPriority;
        @BindView(R.id.text_timeline_title)
        TextView Title;
        @BindView(R.id.time_marker)
        TimelineView mTimelineView;
        @BindView(R.id.status)
        TextView statusText;
        @BindView(R.id.status_check_image)
        ImageView statusCheckImage;
        @BindView(R.id.nextpage)
        ImageView options;
        @BindView(R.id.timelineColorView)
        View timelineColorView;
        @BindView(R.id.timelineCardView)
        CardView timelineCardView;



        public TimeLineViewHolder(View itemView, int viewType) {
            super(itemView);
            // Must run before initLine, because mTimelineView is null until ButterKnife binds it.
            ButterKnife.bind(this, itemView);
            mTimelineView.initLine(viewType);

        }

    }

    /**
     * Builds the generated navigation direction carrying the ticket. It finds the NavController
     * through the nav_host_fragment view in the Activity and navigates to the chat screen for that
     * ticket.
     */
    public void triggerView(TicketTimeLine timeLineModel) {
        SupportAndTicketFragmentDirections.ActionSupportAndTicketFragmentToChatForSupportAndTicket action = SupportAndTicketFragmentDirections.actionSupportAndTicketFragmentToChatForSupportAndTicket(timeLineModel);
        Navigation.findNavController((Activity) context, R.id.nav_host_fragment).navigate(action);
    }
}
