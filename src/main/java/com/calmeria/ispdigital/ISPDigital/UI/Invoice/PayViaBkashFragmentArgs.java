/*
 * Reads the PaymentProcessInfo argument for PayViaBkashFragment back out of its navigation Bundle.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Invoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentProcessInfo;

public class PayViaBkashFragmentArgs implements NavArgs {
  private PaymentProcessInfo paymentProcessInfo;

  private PayViaBkashFragmentArgs() {
  }

  @NonNull
  public static PayViaBkashFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PayViaBkashFragmentArgs __result = new PayViaBkashFragmentArgs();
    // The Bundle needs this class loader to rebuild the app's model classes.
    bundle.setClassLoader(PayViaBkashFragmentArgs.class.getClassLoader());
    // The key must match the one PaymentGateWaysBottomSheetDialogDirections writes. A missing key
    // yields null, even though the getter is marked @NonNull.
    __result.paymentProcessInfo = (PaymentProcessInfo) bundle.get("paymentProcessInfo");
    return __result;
  }

  @NonNull
  public PaymentProcessInfo getPaymentProcessInfo() {
    return paymentProcessInfo;
  }
}
