package com.calmeria.ispdigital.ISPDigital.Adapter.SupportTicketAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ispdigital.ISPDigital.UI.Dialogue.ExpandImage;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.SupportTicket.TicketConversationAttachment;

import java.util.List;

/**
 * Shows a comment's attached images; tapping one shows it enlarged.
 */
public class TicketCommentAttachmentAdapter extends RecyclerView.Adapter<TicketCommentAttachmentAdapter.AttachmentViewHolder> {

    private final Context context;
    private final List<TicketConversationAttachment> attachments;

    public TicketCommentAttachmentAdapter(Context context, List<TicketConversationAttachment> attachments) {
        this.context = context;
        this.attachments = attachments;
    }

    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ticket_attachment, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentViewHolder holder, int position) {
        Bitmap bitmap = decode(attachments.get(position).getEncodedString());
        holder.image.setImageBitmap(bitmap);
        holder.image.setOnClickListener(v -> new ExpandImage(context).showAlert(holder.image, bitmap));
    }

    /**
     * Null when the text is missing or is not an image.
     */
    private static Bitmap decode(String encodedString) {
        if (encodedString == null || encodedString.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return attachments == null ? 0 : attachments.size();
    }

    static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        AttachmentViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.attachmentImage);
        }
    }
}
