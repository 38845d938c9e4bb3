/*
 * Returns a new FirebaseMessageSubcomponent builder whenever get() is called; the builder is
 * instantiated through the DaggerAppComponent held in the final field.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.FirebaseMessageSubcomponent;

class FirebaseMessageSubcomponentBuilderProvider implements javax.inject.Provider<FirebaseMessageSubcomponent.Builder> {
  final DaggerAppComponent module;

  FirebaseMessageSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public FirebaseMessageSubcomponent.Builder get() {
    return module.new FirebaseMessageSubcomponentBuilder();
  }
}
