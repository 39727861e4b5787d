/*
 * Reads back the gateway settings that the home screen passed to the payment gateways bottom
 * sheet.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Invoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.calmeria.ispdigitalapi.Models.PaymentGateway.VmApiPaySettingsBind;

public class PaymentGateWaysBottomSheetDialogArgs implements NavArgs {
  private VmApiPaySettingsBind vmApiPaySettingsBind;

  private PaymentGateWaysBottomSheetDialogArgs() {
  }

  @NonNull
  public static PaymentGateWaysBottomSheetDialogArgs fromBundle(@NonNull Bundle bundle) {
    PaymentGateWaysBottomSheetDialogArgs __result = new PaymentGateWaysBottomSheetDialogArgs();
    // Set so that the Bundle can rebuild the app's VmApiPaySettingsBind class.
    bundle.setClassLoader(PaymentGateWaysBottomSheetDialogArgs.class.getClassLoader());
    // "vmApiPaySettingsBind" is the key HomeFragmentDirections writes. The cast throws
    // ClassCastException if the value under that key has another type.
    __result.vmApiPaySettingsBind = (VmApiPaySettingsBind) bundle.get("vmApiPaySettingsBind");
    return __result;
  }

  @NonNull
  public VmApiPaySettingsBind getVmApiPaySettingsBind() {
    return vmApiPaySettingsBind;
  }
}
