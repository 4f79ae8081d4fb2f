/*
 * Supplies the samples-image API service. Each get() takes an Android Context from its provider
 * and passes it to the module's provideApiService, refusing a null result. The static create
 * builds the factory from a module and a Context provider, and proxyProvideApiService performs the
 * same call for a caller holding a Context.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleForSaveSamplesImages_ProvideApiServiceFactory implements Factory<SaveSamplesImageApiService> {
  private final ApiModuleForSaveSamplesImages module;

  private final Provider<Context> contextProvider;

  public ApiModuleForSaveSamplesImages_ProvideApiServiceFactory(
      ApiModuleForSaveSamplesImages module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveSamplesImageApiService get() {
    // The Context is fetched through the provider on every call; the factory holds no Context of
    // its own.
    return proxyProvideApiService(module, contextProvider.get());
  }

  public static ApiModuleForSaveSamplesImages_ProvideApiServiceFactory create(
      ApiModuleForSaveSamplesImages module, Provider<Context> contextProvider) {
    return new ApiModuleForSaveSamplesImages_ProvideApiServiceFactory(module, contextProvider);
  }

  public static SaveSamplesImageApiService proxyProvideApiService(
      ApiModuleForSaveSamplesImages instance, Context context) {
    // A null service from the module leads to a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
