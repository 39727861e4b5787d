package com.calmeria.ispdigital.ISPDigital.UI.Home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calmeria.ispdigital.R;
import com.calmeria.ispdigitalapi.Models.Dashboard.ClientDashboard;
import com.calmeria.ispdigitalapi.Models.Dashboard.ClientInfo;
import com.calmeria.ispdigitalapi.Models.Dashboard.CurrentPackage;
import com.calmeria.ispdigitalapi.Models.PaymentGateway.VmApiPaySettingsBind;

import java.io.Serializable;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionHomeToNotifications actionHomeToNotifications(@NonNull ClientDashboard clientDashboard) {
    return new ActionHomeToNotifications(clientDashboard);
  }

  public static class ActionHomeToNotifications implements NavDirections {
    private final ClientDashboard clientDashboard;

    private ActionHomeToNotifications(@NonNull ClientDashboard clientDashboard) {
      if (clientDashboard == null) {
        throw new IllegalArgumentException("Argument \"clientDashboard\" is marked as non-null but was passed a null value.");
      }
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
      __result.putSerializable("clientDashboard", Serializable.class.cast(clientDashboard));
      return __result;
    }

    @NonNull
    public ClientDashboard getClientDashboard() {
      return clientDashboard;
    }
  }

  @NonNull
  public static ActionHomeToPackages actionHomeToPackages(@NonNull CurrentPackage clientCurrentPackage, @NonNull ClientInfo clientInfo) {
    return new ActionHomeToPackages(clientCurrentPackage, clientInfo);
  }

  public static class ActionHomeToPackages implements NavDirections {
    private final CurrentPackage clientCurrentPackage;
    private final ClientInfo clientInfo;

    private ActionHomeToPackages(@NonNull CurrentPackage clientCurrentPackage, @NonNull ClientInfo clientInfo) {
      if (clientCurrentPackage == null) {
        throw new IllegalArgumentException("Argument \"clientCurrentPackage\" is marked as non-null but was passed a null value.");
      }
      this.clientCurrentPackage = clientCurrentPackage;
      if (clientInfo == null) {
        throw new IllegalArgumentException("Argument \"clientInfo\" is marked as non-null but was passed a null value.");
      }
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
      __result.putSerializable("clientCurrentPackage", Serializable.class.cast(clientCurrentPackage));
      __result.putSerializable("clientInfo", Serializable.class.cast(clientInfo));
      return __result;
    }

    @NonNull
    public CurrentPackage getClientCurrentPackage() {
      return clientCurrentPackage;
    }

    @NonNull
    public ClientInfo getClientInfo() {
      return clientInfo;
    }
  }

  @NonNull
  public static NavDirections actionHomeToSupportAndTicketFragment() {
    return new ActionOnlyNavDirections(R.id.action_home_to_supportAndTicketFragment);
  }

  @NonNull
  public static NavDirections actionHomeToNavigationPayment() {
    return new ActionOnlyNavDirections(R.id.action_home_to_navigation_payment);
  }

  @NonNull
  public static NavDirections actionHomeToNavigationProfile() {
    return new ActionOnlyNavDirections(R.id.action_home_to_navigation_profile);
  }

  @NonNull
  public static ActionHomeToPaymentGateWaysBottomSheetDialog actionHomeToPaymentGateWaysBottomSheetDialog(@NonNull VmApiPaySettingsBind vmApiPaySettingsBind) {
    return new ActionHomeToPaymentGateWaysBottomSheetDialog(vmApiPaySettingsBind);
  }

  public static class ActionHomeToPaymentGateWaysBottomSheetDialog implements NavDirections {
    private final VmApiPaySettingsBind vmApiPaySettingsBind;

    private ActionHomeToPaymentGateWaysBottomSheetDialog(@NonNull VmApiPaySettingsBind vmApiPaySettingsBind) {
      if (vmApiPaySettingsBind == null) {
        throw new IllegalArgumentException("Argument \"vmApiPaySettingsBind\" is marked as non-null but was passed a null value.");
      }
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
      __result.putSerializable("vmApiPaySettingsBind", Serializable.class.cast(vmApiPaySettingsBind));
      return __result;
    }

    @NonNull
    public VmApiPaySettingsBind getVmApiPaySettingsBind() {
      return vmApiPaySettingsBind;
    }
  }
}
