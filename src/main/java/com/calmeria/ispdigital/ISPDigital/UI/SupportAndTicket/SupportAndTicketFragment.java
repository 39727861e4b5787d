/*
 * Shows the client's support tickets as a swipeable list and lets the client open a new ticket or
 * cancel an existing one. On view creation it asks the view model for the tickets and maps each
 * one into a timeline row. It hides the shimmer placeholder once data or an empty result arrives.
 * The add button loads form data and shows a bottom sheet, which hands the filled form back to
 * CreateTicket; that result dialog reloads the list through getClientsTicketData. A left or right
 * swipe sends a cancel request for the row's ticket number, and that result dialog calls refresh,
 * which rewrites in place the adapter list saved in lineModels at swipe time.
 */
package com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bestsoft32.tt_fancy_gif_dialog_lib.TTFancyGifDialog;
import com.bestsoft32.tt_fancy_gif_dialog_lib.TTFancyGifDialogListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.BaseFragment;
import com.calmeria.ispdigital.ISPDigital.Adapter.SupportTicketAdapter.SupportTicketAdapter;
import com.calmeria.ispdigital.ISPDigital.Entities.TicketTimeLine;
import com.calmeria.ispdigital.ISPDigital.UI.Dialogue.NoInternetDialog;
import com.calmeria.ispdigital.ISPDigital.UI.ISPDigitalActivity;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.SupportTicket.ClientTicket;
import com.calmeria.ispdigitalapi.Models.SupportTicket.SupportTicketCreate;
import com.calmeria.ispdigitalapi.Models.SupportTicket.TicketConversation;
import com.calmeria.ispdigitalapi.Models.SupportTicket.TicketStatusEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ITicketCreateCallback so the bottom sheet can pass the submitted form to
 * CreateTicket.
 */
public class SupportAndTicketFragment extends BaseFragment implements ITicketCreateCallback {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_commenting)
    ImageView noCommenting;
    @BindView(R.id.support_ticketLayout)
    LinearLayout supportLayout;
    /**
     * Set only in onSwiped, to the adapter's own row list, so refresh can clear and refill the
     * exact list the adapter draws from; refresh needs a swipe to have happened first.
     */
    List<TicketTimeLine> lineModels;
    SupportTicketAdapter mTimeLineAdapter;
    /**
     * Ticket number of the last swiped row; 0 means the row had no usable number.
     */
    int selectedTicketNumber = 0;
    /**
     * One sheet is made per view creation and reused for every add click; CreateTicket's dialog
     * button dismisses it.
     */
    AddTicketBottomSheetDialog bottomSheetDialog;
    SupportAndTicketViewModel supportAndTicketViewModel;
    /**
     * Shared by the cancel and create handlers, each of which replaces it with a fresh builder
     * before filling it.
     */
    TTFancyGifDialog.Builder builder;
    private ShimmerFrameLayout shimmerFrameLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_support_and_ticket, container, false);
        // Binding must happen before any bound view is used below, or those fields are still null.
        ButterKnife.bind(this,root);
        // Registers this fragment with App for connectivity changes.
        App.getInstance().setConnectivityListener(this);
        shimmerFrameLayout = root.findViewById(R.id.shimmer_view_support);
        bottomSheetDialog = new AddTicketBottomSheetDialog();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        // The view model is scoped to this fragment, so it outlives configuration changes while
        // the fragment exists.
        supportAndTicketViewModel = ViewModelProviders.of(this).get(SupportAndTicketViewModel.class);
        // The shimmer keeps running until the first emission reaches the observer.
        getClientsTicketData();
        // The inherited retry hook reuses the same loader as the first load.
        noInternetCallback = this::getClientsTicketData;
        return root;
    }

    /**
     * Shows a non-cancellable spinner, then loads the ticket form. The spinner is dismissed on
     * every emission, whether or not data came back. A null result gives only a toast.
     */
    @OnClick(R.id.addTicketButton)
    void setOpenTicket() {
        KProgressHUD kProgressHUD = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please Wait ..")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        kProgressHUD.show();
        supportAndTicketViewModel.GetClientSupportTicketFormData().observe(getViewLifecycleOwner(), formData -> {
            kProgressHUD.dismiss();
            if (formData != null) {
                // formData is a static field shared by every sheet instance, so it is filled
                // before show.
                AddTicketBottomSheetDialog.formData = formData;
                bottomSheetDialog.setTicketCreateCallback(this);
                bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "Bottom Sheet");
            } else Toast.makeText(getContext(), "Error Occurred!", Toast.LENGTH_SHORT).show();
        });
    }
    /**
     * Observes the ticket list under the view's lifecycle. A non-empty list builds a new adapter
     * and shows the rows. A null or empty list shows the no_commenting image instead. Both
     * branches stop and hide the shimmer and reveal support_ticketLayout.
     */
    public void getClientsTicketData() {
        supportAndTicketViewModel.GetClientTicketsData().observe(getViewLifecycleOwner(), clientTickets -> {
            if (clientTickets != null && clientTickets.size() > 0) {
                setSupportAndTicketRecycler(clientTickets);
                shimmerFrameLayout.stopShimmerAnimation();
                shimmerFrameLayout.setVisibility(View.GONE);
                supportLayout.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the image's space in the layout, unlike GONE.
                noCommenting.setVisibility(View.INVISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                shimmerFrameLayout.stopShimmerAnimation();
                shimmerFrameLayout.setVisibility(View.GONE);
                supportLayout.setVisibility(View.VISIBLE);
                noCommenting.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Maps server tickets to timeline rows and installs a new adapter. A null or empty ticket
     * number becomes 0, a null or empty problem becomes "N/A", and a null or empty status becomes 0
     * before fromInteger. Integer.parseInt throws NumberFormatException on non-numeric text. For
     * example, "1024" becomes 1024 and "" becomes 0.
     */
    private void setSupportAndTicketRecycler(List<ClientTicket> clientTicketList) {
        final List<TicketTimeLine> feedList = new ArrayList<>();
        for (ClientTicket clientTicket : clientTicketList) {
            int ticketNumber = clientTicket.getTicketNumber() != null && !clientTicket.getTicketNumber().isEmpty() ? Integer.parseInt(clientTicket.getTicketNumber()) : 0;
            String problemName = clientTicket.getProblem() != null && !clientTicket.getProblem().isEmpty() ? clientTicket.getProblem() : "N/A";
            int ticketStatus = clientTicket.getTicketStatus() != null && !clientTicket.getTicketStatus().isEmpty() ? Integer.parseInt(clientTicket.getTicketStatus()) : 0;
            TicketStatusEnum statusEnum = TicketStatusEnum.fromInteger(ticketStatus);
            String date = clientTicket.getComplainDate();
            String priority = clientTicket.getPriority();
            List<TicketConversation> ticketConversations = clientTicket.getTicketConversations();
            TicketTimeLine item = new TicketTimeLine(ticketNumber, problemName, date, priority, statusEnum, ticketConversations);
            feedList.add(item);
        }
        // A new adapter replaces any earlier one, so rows from an earlier load are dropped rather
        // than merged.
        mTimeLineAdapter = new SupportTicketAdapter(feedList, getContext());
        mRecyclerView.setAdapter(mTimeLineAdapter);
        mRecyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Runs after onCreateView, so the recycler view is already bound when the swipe helper is
     * attached.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Drag flags of 0 mean rows cannot be reordered; either horizontal swipe triggers
        // onSwiped.
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The spinner stays up until the cancel request answers, or closes at once when no
                // request is sent.
                KProgressHUD kProgressHUD = KProgressHUD.create(requireContext())
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setLabel("Dropping Your Ticket ..")
                        .setCancellable(false)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f);
                kProgressHUD.show();
                // Saved here so a later refresh edits the same list the adapter shows.
                lineModels = mTimeLineAdapter.getFeedList();
                // getAdapterPosition gives the swiped row's current index in the adapter.
                TicketTimeLine supportAT = mTimeLineAdapter.getSupportAT(viewHolder.getAdapterPosition());
                selectedTicketNumber = supportAT.getTicketNumber();
                // Rows whose ticket number fell back to 0 send no cancel request and are put back,
                // as is a row whose request gets no answer.
                if (selectedTicketNumber != 0) {
                    // The result string chooses the dialog content below; the spinner is closed as
                    // soon as any result arrives.
                    supportAndTicketViewModel.CancelSupportTicket(selectedTicketNumber).observe(getViewLifecycleOwner(), s -> {
                        kProgressHUD.dismiss();
                        // requireActivity throws if the fragment is no longer attached when the
                        // result arrives. The positive button reloads rows through refresh.
                        builder = new TTFancyGifDialog.Builder(requireActivity())
                                .setPositiveBtnBackground("#22b573")
                                .isCancellable(false)
                                .OnPositiveClicked(new TTFancyGifDialogListener() {
                                    @Override
                                    public void OnClick() {
                                        refresh();
                                    }
                                });
                        // An empty result shows no dialog and puts the row back. Known results are
                        // "success", "error" and "alreadyCancelled". Any other value is shown as an
                        // unknown error.
                        if (!s.isEmpty()) {
                            switch (s) {
                                case "success":
                                    builder.setTitle("Ticket Dropped !");
                                    builder.setMessage("Your Support Ticket Has Been Dropped, You Can Create A New Ticket If You Want To !");
                                    builder.setGifResource(R.drawable.success_thankyou);
                                    break;
                                case "error":
                                    builder.setTitle("Error !");
                                    builder.setMessage("Error While Dropping Your Ticket !");
                                    builder.setGifResource(R.drawable.dead_anim);
                                    break;
                                case "alreadyCancelled":
                                    builder.setTitle("Already Dropped !");
                                    builder.setMessage("Your Support Ticket Has Been Dropped Already, You Can Create A New Ticket If You Want To !");
                                    builder.setGifResource(R.drawable.cross_anim);
                                    break;
                                default:
                                    builder.setTitle("Unknown Error !");
                                    builder.setMessage("Unknown Error Occurred While Dropping Your Ticket !");
                                    builder.setGifResource(R.drawable.dead_anim);
                                    break;
                            }
                            // Only a non-empty result reaches this build, so only then can refresh
                            // run from the dialog button.
                            builder.build();
                        } else mTimeLineAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                    });
                } else {
                    kProgressHUD.dismiss();
                    mTimeLineAdapter.notifyItemChanged(viewHolder.getAdapterPosition());
                }
            }

            // Rows of view type 1 report no swipe directions and cannot be swiped. Every other row
            // uses the left and right directions given to the callback.
            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() == 1) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }
        };
        // Without this attach the callback above never receives swipe events.
        new ItemTouchHelper(callback).attachToRecyclerView(mRecyclerView);
    }

    /**
     * Same mapping as setSupportAndTicketRecycler, but it updates the current adapter's list in
     * place instead of making a new adapter. Only a non-empty result replaces the rows. A null or
     * empty one leaves the old rows on screen.
     */
    final void refresh() {
        supportAndTicketViewModel.GetClientTicketsData().observe(getViewLifecycleOwner(), new Observer<List<ClientTicket>>() {
            @Override
            public void onChanged(List<ClientTicket> clientTicketList) {
                if (clientTicketList != null && clientTicketList.size() > 0) {
                    final List<TicketTimeLine> feedList = new ArrayList<>();
                    for (ClientTicket clientTicket : clientTicketList) {
                        int ticketNumber = clientTicket.getTicketNumber() != null && !clientTicket.getTicketNumber().isEmpty() ? Integer.parseInt(clientTicket.getTicketNumber()) : 0;
                        String problemName = clientTicket.getProblem() != null && !clientTicket.getProblem().isEmpty() ? clientTicket.getProblem() : "N/A";
                        int ticketStatus = clientTicket.getTicketStatus() != null && !clientTicket.getTicketStatus().isEmpty() ? Integer.parseInt(clientTicket.getTicketStatus()) : 0;
                        TicketStatusEnum statusEnum = TicketStatusEnum.fromInteger(ticketStatus);
                        String date = clientTicket.getComplainDate();
                        String priority = clientTicket.getPriority();
                        List<TicketConversation> ticketConversations = clientTicket.getTicketConversations();
                        TicketTimeLine item = new TicketTimeLine(ticketNumber, problemName, date, priority, statusEnum, ticketConversations);
                        feedList.add(item);
                    }
                    // Clearing and refilling the saved list, then notifyDataSetChanged, redraws
                    // every row without replacing the adapter.
                    lineModels.clear();
                    lineModels.addAll(feedList);
                    mTimeLineAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Called by the bottom sheet with the filled form. A spinner is shown until the create result
     * arrives. The dialog's context is cast to ISPDigitalActivity, so hosting this fragment in any
     * other activity throws ClassCastException.
     */
    @Override
    public void CreateTicket(SupportTicketCreate ticketCreate) {
        KProgressHUD kProgressHUD = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please Wait ..")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        kProgressHUD.show();
        supportAndTicketViewModel.CreateSupportTicket(ticketCreate).observe(getViewLifecycleOwner(), s -> {
            // The positive button reloads the ticket list and closes the bottom sheet.
            builder = new TTFancyGifDialog.Builder((ISPDigitalActivity) getContext())
                    .setPositiveBtnBackground("#22b573")
                    .isCancellable(false)
                    .OnPositiveClicked(() -> {
                        getClientsTicketData();
                        bottomSheetDialog.dismiss();
                    });
            // Known results are "alreadyOpened", "error", "created" and "updated". Anything else
            // is shown as an unknown error. An empty result closes the HUD and shows a toast.
            if (!s.isEmpty()) {
                kProgressHUD.dismiss();
                switch (s) {
                    case "alreadyOpened":
                        builder.setTitle("Already Opened !");
                        builder.setMessage("There Is Already A Support Ticket Pending, Please Wait Till We Review It.");
                        builder.setGifResource(R.drawable.cross_anim);
                        break;
                    case "error":
                        builder.setTitle("Error !");
                        builder.setMessage("Error While Submission !");
                        builder.setGifResource(R.drawable.dead_anim);
                        break;
                    case "created":
                        builder.setTitle("Ticket Created !");
                        builder.setMessage("Your Support Ticket Submitted. We Will Review It And Will Let You Know !");
                        builder.setGifResource(R.drawable.success_thankyou);
                        break;
                    case "updated":
                        builder.setTitle("Ticket Updated !");
                        builder.setMessage("Updated Your Support Ticket Submission !");
                        builder.setGifResource(R.drawable.success_thankyou);
                        break;
                    default:
                        builder.setTitle("Unknown Error !");
                        builder.setMessage("Unknown Error Occurred While Submission !");
                        builder.setGifResource(R.drawable.dead_anim);
                        break;
                }
                builder.build();
            } else {
                kProgressHUD.dismiss();
                Toast.makeText(getContext(), "Error Occurred!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The animation is paused while the fragment is not in the foreground and restarted in
        // onResume; once loading has hidden the shimmer, restarting it has no visible effect.
        shimmerFrameLayout.stopShimmerAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        shimmerFrameLayout.startShimmerAnimation();
    }

    /**
     * After the base class handles the dialog, tickets are reloaded only on API 24 (N) and later.
     */
    @Override
    public void check(NoInternetDialog noInternetDialog) {
        super.check(noInternetDialog);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getClientsTicketData();
        }
    }
}
