/*
 * Supplies an OkHttpClient for the commodity-image module. It fetches a Context from its provider
 * each time get() runs and passes it to provideClient. The static create builds the factory, and
 * proxyProvideClient makes the same call for a caller that already has a Context.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModuleForSaveCommodityImage_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApiModuleForSaveCommodityImage module;

  private final Provider<Context> contextProvider;

  public ApiModuleForSaveCommodityImage_ProvideClientFactory(ApiModuleForSaveCommodityImage module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // No Context is held by the factory itself; each call asks the provider again.
    return proxyProvideClient(module, contextProvider.get());
  }

  public static ApiModuleForSaveCommodityImage_ProvideClientFactory create(
      ApiModuleForSaveCommodityImage module, Provider<Context> contextProvider) {
    return new ApiModuleForSaveCommodityImage_ProvideClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideClient(ApiModuleForSaveCommodityImage instance,
      Context context) {
    // A null client returned by the module is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
