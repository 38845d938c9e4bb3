/*
 * Routes a click on its view to SettingsFragment.changePassword. Because the base class debounces,
 * rapid repeat taps produce a single call.
 */
package com.calsato.vew.parent.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordClickListener extends DebouncingOnClickListener {
  final SettingsFragment_ViewBinding binding;

  final SettingsFragment fragment;

  ChangePasswordClickListener(SettingsFragment_ViewBinding binding, SettingsFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.changePassword();
  }
}
