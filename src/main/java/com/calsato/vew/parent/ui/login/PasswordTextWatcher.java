/*
 * Text watcher that calls SignupScene.onPasswordChanged on every edit to the field it is attached
 * to. The before and after callbacks are empty, so the scene hears about each change once, during
 * onTextChanged.
 */
package com.calsato.vew.parent.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
  final SignupScene_ViewBinding binding;

  final SignupScene scene;

  PasswordTextWatcher(SignupScene_ViewBinding binding, SignupScene scene) {
    this.binding = binding;
    this.scene = scene;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    scene.onPasswordChanged();
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
