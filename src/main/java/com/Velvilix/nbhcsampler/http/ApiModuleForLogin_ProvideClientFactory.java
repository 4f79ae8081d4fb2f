/*
 * Supplies an OkHttpClient from the login module. Each get() takes a Context from its provider and
 * passes it to provideClient. The result must be non-null. The static proxyProvideClient repeats
 * that call for a caller that already has a Context.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModuleForLogin_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApiModuleForLogin module;

  private final Provider<Context> contextProvider;

  public ApiModuleForLogin_ProvideClientFactory(ApiModuleForLogin module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Context comes fresh from its provider on every call; the factory holds only the
    // provider.
    return proxyProvideClient(module, contextProvider.get());
  }

  public static ApiModuleForLogin_ProvideClientFactory create(ApiModuleForLogin module,
      Provider<Context> contextProvider) {
    return new ApiModuleForLogin_ProvideClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideClient(ApiModuleForLogin instance, Context context) {
    return Preconditions.checkNotNull(instance.provideClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
