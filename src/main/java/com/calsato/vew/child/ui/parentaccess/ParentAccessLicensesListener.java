package com.calsato.vew.child.ui.parentaccess;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards accepted clicks on tv_licenses to openLicenses, which sets the screen title before
 * launching the list.
 */
class ParentAccessLicensesListener extends DebouncingOnClickListener {
  final ParentAccessFragment_ViewBinding binding;

  final ParentAccessFragment fragment;

  ParentAccessLicensesListener(ParentAccessFragment_ViewBinding binding,
      ParentAccessFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.openLicenses();
  }
}
