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
    bundle.setClassLoader(PackagesArgs.class.getClassLoader());
    if (!bundle.containsKey("clientCurrentPackage")) {
      throw new IllegalArgumentException("Required argument \"clientCurrentPackage\" is missing and does not have an android:defaultValue");
    }
    __result.clientCurrentPackage = (CurrentPackage) bundle.get("clientCurrentPackage");
    if (__result.clientCurrentPackage == null) {
      throw new IllegalArgumentException("Argument \"clientCurrentPackage\" is marked as non-null but was passed a null value.");
    }
    if (!bundle.containsKey("clientInfo")) {
      throw new IllegalArgumentException("Required argument \"clientInfo\" is missing and does not have an android:defaultValue");
    }
    __result.clientInfo = (ClientInfo) bundle.get("clientInfo");
    if (__result.clientInfo == null) {
      throw new IllegalArgumentException("Argument \"clientInfo\" is marked as non-null but was passed a null value.");
    }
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
