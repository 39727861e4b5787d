/*
 * Bottom sheet where a client picks a problem category and writes a comment to open a support
 * ticket. The category list comes from the static formData. On submit, an empty comment gets a
 * message. Otherwise the chosen category's id and the trimmed comment go to the callback as a
 * SupportTicketCreate. The sheet makes no server call of its own.
 */
package com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.SupportTicket.ProblemCategory;
import com.calmeria.ispdigitalapi.Models.SupportTicket.SupportTicketCreate;
import com.calmeria.ispdigitalapi.Models.SupportTicket.SupportTicketFormData;

/**
 * The opener sets formData and the callback before showing the sheet, and closes it once the
 * ticket is handled.
 */
public class AddTicketBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Static, so every instance of the sheet shares it. It must be non-null before onCreateView
     * runs, because that method reads its problem categories to fill the spinner.
     */
    public static SupportTicketFormData formData;

    /**
     * Receives the ticket to create. It must be set before the submit button is pressed, because
     * the click handler calls it directly.
     */
    private ITicketCreateCallback ticketCreateCallback;

    public void setTicketCreateCallback(ITicketCreateCallback ticketCreateCallback) {
        this.ticketCreateCallback = ticketCreateCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_add_ticket, container, false);
        Spinner categorySpinner = view.findViewById(R.id.ticketCategorySpinner);
        EditText commentText = view.findViewById(R.id.ticketCommentText);

        // ArrayAdapter shows each ProblemCategory in the spinner by its toString text.
        ArrayAdapter<ProblemCategory> categoryAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, formData.getProblemCategories());
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(categoryAdapter);

        view.findViewById(R.id.submitTicketButton).setOnClickListener(v -> {
            // Trimmed first, so a comment of only spaces counts as empty and is not sent.
            String comment = commentText.getText().toString().trim();
            if (comment.isEmpty()) {
                Toast.makeText(getContext(), "Please Write Your Problem", Toast.LENGTH_SHORT).show();
            } else {
                // The selected item comes back from the adapter, whose elements are all
                // ProblemCategory, so this cast holds.
                ProblemCategory category = (ProblemCategory) categorySpinner.getSelectedItem();
                ticketCreateCallback.CreateTicket(new SupportTicketCreate(category.getId(), comment));
            }
        });
        return view;
    }
}
