package com.calsato.vew.parent.ui.emailchange;

import com.calsato.vew.data.PreferencesStore;

import d.b_2;

public final class EmailChangeFragment_MembersInjector implements b_2<EmailChangeFragment> {
  /**
   * Writes the package-private session field directly, which is why this class sits in the same
   * package.
   */
  public static void injectSession(EmailChangeFragment instance, PreferencesStore session) {
    instance.session = session;
  }
}
