/*
 * Forwards a click on the custom words button to the fragment's onCustomWordsClicked, through a
 * debouncing listener that ignores rapid repeat clicks.
 */
package com.calsato.vew.parent.ui.childprofile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomWordsClickListener extends DebouncingOnClickListener {
  final ChildProfileFragment_ViewBinding binding;

  final ChildProfileFragment fragment;

  CustomWordsClickListener(ChildProfileFragment_ViewBinding binding,
      ChildProfileFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onCustomWordsClicked();
  }
}
