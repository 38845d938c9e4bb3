package com.calsato.vew.child.appops;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.device.util.function.Supplier;

/**
 * Each call returns a new LiveData with its own content observer.
 */
public class DeveloperSettingsMonitor {

  @Nullable
  public LiveData<Boolean> adbEnabled(Context context) {
    ContentResolver resolver = context.getContentResolver();
    return watchSetting(resolver, Settings.Global.ADB_ENABLED, () -> {
      // A missing setting reads as 0; only exactly 1 counts as enabled.
      int adbEnabled = Settings.Global.getInt(resolver, Settings.Global.ADB_ENABLED, 0);
      return adbEnabled == 1;
    });
  }

  @Nullable
  public LiveData<Boolean> developmentSettingsEnabled(Context context) {
    ContentResolver resolver = context.getContentResolver();

    return watchSetting(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, () -> {
      int enabled = Settings.Global.getInt(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
      return enabled == 1;
    });
  }

  @Nullable
  private LiveData<Boolean> watchSetting(ContentResolver resolver, String setting, Supplier<Boolean> settingEnabled) {
    // The constructor creates a Handler, so call this on a Looper thread.
    return new SettingLiveData(this, settingEnabled, setting, resolver);
  }
}
