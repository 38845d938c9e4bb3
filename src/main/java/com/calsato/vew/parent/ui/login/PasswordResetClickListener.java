/*
 * Debounced click handler for the login scene's forgot-password text. Each accepted click asks the
 * scene to navigate, and the scene forwards to the fragment's password-reset destination.
 */
package com.calsato.vew.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordResetClickListener extends DebouncingOnClickListener {
  final LoginScene_ViewBinding binding;

  final LoginScene scene;

  PasswordResetClickListener(LoginScene_ViewBinding binding, LoginScene scene) {
    this.binding = binding;
    this.scene = scene;
  }

  @Override
  public void doClick(View v) {
    scene.goToPasswordReset();
  }
}
