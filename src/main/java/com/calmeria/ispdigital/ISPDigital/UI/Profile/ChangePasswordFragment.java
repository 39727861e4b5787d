/*
 * Screen where a client changes their password. onCreateView inflates the form, gets a
 * ProfileViewModel and hooks the button to changePassword. changePassword checks that both fields
 * are filled, asks the view model to change the password, and reacts to the String answer it
 * observes. "success" shows a message and goes back, "wrongPassword" reports a wrong old password,
 * and any other answer shows a generic error.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.calmeria.ispdigital.R;

public class ChangePasswordFragment extends Fragment {

    private ProfileViewModel profileViewModel;
    private EditText oldPassword;
    private EditText newPassword;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned for as long as the fragment lives.
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);

        oldPassword = view.findViewById(R.id.oldPassword);
        newPassword = view.findViewById(R.id.newPassword);
        view.findViewById(R.id.changePasswordButton).setOnClickListener(v -> changePassword());
        return view;
    }

    /**
     * Reads both fields at click time. If either one is empty, the method shows a message and
     * returns before any call to the view model.
     */
    private void changePassword() {
        String oldText = oldPassword.getText().toString();
        String newText = newPassword.getText().toString();
        if (oldText.isEmpty() || newText.isEmpty()) {
            Toast.makeText(getContext(), "Please Fill In Both Passwords", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each click calls ChangePassword again and adds an observer to the LiveData it returns.
        // Because the observer is tied to the view's lifecycle, it stops receiving answers once
        // the view is destroyed.
        profileViewModel.ChangePassword(oldText, newText).observe(getViewLifecycleOwner(), answer -> {
            if ("success".equals(answer)) {
                Toast.makeText(getContext(), "Password Changed", Toast.LENGTH_SHORT).show();
                // After a successful change, navigateUp leaves this screen for the previous
                // destination.
                NavHostFragment.findNavController(this).navigateUp();
            } else if ("wrongPassword".equals(answer)) {
                Toast.makeText(getContext(), "Old Password Is Wrong", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Error Occurred!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
