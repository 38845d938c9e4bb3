package com.calsato.vew.parent.ui.emailchange;

import com.calsato.vew.data.PreferencesStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts the PreferencesStore from its provider into EmailChangeFragment's session field. The static
 * injectSession lets the value be set directly without a provider.
 */
public final class EmailChangeFragment_MembersInjector implements MembersInjector<EmailChangeFragment> {
  private final Provider<PreferencesStore> sessionProvider;

  public EmailChangeFragment_MembersInjector(Provider<PreferencesStore> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(EmailChangeFragment instance) {
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Assigns the package-private field directly, with no checks.
   */
  public static void injectSession(EmailChangeFragment instance, PreferencesStore session) {
    instance.session = session;
  }
}
