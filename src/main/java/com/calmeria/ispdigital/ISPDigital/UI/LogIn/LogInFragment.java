/*
 * Collects a login id and password, asks TokenRepository for a token, and acts on one of three
 * outcomes. A token with an access token is stored as the session, and the activity is started
 * afresh. A refusal shows the server's error_description, and anything else shows a generic error.
 */
package com.calmeria.ispdigital.ISPDigital.UI.LogIn;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.calmeria.ispdigital.App.App;
import com.calmeria.ispdigital.ISPDigital.Repository.TokenRepository;
import com.calmeria.ispdigital.ISPDigital.UI.ISPDigitalActivity;
import com.calmeria.ispdigital.R;

import javax.inject.Inject;

public class LogInFragment extends Fragment {

    @Inject
    TokenRepository tokenRepository;

    private EditText loginId;
    private EditText loginPassword;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_log_in, container, false);
        // Injects tokenRepository before any click can reach logIn().
        App.getViewModelComponent().inject(this);

        loginId = view.findViewById(R.id.loginId);
        loginPassword = view.findViewById(R.id.loginPassword);
        view.findViewById(R.id.loginButton).setOnClickListener(v -> logIn());
        return view;
    }

    private void logIn() {
        String id = loginId.getText().toString().trim();
        // The id is trimmed, but the password is sent exactly as typed, spaces included.
        String password = loginPassword.getText().toString();
        if (id.isEmpty() || password.isEmpty()) {
            Toast.makeText(getContext(), "Please Enter Login ID And Password", Toast.LENGTH_SHORT).show();
            return;
        }

        tokenRepository.LogIn(id, password).observe(getViewLifecycleOwner(), token -> {
            if (token != null && token.getAccess_token() != null) {
                tokenRepository.getSession().createLoginSession(token);
                // NEW_TASK together with CLEAR_TASK replaces the whole task, so the new activity
                // finds the stored session and skips the login redirect, and back cannot return
                // here.
                startActivity(new Intent(requireContext(), ISPDigitalActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                requireActivity().finish();
            } else if (token != null && token.getError_description() != null) {
                Toast.makeText(getContext(), token.getError_description(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Error Occurred!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
