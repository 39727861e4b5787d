/*
 * Wraps the support ticket endpoints so that screens get LiveData instead of Retrofit callbacks.
 * The constructor takes the endpoint interface from the injected API once, and each method builds
 * a fresh Call from it with the API key as the first argument. Five methods pass their Call to
 * CallLiveData.enqueue along with a second value: null for the ticket list and the form data, and
 * an empty string for the calls that answer with a String. The attachment download handles its own
 * callbacks so that it can mark whether a file actually came back.
 */
package com.calmeria.ispdigital.ISPDigital.Repository;

import androidx.lifecycle.MutableLiveData;

import com.calmeria.ispdigitalapi.EndPoints.ISupportTicketInfo;
import com.calmeria.ispdigitalapi.ISPDigitalAPI;
import com.calmeria.ispdigitalapi.Info.ISPDigitalInfo;
import com.calmeria.ispdigitalapi.Models.SupportTicket.ClientTicket;
import com.calmeria.ispdigitalapi.Models.SupportTicket.SupportTicketCreate;
import com.calmeria.ispdigitalapi.Models.SupportTicket.SupportTicketFormData;
import com.calmeria.ispdigitalapi.Models.SupportTicket.TicketConversationAttachment;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportTicketRepository
{
    /**
     * Every method shares this endpoint interface, which is set only in the constructor.
     */
    private final ISupportTicketInfo supportTicketInfo;

    @Inject
    public SupportTicketRepository(ISPDigitalAPI ispDigitalAPI)
    {
        supportTicketInfo = ispDigitalAPI.GetRepositoryInstance().GetSupportTicketInfo();
    }

    public MutableLiveData<List<ClientTicket>> GetClientTicketsLiveData()
    {
        return CallLiveData.enqueue(supportTicketInfo.GetClientTickets(ISPDigitalInfo.API_KEY), null);
    }

    public MutableLiveData<SupportTicketFormData> GetClientSupportTicketFormDataLiveData()
    {
        return CallLiveData.enqueue(supportTicketInfo.GetClientSupportTicketFormData(ISPDigitalInfo.API_KEY), null);
    }

    public MutableLiveData<String> CreateSupportTicketLiveData(SupportTicketCreate supportTicketCreate)
    {
        return CallLiveData.enqueue(supportTicketInfo.CreateSupportTicket(ISPDigitalInfo.API_KEY, supportTicketCreate), "");
    }

    public MutableLiveData<String> CancelSupportTicketLiveData(int ticketNumber)
    {
        return CallLiveData.enqueue(supportTicketInfo.CancelSupportTicket(ISPDigitalInfo.API_KEY, ticketNumber), "");
    }

    public MutableLiveData<String> ReplySupportTicketLiveData(int ticketNumber, String comment)
    {
        return CallLiveData.enqueue(supportTicketInfo.ReplySupportTicket(ISPDigitalInfo.API_KEY, ticketNumber, comment), "");
    }

    /**
     * Always posts an attachment; isSuccessful() tells whether it holds the file.
     */
    public MutableLiveData<TicketConversationAttachment> GetAttachmentLiveData(String guid)
    {
        MutableLiveData<TicketConversationAttachment> liveData = new MutableLiveData<>();
        // Each call makes a new LiveData, so a caller observes only its own download.
        supportTicketInfo.GetAttachment(ISPDigitalInfo.API_KEY, guid).enqueue(new Callback<TicketConversationAttachment>()
        {
            @Override
            public void onResponse(Call<TicketConversationAttachment> call, Response<TicketConversationAttachment> response)
            {
                // Retrofit leaves body() null for a non-2xx answer. A placeholder with three null
                // fields stands in, so this path never posts null.
                TicketConversationAttachment attachment = response.body() != null ? response.body() : new TicketConversationAttachment(null, null, null);
                attachment.setSuccessful(response.body() != null);
                // postValue may be called from any thread, and the value is delivered on the main
                // thread.
                liveData.postValue(attachment);
            }

            @Override
            public void onFailure(Call<TicketConversationAttachment> call, Throwable t)
            {
                // A network or conversion failure also posts a placeholder rather than null, with
                // the flag left as the constructor sets it.
                liveData.postValue(new TicketConversationAttachment(null, null, null));
            }
        });
        return liveData;
    }
}
