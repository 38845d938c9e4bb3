package com.calsato.vew.parent.ui.childprofile.components.vewnow;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VewNowClickListener extends DebouncingOnClickListener {
  final VewNowView_ViewBinding binding;

  final VewNowView view;

  VewNowClickListener(VewNowView_ViewBinding binding, VewNowView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View button) {
    view.requestVewNow();
  }
}
