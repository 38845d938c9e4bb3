/*
 * Creates TagSetProvider through Dagger's Factory interface from a PubSubClient provider and an
 * executor provider. get resolves both on every call and returns a new TagSetProvider, using its
 * package-private constructor from the same package.
 */
package com.calsato.vew.repository;

import com.calsato.vew.pubsub.PubSubClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class TagSetProviderFactory implements Factory<TagSetProvider> {
  private final Provider<PubSubClient> sourceProvider;

  private final Provider<Executor> executorProvider;

  public TagSetProviderFactory(Provider<PubSubClient> sourceProvider,
      Provider<Executor> executorProvider) {
    this.sourceProvider = sourceProvider;
    this.executorProvider = executorProvider;
  }

  public static TagSetProviderFactory create(Provider<PubSubClient> sourceProvider,
      Provider<Executor> executorProvider) {
    return new TagSetProviderFactory(sourceProvider, executorProvider);
  }

  @Override
  public TagSetProvider get() {
    return new TagSetProvider(sourceProvider.get(), executorProvider.get());
  }
}
