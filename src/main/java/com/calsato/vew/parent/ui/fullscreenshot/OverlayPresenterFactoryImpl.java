/*
 * Creates a FullscreenPresenter for a given OverlayView. It resolves each dependency from its
 * Provider only when build runs, so each build gets whatever instance each provider returns at
 * that moment, whether new or shared according to how it is bound. The factory itself holds only
 * the providers and keeps no presenter.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import android.content.Context;

import com.calsato.vew.SecretKeyCache;
import com.calsato.vew.repository.AppUsageLoader;
import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.KeyRepository;
import com.google.gson.Gson;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class OverlayPresenterFactoryImpl implements FullscreenPresenter.OverlayPresenterFactory {
  private final Provider<Context> context;

  private final Provider<AppUsageLoader> resultRepository;

  private final Provider<DeviceMetadataRepository> deviceRepository;

  private final Provider<ChildSettingsRepository> keyRepository;

  private final Provider<KeyRepository> keyStore;

  private final Provider<SecretKeyCache> cipher;

  private final Provider<Gson> gson;

  private final Provider<Executor> executor;

  /**
   * Stores the providers without resolving them; the first lookups happen in build.
   */
  public OverlayPresenterFactoryImpl(Provider<Context> context,
      Provider<AppUsageLoader> resultRepository, Provider<DeviceMetadataRepository> deviceRepository,
      Provider<ChildSettingsRepository> keyRepository, Provider<KeyRepository> keyStore,
      Provider<SecretKeyCache> cipher, Provider<Gson> gson, Provider<Executor> executor) {
    this.context = context;
    this.resultRepository = resultRepository;
    this.deviceRepository = deviceRepository;
    this.keyRepository = keyRepository;
    this.keyStore = keyStore;
    this.cipher = cipher;
    this.gson = gson;
    this.executor = executor;
  }

  @Override
  public FullscreenPresenter build(OverlayView view) {
    // Arguments follow the constructor's order: a ChildSettingsRepository goes in as keyRepository
    // and a KeyRepository as keyStore. Their differing types make the compiler reject a swap.
    return new FullscreenPresenter(view, context.get(), resultRepository.get(), deviceRepository.get(), keyRepository.get(), keyStore.get(), cipher.get(), gson.get(), executor.get());
  }
}
