package com.calsato.vew.child.appops;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import app.device.util.function.Supplier;

class SettingLiveData extends MutableLiveData<Boolean> {

  final DeveloperSettingsMonitor monitor;
  final Supplier<Boolean> valueSupplier;
  final String settingName;
  final ContentResolver resolver;
  private ContentObserver observer;

  SettingLiveData(DeveloperSettingsMonitor monitor, Supplier<Boolean> valueSupplier, String settingName, ContentResolver resolver) {
    this.monitor = monitor;
    this.valueSupplier = valueSupplier;
    this.settingName = settingName;
    this.resolver = resolver;

    // new Handler() binds to the constructing thread's Looper, so this must be built on a thread
    // that has one.
    this.observer = new SettingsObserver(this, new Handler());
  }

  @Override
  protected void onActive() {
    Boolean enabled = valueSupplier.get();
    setValue(enabled);

    // Global settings only, not descendants of the URI.
    Uri uri = Settings.Global.getUriFor(settingName);
    resolver.registerContentObserver(uri, false, observer);
  }

  @Override
  protected void onInactive() {
    // The observer is the same instance each time, so the object can be activated again.
    resolver.unregisterContentObserver(observer);
  }

}
