/*
 * Shows profile details in a set of text fields plus an avatar image, and handles sign-out and
 * change-password from the options menu. Profile details come from ProfileViewModel's LiveData and
 * fill every field through setInformation. The avatar comes from HomeViewModel's dashboard data as
 * Base64 text, which is decoded into a bitmap. Tapping the avatar opens an enlarged view of that
 * bitmap. The profile fetch is stored as noInternetCallback and rerun from check, while the avatar
 * fetch runs only from onCreateView.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Profile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.BaseFragment;
import com.calmeria.ispdigital.ISPDigital.Session.UserSession;
import com.calmeria.ispdigital.ISPDigital.UI.Dialogue.ExpandImage;
import com.calmeria.ispdigital.ISPDigital.UI.Dialogue.NoInternetDialog;
import com.calmeria.ispdigital.ISPDigital.UI.Home.HomeViewModel;
import com.calmeria.ispdigital.ISPDigital.UI.ISPDigitalActivity;
import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.Dashboard.ClientDashboard;
import com.calmeria.ispdigitalapi.Models.Profile.ClientProfileDetails;

public class ProfileFragment extends BaseFragment {

    private ProfileViewModel profileViewModel;
    private NavController navController;
    @BindView(R.id.log_inId)
    EditText logInId;
    @BindView(R.id.user_id)
    EditText userId;
    @BindView(R.id.client_code)
    EditText ClientCode;
    @BindView(R.id.registration_date)
    EditText registrationDate;
    @BindView(R.id.phone_number)
    EditText phoneNumber;
    @BindView(R.id.date_ofBirth)
    EditText dateOfBirth;
    @BindView(R.id.email_profile)
    EditText userEmail;
    @BindView(R.id.facebook_profile)
    EditText userFaceBook;
    @BindView(R.id.occupation)
    EditText userOccupation;
    @BindView(R.id.nid_number)
    EditText userNid;
    @BindView(R.id.address)
    EditText userAddress;
    @BindView(R.id.zone_profile)
    EditText zone;
    @BindView(R.id.subZone_profile)
    EditText subZone;
    @BindView(R.id.gender_profile)
    EditText gender;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.imageView_profile)
    ImageView profilePicture;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Holds the last decoded avatar; it is set only in SetProfilePicture and read by OnImageClick.
     */
    Bitmap avatarBitmap;
    /**
     * Kept so triggerSignOut can find a NavController from this fragment's own view.
     */
    private View view;
    private HomeViewModel homeViewModel;
    private int clickCountZero=0;
    private final boolean clicked =false;
    private ImageView backButton;
    private ImageView saveIcon;
    private CardView updateButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding follows inflation and precedes the fetches below, whose observers write into the
        // bound fields.
        ButterKnife.bind(this, view);
        App.getInstance().setConnectivityListener(this);
        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        // ViewModelProvider(this) scopes this HomeViewModel to the fragment, so it is a separate
        // instance from one scoped to the activity or to another fragment.
        homeViewModel=new ViewModelProvider(this).get(HomeViewModel.class);
        updateButton=view.findViewById(R.id.update_information);
        // The back button sits in the activity's layout rather than this fragment's, hence the
        // lookup through getActivity.
        backButton = getActivity().findViewById(R.id.backButtonChevron);
        // Found through the activity's nav host; triggerViewChangePassword navigates with it.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        // Gender, zone and sub-zone are disabled so they cannot be edited, while the other fields
        // stay editable.
        gender.setEnabled(false);
        zone.setEnabled(false);
        subZone.setEnabled(false);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);

        fetchProfileImage();
        fetchProfileData();
        noInternetCallback = this::fetchProfileData;
        return view;
    }

    public void fetchProfileImage()
    {
        // Only an authenticated dashboard whose message is exactly "Success" sets the picture. A
        // null, unauthenticated or differently worded dashboard leaves the picture as it is.
        homeViewModel.GetDashboardData().observe(getViewLifecycleOwner(), new Observer<ClientDashboard>() {
            @Override
            public void onChanged(ClientDashboard clientDashboard) {

                if(clientDashboard!=null) {
                    if (clientDashboard.isAuthenticated() && clientDashboard.getMessage().equals("Success")) {
                        SetProfilePicture(clientDashboard);

                    }
                }
            }
        });
    }

    /**
     * The avatar arrives as Base64 text and is decoded into avatarBitmap, which the enlarged view
     * reuses.
     */
    private void SetProfilePicture(ClientDashboard clientDashboard)
    {
        String avatar = clientDashboard.getClientInfo().getAvatar();

        // A null or empty avatar leaves both the picture and avatarBitmap unchanged.
        if(avatar != null && !avatar.isEmpty()){
            // Base64.decode throws IllegalArgumentException on malformed text, and decodeByteArray
            // returns null for bytes it cannot read as an image.
            byte[] decodedBytes = Base64.decode(avatar, Base64.DEFAULT);
            avatarBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

            // Glide loads the decoded bitmap, resized to 400 by 300, into the ImageView.
            Glide.with(requireContext()).load(avatarBitmap).override(400,300).into(profilePicture);
        }
    }

    public void fetchProfileData()
    {
        profileViewModel.GetClientProfileDetails().observe(getViewLifecycleOwner(), new Observer<ClientProfileDetails>() {
            @Override
            public void onChanged(ClientProfileDetails clientProfileDetails) {
                // The progress bar stays visible until a non-null profile arrives; a null update
                // changes nothing.
                if(clientProfileDetails != null){
                    progressBar.setVisibility(View.GONE);
                    setInformation(clientProfileDetails);
                }
            }
        });
    }

    /**
     * Each field shows its value, or "None" when the value is null or empty. The client code and
     * login ID fields show the same value, as do the user ID field and the name heading.
     */
    public void setInformation(ClientProfileDetails clientProfileDetails){

        ClientCode.setText(clientProfileDetails.getLoginIdOrClientCode() == null || clientProfileDetails.getLoginIdOrClientCode().isEmpty() ? "None" : clientProfileDetails.getLoginIdOrClientCode());
        logInId.setText(clientProfileDetails.getLoginIdOrClientCode() == null || clientProfileDetails.getLoginIdOrClientCode().isEmpty()? "None" : clientProfileDetails.getLoginIdOrClientCode());
        userId.setText(clientProfileDetails.getUserNameOrIp() == null || clientProfileDetails.getUserNameOrIp().isEmpty() ? "None" : clientProfileDetails.getUserNameOrIp());
        name.setText(clientProfileDetails.getUserNameOrIp() == null || clientProfileDetails.getUserNameOrIp().isEmpty()? "None" : clientProfileDetails.getUserNameOrIp());
        registrationDate.setText(clientProfileDetails.getJoiningDate() == null || clientProfileDetails.getJoiningDate().isEmpty()? "None" : clientProfileDetails.getJoiningDate());
        phoneNumber.setText(clientProfileDetails.getClientMobileNumber() == null || clientProfileDetails.getClientMobileNumber().isEmpty()? "None" : clientProfileDetails.getClientMobileNumber());
        dateOfBirth.setText(clientProfileDetails.getDateOfBirth() == null || clientProfileDetails.getDateOfBirth().isEmpty()? "None" : clientProfileDetails.getDateOfBirth());
        userEmail.setText(clientProfileDetails.getEmail() == null || clientProfileDetails.getEmail().isEmpty()? "None" : clientProfileDetails.getEmail());
        userFaceBook.setText(clientProfileDetails.getFacebookId() == null || clientProfileDetails.getFacebookId().isEmpty() ? "None" : clientProfileDetails.getFacebookId());
        userOccupation.setText(clientProfileDetails.getOccupation() == null || clientProfileDetails.getOccupation().isEmpty() ? "None" : clientProfileDetails.getOccupation());
        userNid.setText(clientProfileDetails.getNationalId() == null || clientProfileDetails.getNationalId().isEmpty() ? "None" : clientProfileDetails.getNationalId());
        userAddress.setText(clientProfileDetails.getAddress() == null || clientProfileDetails.getAddress().isEmpty() ? "None" : clientProfileDetails.getAddress());
        gender.setText(clientProfileDetails.getGender() == null || clientProfileDetails.getGender().isEmpty() ? "None" : clientProfileDetails.getGender());
        zone.setText(clientProfileDetails.getZone() == null || clientProfileDetails.getZone().isEmpty() ? "None" : clientProfileDetails.getZone());
        subZone.setText(clientProfileDetails.getSubZone() == null || clientProfileDetails.getSubZone().isEmpty() ? "None" : clientProfileDetails.getSubZone());

    }

    @OnClick(R.id.imageView_profile)
    void OnImageClick(){

        // avatarBitmap stays null until an avatar has been decoded.
        new ExpandImage(getContext()).showAlert(profilePicture, avatarBitmap);
    }
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflates the settings menu, whose signOut and chnage_password items are handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.settings_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Handled items return true to consume the click; any other item goes to the superclass.
        switch (item.getItemId()) {
            case R.id.signOut:
                triggerSignOut();
                return true;
            case R.id.chnage_password:
                triggerViewChangePassword();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the session first, then finishes the activity held in
     * ISPDigitalActivity.mainActivity. It then navigates from this fragment's view to the log-in
     * destination and shows a toast.
     */
    private void triggerSignOut(){
        UserSession userSession = new UserSession(requireActivity());
        userSession.logoutUser();
        ISPDigitalActivity.mainActivity.finish();
        Navigation.findNavController(view).navigate(R.id.action_navigation_profile_to_logIn,null);
        Toast.makeText(getContext(),"Logged Out", Toast.LENGTH_SHORT).show();
    }

    private void triggerViewChangePassword(){
        // Uses the NavController found through the activity's nav host in onCreateView.
        navController.navigate(R.id.action_navigation_profile_to_changePasswordFragment,null);
    }

    @Override
    public void check(NoInternetDialog noInternetDialog) {
        super.check(noInternetDialog);
        fetchProfileData();
    }
}
