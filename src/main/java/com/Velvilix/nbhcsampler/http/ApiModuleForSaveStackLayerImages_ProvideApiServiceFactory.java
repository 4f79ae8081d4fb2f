/*
 * Yields the SaveStackLayerImagesApiService by giving the module's provideApiService a Context
 * drawn from the provider. get does this on every call with nothing cached, and the static proxy
 * does the same for a Context already in hand.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleForSaveStackLayerImages_ProvideApiServiceFactory
    implements Factory<SaveStackLayerImagesApiService> {
  private final ApiModuleForSaveStackLayerImages module;

  private final Provider<Context> contextProvider;

  public ApiModuleForSaveStackLayerImages_ProvideApiServiceFactory(
      ApiModuleForSaveStackLayerImages module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveStackLayerImagesApiService get() {
    return proxyProvideApiService(module, contextProvider.get());
  }

  public static ApiModuleForSaveStackLayerImages_ProvideApiServiceFactory create(
      ApiModuleForSaveStackLayerImages module, Provider<Context> contextProvider) {
    return new ApiModuleForSaveStackLayerImages_ProvideApiServiceFactory(module, contextProvider);
  }

  public static SaveStackLayerImagesApiService proxyProvideApiService(
      ApiModuleForSaveStackLayerImages instance, Context context) {
    // Both paths end here, so a null service from the module raises a NullPointerException with
    // this message instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideApiService(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
