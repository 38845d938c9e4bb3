/*
 * Dagger members injector for SignUpLoginFragment. injectMembers() takes one value from each of
 * the three providers and writes it straight into the fragment's package-visible fields through
 * the static setters, which can also be called one at a time. The providers are read on every
 * injectMembers() call rather than cached. userSession is only read later, in onCreateView(),
 * while the other two are needed by onCreate().
 */
package com.calsato.vew.parent.ui.login;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.data.UserFlagsStore;
import com.calsato.vew.di.factory.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field setters for the fragment's dependencies. All three must be set before onCreate() runs, since onCreate()
 * reads the flags store and the view model factory.
 */
public final class SignUpLoginFragmentInjector implements MembersInjector<SignUpLoginFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;
  private final Provider<PreferencesStore> userSessionProvider;
  private final Provider<UserFlagsStore> loginPreferencesProvider;

  public SignUpLoginFragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PreferencesStore> userSessionProvider, Provider<UserFlagsStore> loginPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.loginPreferencesProvider = loginPreferencesProvider;
  }

  @Override
  public void injectMembers(SignUpLoginFragment instance) {
    // The setters can run in any order, because each writes a separate field and nothing is read
    // here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectLoginPreferences(instance, loginPreferencesProvider.get());
  }

  public static void injectViewModelFactory(SignUpLoginFragment instance,
      ViewModelFactory loginViewModelFactory) {
    instance.loginViewModelFactory = loginViewModelFactory;
  }

  public static void injectUserSession(SignUpLoginFragment instance, PreferencesStore userSession) {
    instance.userSession = userSession;
  }

  public static void injectLoginPreferences(SignUpLoginFragment instance,
      UserFlagsStore loginPreferences) {
    instance.loginPreferences = loginPreferences;
  }
}
