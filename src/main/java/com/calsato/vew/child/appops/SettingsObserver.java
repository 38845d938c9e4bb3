package com.calsato.vew.child.appops;

import android.database.ContentObserver;
import android.os.Handler;

  /**
   * Re-reads the value through the supplier; the changed URI isn't used.
   */
  class SettingsObserver extends ContentObserver {

    final SettingLiveData owner;

    SettingsObserver(SettingLiveData owner, Handler handler) {
      super(handler);
      this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
      owner.setValue(owner.valueSupplier.get());
    }
  }
