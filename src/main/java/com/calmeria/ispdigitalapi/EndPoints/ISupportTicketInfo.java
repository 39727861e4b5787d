/*
 * Retrofit endpoints for support tickets: list the client's tickets, get the form data for a new
 * ticket, create a ticket, cancel one, fetch an attachment by guid, and reply. Every call passes
 * the API key as the "apikey" query parameter. Create sends its SupportTicketCreate as the body,
 * cancel puts the ticket number in the query, and reply posts the number and the comment as form
 * fields.
 */
package com.calmeria.ispdigitalapi.EndPoints;

import com.calmeria.ispdigitalapi.Models.SupportTicket.ClientTicket;
import com.calmeria.ispdigitalapi.Models.SupportTicket.SupportTicketCreate;
import com.calmeria.ispdigitalapi.Models.SupportTicket.SupportTicketFormData;
import com.calmeria.ispdigitalapi.Models.SupportTicket.TicketConversationAttachment;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The String answers are codes: "created", "alreadyOpened", "success", "alreadyCancelled", "error".
 */
public interface ISupportTicketInfo
{
    @GET("api/supportTickets")
    Call<List<ClientTicket>> GetClientTickets(@Query("apikey") String apikey);

    @GET("api/supportTicket/formData")
    Call<SupportTicketFormData> GetClientSupportTicketFormData(@Query("apikey") String apikey);

    @POST("api/supportTicket/create")
    Call<String> CreateSupportTicket(@Query("apikey") String apikey, @Body SupportTicketCreate supportTicketCreate);

    @POST("api/supportTicket/cancel")
    Call<String> CancelSupportTicket(@Query("apikey") String apikey, @Query("ticketNumber") int ticketNumber);

    @GET("api/supportTicket/attachment")
    Call<TicketConversationAttachment> GetAttachment(@Query("apikey") String apikey, @Query("guid") String guid);

    /**
     * Retrofit requires a form-encoded method to have at least one Field parameter; TicketNumber
     * and Comment provide them. The int number is sent as its decimal text, so ticket 42 goes as
     * "42".
     */
    @FormUrlEncoded
    @POST("api/supportTicket/reply")
    Call<String> ReplySupportTicket(@Query("apikey") String apikey,
                                    @Field("TicketNumber") int ticketNumber,
                                    @Field("Comment") String comment);
}
