package com.calsato.vew.child.appops;

import android.app.AppOpsManager;

import androidx.lifecycle.LiveData;

/**
 * Reports whether one op is allowed for one package; null when the mode can't be read.
 */
class AppOpModeLiveData extends LiveData<Boolean> {

  final AppOpsHelper helper;
  final String op;
  final String packageName;
  private AppOpsManager.OnOpChangedListener listener;

  AppOpModeLiveData(AppOpsHelper helper, String op, String packageName) {
    this.helper = helper;
    this.op = op;
    this.packageName = packageName;

    String o = this.op;
    String p = this.packageName;
    listener = (op1, packageName1) -> {
      // Op and package are both checked before re-reading the mode.
      if (!o.equals(op1)) {
        return;
      }

      if (!p.equals(packageName1)) {
        return;
      }

      Boolean allowed = helper.isOpAllowed(o);
      postValue(allowed);
    };
  }

  @Override
  protected void onActive() {
    // Register listener
    Boolean allowed = helper.isOpAllowed(op);
    // The current value is set before watching starts, so an observer gets a value even if nothing
    // changes.
    setValue(allowed);
    helper.startWatching(op, listener);
  }

  @Override
  protected void onInactive() {
    // Unregister listener
    helper.stopWatching(listener);
  }
}
