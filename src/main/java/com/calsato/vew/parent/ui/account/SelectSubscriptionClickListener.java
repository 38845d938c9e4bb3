/*
 * Passes the clicked view to SubscriptionFragment.selectSubscription, so the fragment receives the
 * view that was tapped. The debouncing base class ignores rapid repeat taps.
 */
package com.calsato.vew.parent.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectSubscriptionClickListener extends DebouncingOnClickListener {
  final SubscriptionFragment_ViewBinding binding;

  final SubscriptionFragment fragment;

  SelectSubscriptionClickListener(SubscriptionFragment_ViewBinding binding, SubscriptionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.selectSubscription(view);
  }
}
