package com.calsato.vew.parent.ui.passwordreset;

import com.calsato.vew.di.factory.ViewModelFactory;

import d.b_2;

public final class PasswordResetFragment_MembersInjector implements b_2<PasswordResetFragment> {
  /**
   * Sets the field that onCreate reads, so this must run before onCreate.
   */
  public static void injectViewModelFactory(
      PasswordResetFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
