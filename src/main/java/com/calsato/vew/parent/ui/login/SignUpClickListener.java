/*
 * Debounced click handler on the login scene's go-to-signup text. An accepted click calls
 * LoginScene.goToSignUp, which asks the navigator to swap in the signup scene.
 */
package com.calsato.vew.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpClickListener extends DebouncingOnClickListener {
  final LoginScene_ViewBinding binding;

  final LoginScene scene;

  SignUpClickListener(LoginScene_ViewBinding binding, LoginScene scene) {
    this.binding = binding;
    this.scene = scene;
  }

  @Override
  public void doClick(View v) {
    scene.goToSignUp();
  }
}
