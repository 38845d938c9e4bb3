/*
 * Dagger factory for the FirebaseInstanceId binding; get() delegates to
 * AppModule.provideFirebaseInstanceId.
 */
package com.calsato.vew.di.module;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFirebaseInstanceIdFactory implements Factory<FirebaseInstanceId> {
  private final AppModule module;

  public ProvideFirebaseInstanceIdFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideFirebaseInstanceIdFactory create(AppModule module) {
    return new ProvideFirebaseInstanceIdFactory(module);
  }

  public static FirebaseInstanceId provideFirebaseInstanceId(AppModule instance) {
    // The module returns FirebaseInstanceId.getInstance(), which depends on the default Firebase
    // app; if that app is not initialized, the call throws before this null check is reached.
    return Preconditions.checkNotNull(instance.provideFirebaseInstanceId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseInstanceId get() {
    return provideFirebaseInstanceId(module);
  }
}
