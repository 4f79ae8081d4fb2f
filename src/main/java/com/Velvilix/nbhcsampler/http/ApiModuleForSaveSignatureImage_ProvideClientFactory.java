/*
 * Hands Dagger an OkHttpClient built by the module's provideClient from a Context taken from the
 * provider on each get call; the static proxy serves callers that already hold a Context.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModuleForSaveSignatureImage_ProvideClientFactory
    implements Factory<OkHttpClient> {
  private final ApiModuleForSaveSignatureImage module;

  private final Provider<Context> contextProvider;

  public ApiModuleForSaveSignatureImage_ProvideClientFactory(
      ApiModuleForSaveSignatureImage module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is kept between calls, so each get runs provideClient again.
    return proxyProvideClient(module, contextProvider.get());
  }

  public static ApiModuleForSaveSignatureImage_ProvideClientFactory create(
      ApiModuleForSaveSignatureImage module, Provider<Context> contextProvider) {
    return new ApiModuleForSaveSignatureImage_ProvideClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideClient(
      ApiModuleForSaveSignatureImage instance, Context context) {
    // If provideClient returns null, checkNotNull throws a NullPointerException with this message,
    // so a null client never reaches a dependent.
    return Preconditions.checkNotNull(
        instance.provideClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
