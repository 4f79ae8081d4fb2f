/*
 * Gives Dagger an OkHttpClient for the stack-image module: get pulls a Context from the provider
 * and forwards it to provideClient, while the static proxy accepts a Context directly.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModuleForSaveStackImages_ProvideClientFactory
    implements Factory<OkHttpClient> {
  private final ApiModuleForSaveStackImages module;

  private final Provider<Context> contextProvider;

  public ApiModuleForSaveStackImages_ProvideClientFactory(
      ApiModuleForSaveStackImages module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // No client is held between calls; each get runs provideClient again.
    return proxyProvideClient(module, contextProvider.get());
  }

  public static ApiModuleForSaveStackImages_ProvideClientFactory create(
      ApiModuleForSaveStackImages module, Provider<Context> contextProvider) {
    return new ApiModuleForSaveStackImages_ProvideClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideClient(
      ApiModuleForSaveStackImages instance, Context context) {
    // checkNotNull turns a null return into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
