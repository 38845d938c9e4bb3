/*
 * Forwards submit button clicks, after the debouncing base class filters rapid repeats, to the
 * fragment's submit, which validates the form and then calls saveChild.
 */
package com.calsato.vew.parent.ui.shared.childinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final BaseChildInfoFragment_ViewBinding binding;

  final BaseChildInfoFragment fragment;

  SubmitClickListener(final BaseChildInfoFragment_ViewBinding binding,
      final BaseChildInfoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.submit();
  }
}
