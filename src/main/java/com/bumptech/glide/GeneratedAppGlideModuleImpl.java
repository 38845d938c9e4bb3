package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.calsato.vew.glide.VewAppGlideModule;
import com.calsato.vew.glide.VewRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * The module Glide looks up by this name at start-up, in the form Glide's annotation processor
 * gives it: VewAppGlideModule's options and registrations, and VewRequestManager as the request
 * manager that Glide.with(..) returns.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final VewAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new VewAppGlideModule();
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  Set<Class<?>> getExcludedModuleClasses() {
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    return VewRequestManager::new;
  }
}
