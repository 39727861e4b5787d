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
    bundle.setClassLoader(PayViaBkashFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("paymentProcessInfo")) {
      throw new IllegalArgumentException("Required argument \"paymentProcessInfo\" is missing and does not have an android:defaultValue");
    }
    __result.paymentProcessInfo = (PaymentProcessInfo) bundle.get("paymentProcessInfo");
    if (__result.paymentProcessInfo == null) {
      throw new IllegalArgumentException("Argument \"paymentProcessInfo\" is marked as non-null but was passed a null value.");
    }
    return __result;
  }

  @NonNull
  public PaymentProcessInfo getPaymentProcessInfo() {
    return paymentProcessInfo;
  }
}
