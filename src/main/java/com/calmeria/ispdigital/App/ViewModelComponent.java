/*
 * Dagger component over AppModule that fills the @Inject members of six view models and the login
 * fragment. App builds its single instance in onCreate, and callers reach it through
 * App.getViewModelComponent, each passing itself to the matching inject overload.
 */
package com.calmeria.ispdigital.App;

import com.calmeria.ispdigital.ISPDigital.UI.Home.HomeViewModel;
import com.calmeria.ispdigital.ISPDigital.UI.Invoice.InvoiceViewModel;
import com.calmeria.ispdigital.ISPDigital.UI.LogIn.LogInFragment;
import com.calmeria.ispdigital.ISPDigital.UI.Package.PackagesViewModel;
import com.calmeria.ispdigital.ISPDigital.UI.Payment.PaymentHistoryViewModel;
import com.calmeria.ispdigital.ISPDigital.UI.Profile.ProfileViewModel;
import com.calmeria.ispdigital.ISPDigital.UI.SupportAndTicket.SupportAndTicketViewModel;

import dagger.Component;

@Component(modules = AppModule.class)
public interface ViewModelComponent
{
    void inject(PackagesViewModel viewModel);

    void inject(PaymentHistoryViewModel viewModel);

    void inject(InvoiceViewModel viewModel);

    void inject(ProfileViewModel viewModel);

    void inject(HomeViewModel viewModel);

    void inject(SupportAndTicketViewModel viewModel);

    /**
     * The one target here that is a fragment rather than a view model, and it gets the same
     * AppModule bindings.
     */
    void inject(LogInFragment fragment);
}
