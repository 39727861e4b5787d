/*
 * Logs a client in against the token endpoint and gives the outcome as LiveData, and hands out a
 * UserSession over the application context. LogIn sends a password grant with the API key, then
 * folds three outcomes into one Token value: a normal body, an error body parsed into a Token, or
 * null. LogInFragment tells these apart by which fields are set.
 */
package com.calmeria.ispdigital.ISPDigital.Repository;

import androidx.lifecycle.MutableLiveData;

import com.calmeria.ispdigital.ISPDigital.Session.UserSession;
import com.calmeria.ispdigitalapi.EndPoints.ITokenInfo;
import com.calmeria.ispdigitalapi.ISPDigitalAPI;
import com.calmeria.ispdigitalapi.Info.ISPDigitalInfo;
import com.calmeria.ispdigitalapi.Models.Token.Token;
import com.google.gson.Gson;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenRepository
{
    private final ITokenInfo tokenInfo;

    @Inject
    public TokenRepository(ISPDigitalAPI ispDigitalAPI)
    {
        tokenInfo = ispDigitalAPI.GetRepositoryInstance().GetTokenInfo();
    }

    public UserSession getSession()
    {
        // Each call makes a new UserSession, but all of them use the same preferences file, so a
        // session stored through one is seen by the others.
        return new UserSession(ISPDigitalAPI.GetAppContext());
    }

    /**
     * Posts the token, the server's refusal (a Token holding only error_description), or null
     * when there is no answer.
     */
    public MutableLiveData<Token> LogIn(String loginId, String password)
    {
        MutableLiveData<Token> liveData = new MutableLiveData<>();
        // The literal "password" is the grant type. The token URL and the API key come from
        // ISPDigitalInfo.
        tokenInfo.GetToken(ISPDigitalInfo.TOKEN_URL, ISPDigitalInfo.API_KEY, "password", loginId, password).enqueue(new Callback<Token>()
        {
            @Override
            public void onResponse(Call<Token> call, Response<Token> response)
            {
                Token token = response.body();
                // For a non-2xx answer, Retrofit puts the JSON in errorBody and leaves body null.
                // Parsing that JSON as a Token keeps the server's error_description for the
                // caller.
                if (token == null && response.errorBody() != null)
                {
                    try
                    {
                        // string() consumes the error stream, so it can be read only once.
                        token = new Gson().fromJson(response.errorBody().string(), Token.class);
                    }
                    catch (IOException e)
                    {
                        // An unreadable error body is reported the same way as no answer at all.
                        token = null;
                    }
                }
                liveData.postValue(token);
            }

            @Override
            public void onFailure(Call<Token> call, Throwable t)
            {
                liveData.postValue(null);
            }
        });
        return liveData;
    }
}
