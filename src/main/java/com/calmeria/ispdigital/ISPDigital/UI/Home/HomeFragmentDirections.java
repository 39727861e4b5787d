/*
 * Holds the three navigation actions that leave the home screen, each pairing an action id from
 * R.id with a Bundle of its arguments. A static factory builds each action. The action keeps its
 * arguments in final fields and writes them with putSerializable under fixed keys when navigation
 * calls getArguments(). The destinations read those same keys back, as
 * PaymentGateWaysBottomSheetDialogArgs does with "vmApiPaySettingsBind".
 */
package com.calmeria.ispdigital.ISPDigital.UI.Home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.Dashboard.ClientDashboard;
import com.calmeria.ispdigitalapi.Models.Dashboard.ClientInfo;
import com.calmeria.ispdigitalapi.Models.Dashboard.CurrentPackage;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.VmApiPaySettingsBind;

public class HomeFragmentDirections {
  /**
   * The constructor is private, so the class is never instantiated and only its static factories
   * are called.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionHomeToNotifications actionHomeToNotifications(@NonNull ClientDashboard clientDashboard) {
    return new ActionHomeToNotifications(clientDashboard);
  }

  /**
   * Carries the whole dashboard to the notifications screen.
   */
  public static class ActionHomeToNotifications implements NavDirections {
    private final ClientDashboard clientDashboard;

    private ActionHomeToNotifications(@NonNull ClientDashboard clientDashboard) {
      this.clientDashboard = clientDashboard;
    }

    @Override
    public int getActionId() {
      return R.id.action_home_to_notifications;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key "clientDashboard" must match the argument name the notifications screen reads.
      __result.putSerializable("clientDashboard", clientDashboard);
      return __result;
    }
  }

  @NonNull
  public static ActionHomeToPackages actionHomeToPackages(@NonNull CurrentPackage clientCurrentPackage, @NonNull ClientInfo clientInfo) {
    return new ActionHomeToPackages(clientCurrentPackage, clientInfo);
  }

  /**
   * Needs both the current package and the client info, which HomeFragment takes from the loaded
   * dashboard.
   */
  public static class ActionHomeToPackages implements NavDirections {
    private final CurrentPackage clientCurrentPackage;
    private final ClientInfo clientInfo;

    private ActionHomeToPackages(@NonNull CurrentPackage clientCurrentPackage, @NonNull ClientInfo clientInfo) {
      this.clientCurrentPackage = clientCurrentPackage;
      this.clientInfo = clientInfo;
    }

    @Override
    public int getActionId() {
      return R.id.action_home_to_packages;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Two keys go into one Bundle, and each must match its argument name on the packages screen.
      __result.putSerializable("clientCurrentPackage", clientCurrentPackage);
      __result.putSerializable("clientInfo", clientInfo);
      return __result;
    }
  }

  @NonNull
  public static ActionHomeToPaymentGateWaysBottomSheetDialog actionHomeToPaymentGateWaysBottomSheetDialog(@NonNull VmApiPaySettingsBind vmApiPaySettingsBind) {
    return new ActionHomeToPaymentGateWaysBottomSheetDialog(vmApiPaySettingsBind);
  }

  /**
   * Carries the gateway settings that are fetched when the pay button is tapped.
   */
  public static class ActionHomeToPaymentGateWaysBottomSheetDialog implements NavDirections {
    private final VmApiPaySettingsBind vmApiPaySettingsBind;

    private ActionHomeToPaymentGateWaysBottomSheetDialog(@NonNull VmApiPaySettingsBind vmApiPaySettingsBind) {
      this.vmApiPaySettingsBind = vmApiPaySettingsBind;
    }

    @Override
    public int getActionId() {
      return R.id.action_home_to_paymentGateWaysBottomSheetDialog;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // PaymentGateWaysBottomSheetDialogArgs.fromBundle reads this back under the same key.
      __result.putSerializable("vmApiPaySettingsBind", vmApiPaySettingsBind);
      return __result;
    }
  }
}
