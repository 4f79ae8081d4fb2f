/*
 * Builds a Retrofit instance for the sampler-details module. Each time get() runs, it draws a base
 * URL and an OkHttpClient from their providers and passes both to provideRetrofit. A null result
 * is refused. The static create builds the factory, and proxyProvideRetrofit runs the same module
 * call for callers that already hold both values.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModuleForSaveSamplerDetails_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModuleForSaveSamplerDetails module;

  private final Provider<String> baseURLProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModuleForSaveSamplerDetails_ProvideRetrofitFactory(
      ApiModuleForSaveSamplerDetails module, Provider<String> baseURLProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseURLProvider = baseURLProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Because Java evaluates arguments left to right, the base-URL provider is called before the
    // client provider.
    return proxyProvideRetrofit(module, baseURLProvider.get(), clientProvider.get());
  }

  public static ApiModuleForSaveSamplerDetails_ProvideRetrofitFactory create(
      ApiModuleForSaveSamplerDetails module, Provider<String> baseURLProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModuleForSaveSamplerDetails_ProvideRetrofitFactory(module, baseURLProvider, clientProvider);
  }

  public static Retrofit proxyProvideRetrofit(ApiModuleForSaveSamplerDetails instance, String baseURL,
      OkHttpClient client) {
    // A null from provideRetrofit is reported as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(baseURL, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
