/*
 * Supplies RemoteCommandMapper instances to Dagger; both get and the static create build a new
 * mapper with no dependencies on each call.
 */
package com.calsato.vew.messaging.firebase;

import dagger.internal.Factory;

/**
 * Called by Dagger
 * @see FirebaseMessageService
 */
public final class RemoteCommandMapper_Factory implements Factory<RemoteCommandMapper> {
  private static final RemoteCommandMapper_Factory INSTANCE = new RemoteCommandMapper_Factory();

  public static RemoteCommandMapper create() {
    return new RemoteCommandMapper();
  }

  @Override
  public RemoteCommandMapper get() {
    return new RemoteCommandMapper();
  }
}
