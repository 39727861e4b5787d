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
    bundle.setClassLoader(PaymentGateWaysBottomSheetDialogArgs.class.getClassLoader());
    if (!bundle.containsKey("vmApiPaySettingsBind")) {
      throw new IllegalArgumentException("Required argument \"vmApiPaySettingsBind\" is missing and does not have an android:defaultValue");
    }
    __result.vmApiPaySettingsBind = (VmApiPaySettingsBind) bundle.get("vmApiPaySettingsBind");
    if (__result.vmApiPaySettingsBind == null) {
      throw new IllegalArgumentException("Argument \"vmApiPaySettingsBind\" is marked as non-null but was passed a null value.");
    }
    return __result;
  }

  @NonNull
  public VmApiPaySettingsBind getVmApiPaySettingsBind() {
    return vmApiPaySettingsBind;
  }
}
