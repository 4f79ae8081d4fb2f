/*
 * Supplies an OkHttpClient for the samples-image module. Each get() obtains a Context from its
 * provider and passes it to provideClient. The static create builds the factory, and
 * proxyProvideClient performs the same null-checked call for callers that already have a Context.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModuleForSaveSamplesImages_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApiModuleForSaveSamplesImages module;

  private final Provider<Context> contextProvider;

  public ApiModuleForSaveSamplesImages_ProvideClientFactory(ApiModuleForSaveSamplesImages module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context provider is consulted on each call instead of once at construction.
    return proxyProvideClient(module, contextProvider.get());
  }

  public static ApiModuleForSaveSamplesImages_ProvideClientFactory create(
      ApiModuleForSaveSamplesImages module, Provider<Context> contextProvider) {
    return new ApiModuleForSaveSamplesImages_ProvideClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideClient(ApiModuleForSaveSamplesImages instance,
      Context context) {
    // A null client returned by the module is converted into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
