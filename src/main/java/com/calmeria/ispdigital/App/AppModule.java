package com.calmeria.ispdigital.App;

import android.content.Context;

import com.calmeria.ispdigital.ISPDigital.Session.UserSession;
import com.calmeria.ispdigital.R;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * The API's settings: base URL and version from the string resources, the key from the session.
 */
@Module
public class AppModule
{
    private final Context context;

    public AppModule(Context context)
    {
        this.context = context;
    }

    @Provides
    @Named("ApplicationContext")
    Context provideContext()
    {
        return context;
    }

    @Provides
    @Named("ApiBaseUrl")
    String provideApiBaseUrl()
    {
        return context.getString(R.string.api_base_url);
    }

    /**
     * Read at each injection, so view models made after a login carry its token.
     */
    @Provides
    @Named("ApiKey")
    String provideApiKey()
    {
        UserSession session = new UserSession(context);
        return session.isLoggedIn() ? session.getAuthToken().getAccess_token() : "";
    }

    @Provides
    @Named("ApiVersion")
    String provideApiVersion()
    {
        return context.getString(R.string.api_version);
    }
}
