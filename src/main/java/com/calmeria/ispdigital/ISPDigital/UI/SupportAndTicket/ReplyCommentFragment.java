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

import com.kaopiz.kprogresshud.KProgressHUD;
import com.calmeria.ispdigital.ISPDigital.Entities.TicketTimeLine;
import com.calmeria.ispdigital.R;

/**
 * Sends a reply to a ticket, then goes back to the ticket list, which loads the tickets again.
 */
public class ReplyCommentFragment extends Fragment {

    private SupportAndTicketViewModel supportAndTicketViewModel;
    private TicketTimeLine ticketInfo;
    private EditText replyCommentText;
    private KProgressHUD progressHUD;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply_comment, container, false);
        supportAndTicketViewModel = new ViewModelProvider(this).get(SupportAndTicketViewModel.class);
        ticketInfo = ReplyCommentFragmentArgs.fromBundle(getArguments()).getTicketInfo();

        TextView replyTicketNumber = view.findViewById(R.id.replyTicketNumber);
        replyCommentText = view.findViewById(R.id.replyCommentText);
        if (ticketInfo != null) {
            replyTicketNumber.setText("Ticket No - " + ticketInfo.getTicketNumber());
        }
        progressHUD = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Sending Your Reply ..")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

        view.findViewById(R.id.sendReplyButton).setOnClickListener(v -> sendReply());
        return view;
    }

    private void sendReply() {
        String reply = replyCommentText.getText().toString().trim();
        if (reply.isEmpty()) {
            Toast.makeText(getContext(), "Please Write Your Reply", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ticketInfo == null) {
            Toast.makeText(getContext(), "Error Occurred!", Toast.LENGTH_SHORT).show();
            return;
        }

        progressHUD.show();
        supportAndTicketViewModel.ReplySupportTicket(ticketInfo.getTicketNumber(), reply).observe(getViewLifecycleOwner(), answer -> {
            progressHUD.dismiss();
            if ("success".equals(answer)) {
                Toast.makeText(getContext(), "Reply Sent", Toast.LENGTH_SHORT).show();
                NavHostFragment.findNavController(this).popBackStack(R.id.supportAndTicketFragment, false);
            } else {
                Toast.makeText(getContext(), "Error Occurred!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
