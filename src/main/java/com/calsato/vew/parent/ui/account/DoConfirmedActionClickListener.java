/*
 * Passes the clicked view to SubscriptionFragment.doConfirmedAction. The debouncing base class
 * keeps a fast double tap from running the action twice.
 */
package com.calsato.vew.parent.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoConfirmedActionClickListener extends DebouncingOnClickListener {
  final SubscriptionFragment_ViewBinding binding;

  final SubscriptionFragment fragment;

  DoConfirmedActionClickListener(SubscriptionFragment_ViewBinding binding, SubscriptionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.doConfirmedAction(view);
  }
}
