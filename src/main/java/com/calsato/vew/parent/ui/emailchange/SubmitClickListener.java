/*
 * Sends a debounced click on the submit button to the fragment's submit; the binding reference is
 * kept but not used.
 */
package com.calsato.vew.parent.ui.emailchange;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final EmailChangeFragment_ViewBinding binding;

  final EmailChangeFragment fragment;

  SubmitClickListener(EmailChangeFragment_ViewBinding binding, EmailChangeFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.submit();
  }
}
