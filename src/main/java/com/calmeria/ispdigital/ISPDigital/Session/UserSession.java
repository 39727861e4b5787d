/*
 * Reads and writes two keys in a private preferences file. The access token alone decides whether
 * a user counts as logged in, and the branch id is stored alongside it.
 */
package com.calmeria.ispdigital.ISPDigital.Session;

import android.content.Context;
import android.content.SharedPreferences;

import com.calmeria.ispdigitalapi.Models.Token.Token;

/**
 * The logged-in client's token and branch, kept in shared preferences.
 */
public class UserSession
{
    private static final String PREFERENCES = "UserSession";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String BRANCH_ID = "branch_id";

    private final SharedPreferences preferences;

    public UserSession(Context context)
    {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void createLoginSession(Token token)
    {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // call to isLoggedIn() right after sees the new token.
        preferences.edit()
                .putString(ACCESS_TOKEN, token.getAccess_token())
                .putInt(BRANCH_ID, token.getBranchId())
                .apply();
    }

    public boolean isLoggedIn()
    {
        // Only the presence of the key counts. A null token passed to putString removes the key,
        // which leaves the user logged out.
        return preferences.contains(ACCESS_TOKEN);
    }

    /**
     * Null when nobody is logged in.
     */
    public Token getAuthToken()
    {
        return isLoggedIn() ? new Token(preferences.getString(ACCESS_TOKEN, null), getBranchID()) : null;
    }

    public int getBranchID()
    {
        // Returns 0 when no branch was stored.
        return preferences.getInt(BRANCH_ID, 0);
    }

    public void logoutUser()
    {
        // clear() drops every key in this file, so the token and the branch go together.
        preferences.edit().clear().apply();
    }
}
