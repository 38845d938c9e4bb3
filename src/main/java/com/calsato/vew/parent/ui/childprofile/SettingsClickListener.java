/*
 * Forwards a debounced click on the settings icon to the fragment's onChildInfoClicked, which
 * opens the edit-user screen for the shown child.
 */
package com.calsato.vew.parent.ui.childprofile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsClickListener extends DebouncingOnClickListener {
  final ChildProfileFragment_ViewBinding binding;

  final ChildProfileFragment fragment;

  SettingsClickListener(ChildProfileFragment_ViewBinding binding, ChildProfileFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onChildInfoClicked();
  }
}
