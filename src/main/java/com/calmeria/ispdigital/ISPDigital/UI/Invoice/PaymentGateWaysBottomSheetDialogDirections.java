/*
 * Holds the one navigation action from the gateway bottom sheet to the bKash screen. It carries
 * the PaymentProcessInfo under the key that PayViaBkashFragmentArgs reads.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Invoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.PaymentProcessInfo;

public class PaymentGateWaysBottomSheetDialogDirections {
  private PaymentGateWaysBottomSheetDialogDirections() {
  }

  @NonNull
  public static ActionPaymentGateWaysBottomSheetDialogToPayviabkash actionPaymentGateWaysBottomSheetDialogToPayviabkash(@NonNull PaymentProcessInfo paymentProcessInfo) {
    return new ActionPaymentGateWaysBottomSheetDialogToPayviabkash(paymentProcessInfo);
  }

  public static class ActionPaymentGateWaysBottomSheetDialogToPayviabkash implements NavDirections {
    private final PaymentProcessInfo paymentProcessInfo;

    private ActionPaymentGateWaysBottomSheetDialogToPayviabkash(@NonNull PaymentProcessInfo paymentProcessInfo) {
      this.paymentProcessInfo = paymentProcessInfo;
    }

    @Override
    public int getActionId() {
      // The action id that the navigation graph maps to the bKash payment screen.
      return R.id.action_paymentGateWaysBottomSheetDialog_to_payviabkash;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Stored with putSerializable, so PaymentProcessInfo and everything it holds must be
      // Serializable.
      __result.putSerializable("paymentProcessInfo", paymentProcessInfo);
      return __result;
    }
  }
}
