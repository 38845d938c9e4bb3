/*
 * Debounced click listener that forwards a tap to SignupScene.showPasswordHelp on the scene held
 * alongside its binding.
 */
package com.calsato.vew.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowPasswordHelpListener extends DebouncingOnClickListener {
  final SignupScene_ViewBinding binding;

  final SignupScene scene;

  ShowPasswordHelpListener(SignupScene_ViewBinding binding, SignupScene scene) {
    this.binding = binding;
    this.scene = scene;
  }

  @Override
  public void doClick(View p0) {
    scene.showPasswordHelp();
  }
}
