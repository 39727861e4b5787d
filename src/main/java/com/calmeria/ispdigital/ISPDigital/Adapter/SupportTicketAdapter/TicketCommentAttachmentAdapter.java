/*
 * Shows a comment's attachments as images in a RecyclerView, with one row per
 * TicketConversationAttachment. Each bind turns the attachment's Base64 text into bytes and then
 * into a Bitmap, sets it on the row's image, and makes a tap open ExpandImage with that same
 * bitmap. The list is kept by reference, so its owner must notify the adapter after changing it.
 */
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
        // Decoding runs on every bind on the UI thread, including when a recycled row scrolls back
        // into view. Text that isn't valid Base64 makes Base64.decode throw
        // IllegalArgumentException.
        byte[] bytes = Base64.decode(attachments.get(position).getEncodedString(), Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image, and the row then
        // shows no image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        holder.image.setImageBitmap(bitmap);
        // The listener captures this bind's bitmap and replaces the one set by any earlier bind of
        // a recycled holder, so a tap opens the image shown in that row.
        holder.image.setOnClickListener(v -> new ExpandImage(context).showAlert(holder.image, bitmap));
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        AttachmentViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.attachmentImage);
        }
    }
}
