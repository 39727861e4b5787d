/*
 * Tests the support screens: the ticket timeline, creating tickets from the bottom sheet, dropping
 * tickets by swipe, and viewing and replying to a ticket's conversation. tickets(count) opens the
 * support screen only when home is current, otherwise reuses the current fragment, waits for the
 * ticket layout and passes the expected row count; most tests start from a list of three tickets.
 * Swipes are driven by calling the list's ItemTouchHelper callback directly, taken out of the
 * helper by reflection, instead of dragging the rows.
 */
package com.calmeria.ispdigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket.AddTicketBottomSheetDialog;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SupportTicketsTest extends AppTestCase {

    private RecyclerView tickets(int count) {
        // The else branch assumes the support screen is already current, as after closing a dialog
        // or going back to it.
        View support = nav().getCurrentDestination().getId() == R.id.home
                ? open(R.id.supportButton, R.id.supportAndTicketFragment) : currentFragment().requireView();
        waitUntil(() -> support.findViewById(R.id.support_ticketLayout).getVisibility() == View.VISIBLE);
        return rows(support, R.id.recyclerView, count);
    }

    @Test
    public void timelineShowsEachTicketWithItsStatus() throws Exception {
        launchLoggedIn();
        RecyclerView list = tickets(3);
        // Rows 0, 1 and 2 carry the statuses Completed, Processing and Cancelled, which the swipe
        // test below relies on.
        assertTrue(texts(row(list, 0)).containsAll(java.util.Arrays.asList("Ticket No - 1001", "Completed")));
        assertTrue(texts(row(list, 1)).contains("Processing"));
        assertTrue(texts(row(list, 2)).contains("Cancelled"));
    }

    @Test
    public void clientWithoutTicketsIsShownTheEmptyImage() throws Exception {
        logIn("client2", "secret2");
        launch();
        View support = open(R.id.supportButton, R.id.supportAndTicketFragment);
        waitUntil(() -> support.findViewById(R.id.no_commenting).getVisibility() == View.VISIBLE);
    }

    private View openSheet() {
        currentFragment().requireView().findViewById(R.id.addTicketButton).performClick();
        // The sheet is found by its fragment tag, so "Bottom Sheet" must match the tag it is shown
        // with.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("Bottom Sheet") != null);
        return ((AddTicketBottomSheetDialog) activity.getSupportFragmentManager().findFragmentByTag("Bottom Sheet")).requireView();
    }

    @Test
    public void createdTicketIsListedAndASecondOneWaits() throws Exception {
        launchLoggedIn();
        tickets(3);
        View sheet = openSheet();
        // Four submits: empty text gives a toast, a text creates a fourth row in Pending, a second
        // ticket is refused as Already Opened !, and with the server stopped the submit gives an
        // error toast and leaves no dialog showing.
        sheet.findViewById(R.id.submitTicketButton).performClick();
        waitForToast("Please Write Your Problem");

        type(sheet, R.id.ticketCommentText, "The line drops every evening");
        sheet.findViewById(R.id.submitTicketButton).performClick();
        click(waitForDialog("Ticket Created !").getWindow().getDecorView(), "OK");
        RecyclerView list = rows(currentFragment().requireView(), R.id.recyclerView, 4);
        assertTrue(texts(row(list, 3)).contains("Pending"));

        View second = openSheet();
        type(second, R.id.ticketCommentText, "Still dropping");
        second.findViewById(R.id.submitTicketButton).performClick();
        waitForDialog("Already Opened !");

        server.stop();
        second.findViewById(R.id.submitTicketButton).performClick();
        waitForToast("Error Occurred!");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private ItemTouchHelper.Callback swipeCallback(RecyclerView list) throws Exception {
        // ItemTouchHelper attaches itself to a list as an item decoration, so decoration 0 is
        // taken to be the helper, and its private mCallback is read by reflection.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0));
    }

    @Test
    public void swipingDropsAnOpenTicketOnce() throws Exception {
        launchLoggedIn();
        RecyclerView list = tickets(3);
        ItemTouchHelper.Callback swipe = swipeCallback(list);
        // Row 1 is the Processing ticket; the first swipe drops it, the second is answered Already
        // Dropped !, and after that dialog's OK the row must read Cancelled.
        swipe.onSwiped(list.getChildViewHolder(row(list, 1)), ItemTouchHelper.LEFT);
        Dialog dropped = waitForDialog("Ticket Dropped !");
        swipe.onSwiped(list.getChildViewHolder(row(list, 1)), ItemTouchHelper.LEFT);
        click(waitForDialog("Already Dropped !").getWindow().getDecorView(), "OK");
        waitUntil(() -> texts(row(list, 1)).contains("Cancelled"));

        // The other dialog's button reloads with the server gone: the rows stay.
        server.stop();
        click(dropped.getWindow().getDecorView(), "OK");
        settle();
        assertTrue(texts(row(list, 1)).contains("Cancelled"));
    }

    @Test
    public void onlyPendingAndProcessingRowsCanBeSwiped() throws Exception {
        launchLoggedIn();
        RecyclerView list = tickets(3);
        ItemTouchHelper.SimpleCallback swipe = (ItemTouchHelper.SimpleCallback) swipeCallback(list);
        // Rows 0 (Completed) and 2 (Cancelled) allow no swipe directions; row 1 (Processing)
        // allows both left and right.
        assertEquals(0, swipe.getSwipeDirs(list, list.getChildViewHolder(row(list, 0))));
        assertEquals(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, swipe.getSwipeDirs(list, list.getChildViewHolder(row(list, 1))));
        assertEquals(0, swipe.getSwipeDirs(list, list.getChildViewHolder(row(list, 2))));
    }

    private View openTicket(RecyclerView list, int position) {
        // The click goes to the row's timelineCardView, not the row itself, and must open the
        // ticket's chat screen.
        row(list, position).findViewById(R.id.timelineCardView).performClick();
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.chatForSupportAndTicket);
        return currentFragment().requireView();
    }

    @Test
    public void ticketShowsItsConversationAndAttachment() throws Exception {
        launchLoggedIn();
        View ticket = openTicket(tickets(3), 0);
        assertEquals("1001", text(ticket, R.id.ticketIdTV));
        assertEquals("Completed", text(ticket, R.id.ticket_view_status));
        RecyclerView conversation = rows(ticket, R.id.recyclerview_chat, 2);
        // The newest comment, shown first and so not bound last, carries the attachment.
        RecyclerView images = row(conversation, 0).findViewById(R.id.imageContainer_Recyclerview);
        // The attachments list carries the same id it is looked up by, and findViewById matches a
        // view itself, so rows() searches from images and expects one image.
        rows(images, R.id.imageContainer_Recyclerview, 1);
        // The older comment's image list has no adapter at all, so nothing was bound for it.
        assertNull(((RecyclerView) row(conversation, 1).findViewById(R.id.imageContainer_Recyclerview)).getAdapter());

        nav().popBackStack();
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.supportAndTicketFragment);
        // Ticket 2 has no comments, so its chat screen must show the no_commenting image.
        View empty = openTicket(tickets(3), 2);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_commenting).getVisibility());
    }

    @Test
    public void replyIsAddedToTheConversation() throws Exception {
        launchLoggedIn();
        View ticket = openTicket(tickets(3), 1);
        ticket.findViewById(R.id.reply_button).performClick();
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.replyComment);
        // Back on the ticket, its conversation is still shown newest first.
        nav().popBackStack();
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.chatForSupportAndTicket);
        ticket = currentFragment().requireView();
        assertTrue(texts(row(rows(ticket, R.id.recyclerview_chat, 2), 0)).toString().contains("We are checking the line."));

        ticket.findViewById(R.id.reply_button).performClick();
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.replyComment);
        View reply = currentFragment().requireView();
        reply.findViewById(R.id.sendReplyButton).performClick();
        // An empty reply is refused with a toast before the typed one is sent.
        waitForToast("Please Write Your Reply");

        type(reply, R.id.replyCommentText, "Thanks, it works now");
        reply.findViewById(R.id.sendReplyButton).performClick();
        waitForToast("Reply Sent");
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.supportAndTicketFragment);
        // After sending, the app returns to the ticket list; reopening row 1 must show three
        // comments with the new reply in row 0.
        RecyclerView conversation = rows(openTicket(tickets(3), 1), R.id.recyclerview_chat, 3);
        // The row's texts are passed as the failure message, so a failing run shows what row 0
        // held.
        assertTrue(texts(row(conversation, 0)).toString(), texts(row(conversation, 0)).toString().contains("Thanks, it works now"));
    }
}
