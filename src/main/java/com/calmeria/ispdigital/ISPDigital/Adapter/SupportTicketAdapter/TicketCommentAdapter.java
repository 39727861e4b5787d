/*
 * Shows a ticket's conversation: each row gets the sender name, the comment rendered from HTML and
 * an optional three-column grid of attachment images. Attachments are not in the conversation
 * data. Each one is requested by guid through the view model's GetAttachment LiveData, observed
 * with the given lifecycle owner. As successful responses arrive, they are added to a per-row list
 * that backs a freshly built TicketCommentAttachmentAdapter.
 */
package com.calmeria.ispdigital.ISPDigital.Adapter.SupportTicketAdapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket.SupportAndTicketViewModel;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.SupportTicket.TicketConversation;
import com.calmeria.ispdigitalapi.Models.SupportTicket.TicketConversationAttachment;

import java.util.ArrayList;
import java.util.List;

public class TicketCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Set on every bind. setImageMedia is handed this holder, so its response callback fills the
     * row whose attachments it fetched.
     */
    UserCommentViewHolder commentViewHolder;

    private final List<TicketConversation> userMessagesList;
    private final SupportAndTicketViewModel supportAndTicketViewModel;
    private final Context context;
    private final LifecycleOwner lifecycleOwner;

    public TicketCommentAdapter(List<TicketConversation> userMessagesList, SupportAndTicketViewModel supportAndTicketViewModel,
                               LifecycleOwner lifecycleOwner, Context context) {
        this.userMessagesList = userMessagesList;
        this.context = context;
        this.supportAndTicketViewModel = supportAndTicketViewModel;
        this.lifecycleOwner = lifecycleOwner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View chatView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_comment_layout, parent, false);
        return new UserCommentViewHolder(chatView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only UserCommentViewHolder instances.
        commentViewHolder = (UserCommentViewHolder) holder;

        TicketConversation feed = userMessagesList.get(position);
        // The comment text is parsed as HTML, so markup in it becomes styled text rather than
        // literal tags.
        Spanned result = Html.fromHtml(feed.getComment());
        commentViewHolder.comment.setText(result);
        commentViewHolder.receiverName.setText(feed.getName());

        // A null or empty attachment list hides the grid. A shown grid starts empty.
        if(feed.getAttachments()!=null && !feed.getAttachments().isEmpty()){
            commentViewHolder.imageContainer.setVisibility(View.VISIBLE);
            // Clears any adapter left over from the recycled row, so earlier images are not shown
            // while the new fetches are pending.
            commentViewHolder.imageContainer.setAdapter(null);
            setImageMedia(commentViewHolder, feed.getAttachments());
        }
        else{
            commentViewHolder.imageContainer.setVisibility(View.GONE);
        }
    }

    /**
     * A single imageList is shared by every callback started for this row. Each successful
     * response appends one item and replaces the grid adapter with a new one over the grown list.
     * For three attachments the grid is rebuilt three times, showing one, two, then three images
     * in the order responses arrive. Unsuccessful responses add nothing.
     */
    private void setImageMedia(UserCommentViewHolder commentViewHolder, List<TicketConversationAttachment> attachments) {
        List<TicketConversationAttachment> imageList = new ArrayList<>();
        for(TicketConversationAttachment item : attachments){
            supportAndTicketViewModel.GetAttachment(item.getGuid()).observe(lifecycleOwner,
                    response ->{
                        if(response.isSuccessful()){
                      // The new item keeps only file name, extension and encoded content from the
                      // response.
                      imageList.add(new TicketConversationAttachment(response.getFileName(),response.getExtension(), response.getEncodedString()));
                            // The layout manager is replaced on each successful response, giving
                            // three columns.
                            commentViewHolder.imageContainer.setLayoutManager(new GridLayoutManager(context, 3));
                            TicketCommentAttachmentAdapter attachmentAdapter = new TicketCommentAttachmentAdapter(context, imageList);
                            commentViewHolder.imageContainer.setAdapter(attachmentAdapter);
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never reads from it.
        if (userMessagesList == null)
            return 0;
        else
            return userMessagesList.size();
    }

    /**
     * Views bound by id from ticket_comment_layout, including the nested RecyclerView that hosts
     * the attachment grid.
     */
    static class UserCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.receiver_name) TextView receiverName;
        @BindView(R.id.receiver_message_profile_image) ImageView receiverProfileImage;
        @BindView(R.id.commentText) TextView comment;
        @BindView(R.id.imageContainer_Recyclerview) RecyclerView imageContainer;
        public UserCommentViewHolder(@NonNull View chatView) {
            super(chatView);
            ButterKnife.bind(this, chatView);
        }
    }

}
