/*
 * Passes a click on the tutorial's get-started button on to TutorialFragment.getStarted, with
 * DebouncingOnClickListener dropping rapid repeat clicks.
 */
package com.calsato.vew.shared.ui.tutorial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetStartedClickListener extends DebouncingOnClickListener {
  final TutorialFragment_ViewBinding binding;
  final TutorialFragment fragment;

  GetStartedClickListener(TutorialFragment_ViewBinding binding, TutorialFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.getStarted();
  }
}
