/*
 * Hands the clicked plan view to SubscriptionFragment.selectSubscription, which also serves the
 * option and tier listeners. Rapid repeat taps are ignored by the debouncing base class.
 */
package com.calsato.vew.parent.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectSubscriptionPlanClickListener extends DebouncingOnClickListener {
  final SubscriptionFragment_ViewBinding binding;

  final SubscriptionFragment fragment;

  SelectSubscriptionPlanClickListener(SubscriptionFragment_ViewBinding binding, SubscriptionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.selectSubscription(view);
  }
}
