package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.calsato.vew.glide.EncryptedImageTest;
import com.calsato.vew.glide.VewRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * Test helper: the generated module of src/main while VewAppGlideModule (and so that module) is out
 * of the build for want of AppComponent.getOkHttpClient(). It registers the loader factory
 * VewAppGlideModule registers, over an OkHttpClient of the test's own, and builds VewRequestManager.
 * Delete it once src/main's GeneratedAppGlideModuleImpl is in the build.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

  public GeneratedAppGlideModuleImpl(Context context) {
  }

  @Override
  public void registerComponents(Context context, Glide glide, Registry registry) {
    EncryptedImageTest.registerDecryptingLoader(registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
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
