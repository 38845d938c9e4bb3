/*
 * Dagger factory held as a single shared instance, yet each get returns a new, empty
 * SecretKeyCache.
 */
package com.calsato.vew;

import dagger.internal.Factory;

public final class SecretKeyCacheFactory implements Factory<SecretKeyCache> {
  private static final SecretKeyCacheFactory INSTANCE = new SecretKeyCacheFactory();

  public static SecretKeyCacheFactory create() {
    return INSTANCE;
  }

  @Override
  public SecretKeyCache get() {
    return new SecretKeyCache();
  }
}
