/*
 * Shows one ticket's details and its message thread. The ticket comes in as a navigation argument.
 * FetchTicketInfo fills the header fields, sets the status label and decides whether the reply
 * button is shown. It then lists the conversation newest-first through TicketCommentAdapter, or
 * shows a placeholder image when there are no messages. The reply button navigates to the reply
 * screen with the same ticket.
 */
package com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calmeria.ispdigital.ISPDigital.Adapter.SupportTicketAdapter.TicketCommentAdapter;
import com.calmeria.ispdigital.ISPDigital.Entities.TicketTimeLine;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.SupportTicket.TicketConversation;
import com.calmeria.ispdigitalapi.Models.SupportTicket.TicketStatusEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewTicketFragment extends Fragment {
    @BindView(R.id.ticketIdTV) TextView ticketID;
    @BindView(R.id.ticket_view_Category) TextView ticketCategory;
    @BindView(R.id.ticket_view_submit_date) TextView ticketSubmitDate;
    @BindView(R.id.ticket_view_lastupdated) TextView ticketLastUpated;
    @BindView(R.id.ticket_view_priority) TextView ticketPriority;
    @BindView(R.id.ticket_view_status) TextView ticketStatus;
    @BindView(R.id.recyclerview_chat) RecyclerView userMessagesListRecyclerView;
    private TicketTimeLine timeLineModel;
    /**
     * Starts empty so the size check below works when no ticket argument is present.
     */
    private List<TicketConversation> ticketConversations = new ArrayList<>();
    private SupportAndTicketViewModel supportAndTicketViewModel;
    @BindView(R.id.chatNestedScroll) NestedScrollView nestedScrollView;
    @BindView(R.id.reply_button) FloatingActionButton replyButton;
    @BindView(R.id.no_commenting) ImageView noCommenting;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_view_ticket, container, false);
        ButterKnife.bind(this, root);
        // Reads the ticketInfo navigation argument; the view model is scoped to this fragment.
        timeLineModel = ViewTicketFragmentArgs.fromBundle(getArguments()).getTicketInfo();
        supportAndTicketViewModel = ViewModelProviders.of(this).get(SupportAndTicketViewModel.class);
        FetchTicketInfo();
        return root;
    }

    private void FetchTicketInfo(){
        if(timeLineModel != null){
            ticketID.setText(String.valueOf(timeLineModel.getTicketNumber()));
            ticketCategory.setText(timeLineModel.getProblemName());
            ticketLastUpated.setText(timeLineModel.getDate());
            ticketSubmitDate.setText(timeLineModel.getDate());
            ticketPriority.setText(timeLineModel.getPriority());
            // PROCESSING and PENDING leave the reply button visible; CANCELLED, REJECTED and
            // COMPLETED hide it. Any other status leaves the label and button as the layout
            // defines them.
            if (timeLineModel.getStatus().equals(TicketStatusEnum.PROCESSING)){
                ticketStatus.setText(TicketStatusEnum.stringValueFromEnum(TicketStatusEnum.PROCESSING));
                replyButton.setVisibility(View.VISIBLE);
            }else if (timeLineModel.getStatus().equals(TicketStatusEnum.CANCELLED)){
                ticketStatus.setText(TicketStatusEnum.stringValueFromEnum(TicketStatusEnum.CANCELLED));
                replyButton.setVisibility(View.GONE);
            }
            else if (timeLineModel.getStatus().equals(TicketStatusEnum.REJECTED)){
                ticketStatus.setText(TicketStatusEnum.stringValueFromEnum(TicketStatusEnum.CANCELLED));
                replyButton.setVisibility(View.GONE);
            }
            else if (timeLineModel.getStatus().equals(TicketStatusEnum.COMPLETED)){
                ticketStatus.setText(TicketStatusEnum.stringValueFromEnum(TicketStatusEnum.COMPLETED));
                replyButton.setVisibility(View.GONE);
            }
            else if (timeLineModel.getStatus().equals(TicketStatusEnum.PENDING)){
                ticketStatus.setText(TicketStatusEnum.stringValueFromEnum(TicketStatusEnum.PENDING));
                replyButton.setVisibility(View.VISIBLE);
            }
            // A reversed copy is shown, so the ticket object keeps its order when the view is made
            // again.
            ticketConversations = new ArrayList<>(timeLineModel.getConversation());
            Collections.reverse(ticketConversations);
        }
        else {
            // With no ticket, the pending label and the reply button are shown, and the empty
            // conversation leads to the placeholder below.
            ticketStatus.setText(TicketStatusEnum.stringValueFromEnum(TicketStatusEnum.PENDING));
            replyButton.setVisibility(View.VISIBLE);
        }

        // Either the message list or the placeholder image is shown, never both.
        if (ticketConversations.size() > 0) {
            InitializeControllers();
            noCommenting.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
        }
        else {
            noCommenting.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.reply_button)
    void OnReplyClick(){
        // The same ticket object is passed on to the reply screen, its conversation in the order it
        // came in.
        ViewTicketFragmentDirections.ActionChatForSupportAndTicketToReplyComment action = ViewTicketFragmentDirections.actionChatForSupportAndTicketToReplyComment(timeLineModel);
        // The nav host is looked up in the activity by R.id.nav_host_fragment.
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(action);
    }

    private void FetchTicketInfoByCall(){
    }
    /**
     * Builds the comment adapter from the reversed list, passing the view model and the view's
     * lifecycle owner along. Nested scrolling is turned off so the list scrolls with the enclosing
     * NestedScrollView rather than on its own.
     */
    private void InitializeControllers()
    {
        TicketCommentAdapter ticketCommentAdapter = new TicketCommentAdapter(ticketConversations, supportAndTicketViewModel, getViewLifecycleOwner(), getContext());
        userMessagesListRecyclerView.setNestedScrollingEnabled(false);
        userMessagesListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        userMessagesListRecyclerView.setAdapter(ticketCommentAdapter);
    }
}
