/*
 * Supplies an OkHttpClient for the sampler-details module. Each get() asks its provider for a
 * Context and passes it to provideClient. The static create builds the factory, and
 * proxyProvideClient makes the same null-checked call for callers holding a Context.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModuleForSaveSamplerDetails_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApiModuleForSaveSamplerDetails module;

  private final Provider<Context> contextProvider;

  public ApiModuleForSaveSamplerDetails_ProvideClientFactory(ApiModuleForSaveSamplerDetails module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context is requested from its provider on each call rather than being captured once.
    return proxyProvideClient(module, contextProvider.get());
  }

  public static ApiModuleForSaveSamplerDetails_ProvideClientFactory create(
      ApiModuleForSaveSamplerDetails module, Provider<Context> contextProvider) {
    return new ApiModuleForSaveSamplerDetails_ProvideClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideClient(ApiModuleForSaveSamplerDetails instance,
      Context context) {
    // A null client from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
