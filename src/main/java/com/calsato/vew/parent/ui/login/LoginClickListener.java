/*
 * Debounced click handler that the login scene's binding puts on the action button. Each accepted
 * click passes the tapped view to LoginScene.login, which only reads the view's context.
 */
package com.calsato.vew.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  final LoginScene_ViewBinding binding;

  final LoginScene scene;

  LoginClickListener(LoginScene_ViewBinding binding, LoginScene scene) {
    this.binding = binding;
    this.scene = scene;
  }

  @Override
  public void doClick(View v) {
    scene.login(v);
  }
}
