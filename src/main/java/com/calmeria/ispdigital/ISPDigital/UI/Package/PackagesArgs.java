/*
 * Reads the packages screen's two navigation arguments, the client's current package and the
 * client info, out of a Bundle. fromBundle fills both fields from the keys "clientCurrentPackage"
 * and "clientInfo", and the two getters return them as read.
 */
package com.calmeria.ispdigital.ISPDigital.UI.Package;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.calmeria.ispdigitalapi.Models.Dashboard.ClientInfo;
import com.calmeria.ispdigitalapi.Models.Dashboard.CurrentPackage;

public class PackagesArgs implements NavArgs {
  private CurrentPackage clientCurrentPackage;
  private ClientInfo clientInfo;

  private PackagesArgs() {
  }

  @NonNull
  public static PackagesArgs fromBundle(@NonNull Bundle bundle) {
    PackagesArgs __result = new PackagesArgs();
    // Must run before the two get calls so that the Bundle can load the app classes of the
    // Serializable objects it holds.
    bundle.setClassLoader(PackagesArgs.class.getClassLoader());
    __result.clientCurrentPackage = (CurrentPackage) bundle.get("clientCurrentPackage");
    __result.clientInfo = (ClientInfo) bundle.get("clientInfo");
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
