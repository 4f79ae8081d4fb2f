/*
 * Provides the OkHttpClient for the stack-layer module: get resolves a Context from its provider
 * and passes it to provideClient. The static proxy does the same step for a caller that supplies
 * the Context itself.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModuleForSaveStackLayerImages_ProvideClientFactory
    implements Factory<OkHttpClient> {
  private final ApiModuleForSaveStackLayerImages module;

  private final Provider<Context> contextProvider;

  public ApiModuleForSaveStackLayerImages_ProvideClientFactory(
      ApiModuleForSaveStackLayerImages module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideClient(module, contextProvider.get());
  }

  public static ApiModuleForSaveStackLayerImages_ProvideClientFactory create(
      ApiModuleForSaveStackLayerImages module, Provider<Context> contextProvider) {
    return new ApiModuleForSaveStackLayerImages_ProvideClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideClient(
      ApiModuleForSaveStackLayerImages instance, Context context) {
    // Any null client is refused here with a NullPointerException carrying this message; get
    // reaches this check through the proxy.
    return Preconditions.checkNotNull(
        instance.provideClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
