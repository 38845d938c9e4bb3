/*
 * Click handler for the done view of RemovalInfoFragment. DebouncingOnClickListener ignores clicks
 * that come in right after one it has just passed on, so a fast double tap calls onDone only once.
 */
package com.calsato.vew.parent.ui.shared.removalinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoneClickListener extends DebouncingOnClickListener {
  final RemovalInfoFragment_ViewBinding binding;
  final RemovalInfoFragment fragment;

  DoneClickListener(RemovalInfoFragment_ViewBinding binding, RemovalInfoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onDone();
  }
}
