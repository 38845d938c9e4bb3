/*
 * Debounced click listener that calls SignupScene.signup and passes along the clicked view, so the
 * scene receives the view that was tapped.
 */
package com.calsato.vew.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignupClickListener extends DebouncingOnClickListener {
  final SignupScene_ViewBinding binding;

  final SignupScene scene;

  SignupClickListener(SignupScene_ViewBinding binding, SignupScene scene) {
    this.binding = binding;
    this.scene = scene;
  }

  @Override
  public void doClick(View p0) {
    scene.signup(p0);
  }
}
