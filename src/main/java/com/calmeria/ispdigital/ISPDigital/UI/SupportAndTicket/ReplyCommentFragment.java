/*
 * Screen for replying to an existing support ticket. onCreateView reads the ticket from the
 * navigation arguments, shows its number, and hooks the send button to sendReply. sendReply
 * rejects an empty trimmed reply, then sends the ticket number and the text through
 * SupportAndTicketViewModel and observes the String answer. "success" shows a message and returns
 * to the support screen; any other answer shows an error.
 */
package com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.calmeria.ispdigital.ISPDigital.Entities.TicketTimeLine;
import com.calmeria.ispdigital.R;

public class ReplyCommentFragment extends Fragment {

    private SupportAndTicketViewModel supportAndTicketViewModel;
    private TicketTimeLine ticketInfo;
    private EditText replyCommentText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply_comment, container, false);
        supportAndTicketViewModel = new ViewModelProvider(this).get(SupportAndTicketViewModel.class);
        // The arguments must hold "ticketInfo". The ticket read here is used twice: for the
        // heading now, and for the ticket number in sendReply later.
        ticketInfo = ReplyCommentFragmentArgs.fromBundle(getArguments()).getTicketInfo();

        ((TextView) view.findViewById(R.id.replyTicketNumber)).setText("Ticket No - " + ticketInfo.getTicketNumber());
        replyCommentText = view.findViewById(R.id.replyCommentText);
        view.findViewById(R.id.sendReplyButton).setOnClickListener(v -> sendReply());
        return view;
    }

    private void sendReply() {
        // Trimmed first, so a reply of only whitespace is rejected and no request is made.
        String reply = replyCommentText.getText().toString().trim();
        if (reply.isEmpty()) {
            Toast.makeText(getContext(), "Please Write Your Reply", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each press calls ReplySupportTicket again and adds one more observer, tied to the view's
        // lifecycle so that it stops once the view is gone.
        supportAndTicketViewModel.ReplySupportTicket(ticketInfo.getTicketNumber(), reply).observe(getViewLifecycleOwner(), answer -> {
            if ("success".equals(answer)) {
                Toast.makeText(getContext(), "Reply Sent", Toast.LENGTH_SHORT).show();
                // popBackStack with inclusive set to false pops every destination above
                // supportAndTicketFragment, this screen included, and leaves
                // supportAndTicketFragment on top.
                NavHostFragment.findNavController(this).popBackStack(R.id.supportAndTicketFragment, false);
            } else {
                Toast.makeText(getContext(), "Error Occurred!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
