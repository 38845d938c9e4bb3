/*
 * Forwards a debounced tap on the reset screen's submit button to sendEmail, passing the tapped
 * view, which sendEmail uses only to get a Context.
 */
package com.calsato.vew.parent.ui.passwordreset;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SendEmailClickListener extends DebouncingOnClickListener {
  final PasswordResetFragment_ViewBinding binding;

  final PasswordResetFragment fragment;

  SendEmailClickListener(PasswordResetFragment_ViewBinding binding, PasswordResetFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.sendEmail(view);
  }
}
