/*
 * Supplies the sampler-details API service. Each get() fetches an Android Context from its
 * provider and passes it to the module's provideApiService, rejecting a null result. The static
 * create builds the factory from the module and provider, and proxyProvideApiService does the same
 * call when a Context is already at hand.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleForSaveSamplerDetails_ProvideApiServiceFactory implements Factory<SaveSamplerDetailsApiService> {
  private final ApiModuleForSaveSamplerDetails module;

  private final Provider<Context> contextProvider;

  public ApiModuleForSaveSamplerDetails_ProvideApiServiceFactory(
      ApiModuleForSaveSamplerDetails module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveSamplerDetailsApiService get() {
    // The Context is obtained anew on each call; only the provider is stored.
    return proxyProvideApiService(module, contextProvider.get());
  }

  public static ApiModuleForSaveSamplerDetails_ProvideApiServiceFactory create(
      ApiModuleForSaveSamplerDetails module, Provider<Context> contextProvider) {
    return new ApiModuleForSaveSamplerDetails_ProvideApiServiceFactory(module, contextProvider);
  }

  public static SaveSamplerDetailsApiService proxyProvideApiService(
      ApiModuleForSaveSamplerDetails instance, Context context) {
    // If the module yields null, a NullPointerException with this message is thrown instead.
    return Preconditions.checkNotNull(instance.provideApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
