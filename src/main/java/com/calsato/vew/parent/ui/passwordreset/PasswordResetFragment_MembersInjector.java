/*
 * Sets PasswordResetFragment's package-private viewModelFactory field. injectMembers takes a value
 * from the provider on each call and hands it to the static injectViewModelFactory, which callers
 * can also use directly with a ready factory. The assignment must happen before the fragment's
 * onCreate, which passes the field to ViewModelProviders.
 */
package com.calsato.vew.parent.ui.passwordreset;

import com.calsato.vew.di.factory.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordResetFragment_MembersInjector implements MembersInjector<PasswordResetFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PasswordResetFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PasswordResetFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      PasswordResetFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
