/*
 * Gives the support ticket screens one access point to SupportTicketRepository. The constructor
 * injects the repository through the app's view model component. Each method passes its arguments
 * unchanged to the matching repository call and returns the LiveData it gives.
 * ReplyCommentFragment, for one, treats the reply answer "success" as done and any other answer as
 * an error.
 */
package com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.ISPDigital.Repository.SupportTicketRepository;
import com.calmeria.ispdigitalapi.Models.SupportTicket.ClientTicket;
import com.calmeria.ispdigitalapi.Models.SupportTicket.SupportTicketCreate;
import com.calmeria.ispdigitalapi.Models.SupportTicket.SupportTicketFormData;
import com.calmeria.ispdigitalapi.Models.SupportTicket.TicketConversationAttachment;

import java.util.List;

import javax.inject.Inject;

public class SupportAndTicketViewModel extends AndroidViewModel {

    @Inject
    SupportTicketRepository supportTicketRepository;

    public SupportAndTicketViewModel(@NonNull Application application) {
        super(application);

        // Must run before any method is used, because supportTicketRepository stays null until
        // this call fills it.
        App.getViewModelComponent().inject(this);
    }

    public LiveData<List<ClientTicket>> GetClientTicketsData() {
        return supportTicketRepository.GetClientTicketsLiveData();
    }

    public LiveData<SupportTicketFormData> GetClientSupportTicketFormData() {
        return supportTicketRepository.GetClientSupportTicketFormDataLiveData();
    }

    public LiveData<String> CreateSupportTicket(SupportTicketCreate supportTicketCreate) {
        return supportTicketRepository.CreateSupportTicketLiveData(supportTicketCreate);
    }

    /**
     * Cancel and reply both identify a ticket by its int number, which ReplyCommentFragment takes
     * from TicketTimeLine.getTicketNumber.
     */
    public LiveData<String> CancelSupportTicket(int ticketNumber) {
        return supportTicketRepository.CancelSupportTicketLiveData(ticketNumber);
    }

    /**
     * The guid is passed through unchanged as the only key of the attachment lookup.
     */
    public LiveData<TicketConversationAttachment> GetAttachment(String guid) {
        return supportTicketRepository.GetAttachmentLiveData(guid);
    }

    public LiveData<String> ReplySupportTicket(int ticketNumber, String comment) {
        return supportTicketRepository.ReplySupportTicketLiveData(ticketNumber, comment);
    }
}
