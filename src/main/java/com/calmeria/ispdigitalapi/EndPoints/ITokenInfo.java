/*
 * Retrofit call that exchanges a username and password for a Token, posting them as form fields to
 * a URL given on each call.
 */
package com.calmeria.ispdigitalapi.EndPoints;

import com.calmeria.ispdigitalapi.Models.Token.Token;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * A bare POST together with the Url parameter lets the caller pass the token address on each call
 * instead of a fixed path.
 */
public interface ITokenInfo
{
    /**
     * Posted to ISPDigitalInfo.TOKEN_URL with grant_type "password".
     */
    @FormUrlEncoded
    @POST
    Call<Token> GetToken(@Url String tokenUrl,
                         @Query("apikey") String apikey,
                         @Field("grant_type") String grantType,
                         @Field("username") String username,
                         @Field("password") String password);
}
