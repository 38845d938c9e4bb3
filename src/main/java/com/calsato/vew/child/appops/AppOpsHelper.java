package com.calsato.vew.child.appops;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.device.Logger;

/**
 * Reads and watches app ops for this app's own package.
 */
public class AppOpsHelper {

  private final Context context;

  AppOpsHelper(Context context) {
    this.context = context;
  }

  @Nullable
  public Integer getOpMode(String op) {
    // Null if the app info or the AppOpsManager can't be got; each failure is logged.
    ApplicationInfo info = getAppInfo();
    if (info == null) {
      Logger.error("failed to get ApplicationInfo");
      return null;
    }

    AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    if (appOps == null) {
      Logger.error("failed to get AppOpsManager");
      return null;
    }

    // From Q on, the unsafe variant is used, as checkOpNoThrow is deprecated there.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      return appOps.checkOpNoThrow(op, info.uid, info.packageName);
    } else {
      return appOps.unsafeCheckOpNoThrow(op, info.uid, info.packageName);
    }
  }

  @Nullable
  public Boolean isOpAllowed(String op) {
    Integer mode = getOpMode(op);
    if (mode == null) {
      return null;
    }
    // Any mode other than MODE_ALLOWED, MODE_DEFAULT included, is false here.
    return mode == AppOpsManager.MODE_ALLOWED;
  }

  @Nullable
  public LiveData<Boolean> watchOpMode(String op) {
    // The same package startWatching registers for, so the listener's package filter matches.
    String packageName = context.getPackageName();
    return new AppOpModeLiveData(this, op, packageName);
  }

  public void startWatching(String op, AppOpsManager.OnOpChangedListener listener) {
    AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    // Without the service, nothing is registered and only an error is logged.
    if (appOps == null) {
      Logger.error("failed to get AppOpsManager");
      return;
    }

    appOps.startWatchingMode(op, context.getPackageName(), listener);
  }

  public void stopWatching(AppOpsManager.OnOpChangedListener listener) {
    AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
    if (appOps == null) {
      Logger.error("failed to get AppOpsManager");
      return;
    }

    appOps.stopWatchingMode(listener);
  }


  @Nullable
  private ApplicationInfo getAppInfo() {
    try {
      PackageManager packageManager = context.getPackageManager();
      // Flags 0: only the basic info, including uid, is needed.
      return packageManager.getApplicationInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      Logger.errorWithCause("failed to get package manager in an attempt to check whether Usage permission is granted", e);
      return null;
    }
  }
}
