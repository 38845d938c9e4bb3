package com.calsato.vew.child;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;

import app.device.Logger;

import com.calsato.vew.child.appops.AppOpsHelper;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.factory.WorkerCreator;
import com.ralbefen.network.model.DeviceStatus;
import com.ralbefen.network.remote.RemoteDataException;
import com.ralbefen.services.screenshot.PermissionChecker;

import java.util.HashMap;
import java.util.Map;

public class UpdateDeviceStatusWorker extends Worker {

  public interface UpdateDeviceStatusCreator extends WorkerCreator {}

  private final DeviceMetadataRepository api;
  private final AppOpsHelper appOps;
  private final PreferencesStore preferences;

  public UpdateDeviceStatusWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams, DeviceMetadataRepository api, AppOpsHelper appOps, PreferencesStore preferences) {
    super(appContext, workerParams);
    this.api = api;
    this.appOps = appOps;
    this.preferences = preferences;
  }

  /**
   * needed decides between GRANTED and NOT_GRANTED; granted but not needed gives
   * GRANTED_BUT_NOT_NEEDED; neither gives null.
   */
  private DeviceStatus.PermissionEntry buildPermissionStatus(boolean granted, boolean needed) {
    DeviceStatus.StatusCode code;
    if (needed) {
      code = granted
          ? DeviceStatus.StatusCode.GRANTED
          : DeviceStatus.StatusCode.NOT_GRANTED;
    } else if (granted) {
      code = DeviceStatus.StatusCode.GRANTED_BUT_NOT_NEEDED;
    } else {
      return null;
    }

    return new DeviceStatus.PermissionEntry(code);
  }

  private DeviceStatus buildStatus() {
    Map<DeviceStatus.PermissionType, DeviceStatus.PermissionEntry> permissions = new HashMap<>();

    DeviceStatus.PermissionEntry overlay = buildPermissionStatus(isOverlayGranted(), isOverlayRequired());
    DeviceStatus.PermissionEntry projectMedia = buildPermissionStatus(isProjectMediaGranted(), isProjectMediaRequired());

    // A null entry is still stored, so the map always holds both keys. For example, an API 26
    // device with overlay denied stores null for OVERLAY.
    permissions.put(DeviceStatus.PermissionType.OVERLAY, overlay);
    permissions.put(DeviceStatus.PermissionType.PROJECT_MEDIA, projectMedia);

    // The app name and version are literals, so they don't follow the package's own version.
    return new DeviceStatus(
        permissions,
        "Android",
        Build.VERSION.RELEASE,
        "Vew_Android",
        "1.3.0",
        System.currentTimeMillis());
  }

  private void sendStatus() throws RemoteDataException {
    String deviceId = preferences.getDeviceId();
    // With no device id nothing is sent, and doWork() still takes its normal return path.
    if (deviceId == null) {
      return;
    }

    DeviceStatus status = buildStatus();

    api.updateStatus(deviceId, status);
  }

  private boolean isOverlayGranted() {
    // Below M the overlay counts as granted, so the entry there is GRANTED_BUT_NOT_NEEDED.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return true;
    }

    String appOp = AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW;
    Integer mode = appOps.getOpMode(appOp);

    // A null mode, meaning the helper couldn't read it, counts as granted.
    return (mode == null || mode == AppOpsManager.MODE_ALLOWED);
  }

  private boolean isProjectMediaGranted() {
    PermissionChecker permissionChecker = new PermissionChecker(getApplicationContext());

    Boolean allowed = permissionChecker.isProjectMediaAllowed();
    // Null from the checker also counts as granted.
    return (allowed == null || allowed);
  }

  private boolean isOverlayRequired() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      return true;
    } else {
      return false;
    }
  }

  private boolean isProjectMediaRequired() {
    return true;
  }

  @Override
  public ListenableWorker.Result doWork() {
    // Only RemoteDataException is caught; any other exception leaves doWork().
    try {
      sendStatus();

    } catch (RemoteDataException e) {
      Logger.errorWithCause("failed to update device status", e);
      return ListenableWorker.Result.retry();
    }

    return ListenableWorker.Result.success();
  }

  /**
   * The class's simple name, so renaming the class changes the name work is matched by.
   */
  static String getWorkName() {
    return UpdateDeviceStatusWorker.class.getSimpleName();
  }

  public static void enqueueWork() {
    Constraints.Builder builder = new Constraints.Builder();
    // Runs only with a NetworkType.CONNECTED constraint.
    builder.setRequiredNetworkType(NetworkType.CONNECTED);
    Constraints constraints = builder.build();

    OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(UpdateDeviceStatusWorker.class);
    requestBuilder.setConstraints(constraints);
    requestBuilder.addTag(getWorkName());
    WorkRequest request = requestBuilder.build();

    // The same name is passed before enqueueing and was set on the builder above.
    WorkManager.getInstance().cancelAllWorkByTag(getWorkName());
    WorkManager.getInstance().enqueue(request);
  }
}
