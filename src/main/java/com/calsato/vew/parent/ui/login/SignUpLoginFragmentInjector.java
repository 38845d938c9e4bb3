package com.calsato.vew.parent.ui.login;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.data.UserFlagsStore;
import com.calsato.vew.di.factory.ViewModelFactory;

import d.b_2;

/**
 * Field setters for the fragment's dependencies. All three must be set before c() runs, since c()
 * reads the flags store and the view model factory.
 */
public final class SignUpLoginFragmentInjector implements b_2<SignUpLoginFragment> {
  public static void injectViewModelFactory(SignUpLoginFragment instance,
      ViewModelFactory viewModelFactory8) {
    instance.viewModelFactory8 = viewModelFactory8;
  }

  public static void injectUserSession(SignUpLoginFragment instance, PreferencesStore userSession) {
    instance.userSession = userSession;
  }

  public static void injectLoginPreferences(SignUpLoginFragment instance,
      UserFlagsStore loginPreferences) {
    instance.loginPreferences = loginPreferences;
  }
}
