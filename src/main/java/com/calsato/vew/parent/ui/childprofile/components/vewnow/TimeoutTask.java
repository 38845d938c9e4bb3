package com.calsato.vew.parent.ui.childprofile.components.vewnow;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {
  final TimeoutLiveData owner;

  TimeoutTask(TimeoutLiveData owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void run() {
    // Runs on the Timer's own background thread, not the main thread.
    owner.postValue(System.currentTimeMillis());
  }
}
