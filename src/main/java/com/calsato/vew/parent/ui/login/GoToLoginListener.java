/*
 * Click listener that calls goToLogin on the SignupScene it was built with; the ButterKnife
 * debouncing base drops a repeat tap that arrives before its reset.
 */
package com.calsato.vew.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoToLoginListener extends DebouncingOnClickListener {
  final SignupScene_ViewBinding binding;

  final SignupScene scene;

  GoToLoginListener(SignupScene_ViewBinding binding, SignupScene scene) {
    this.binding = binding;
    this.scene = scene;
  }

  @Override
  public void doClick(View p0) {
    scene.goToLogin();
  }
}
