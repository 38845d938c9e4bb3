/*
 * Provides EmailChangeSubcomponent builders: each call to get() constructs a separate builder
 * inside the DaggerAppComponent passed to the constructor.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.EmailChangeSubcomponent;

class EmailChangeSubcomponentBuilderProvider implements javax.inject.Provider<EmailChangeSubcomponent.Builder> {
  final DaggerAppComponent module;

  EmailChangeSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public EmailChangeSubcomponent.Builder get() {
    return module.new EmailChangeSubcomponentBuilder();
  }
}
