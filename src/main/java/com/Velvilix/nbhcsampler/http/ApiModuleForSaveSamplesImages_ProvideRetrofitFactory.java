/*
 * Builds a Retrofit instance for the samples-image module from a base URL and an OkHttpClient.
 * Both are drawn from their providers on each get() and passed to provideRetrofit. The static
 * create assembles the factory. proxyProvideRetrofit runs the null-checked module call when a
 * caller already holds both values.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModuleForSaveSamplesImages_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModuleForSaveSamplesImages module;

  private final Provider<String> baseURLProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModuleForSaveSamplesImages_ProvideRetrofitFactory(ApiModuleForSaveSamplesImages module,
      Provider<String> baseURLProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseURLProvider = baseURLProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the base URL is obtained first and the client
    // second on every call.
    return proxyProvideRetrofit(module, baseURLProvider.get(), clientProvider.get());
  }

  public static ApiModuleForSaveSamplesImages_ProvideRetrofitFactory create(
      ApiModuleForSaveSamplesImages module, Provider<String> baseURLProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModuleForSaveSamplesImages_ProvideRetrofitFactory(module, baseURLProvider, clientProvider);
  }

  public static Retrofit proxyProvideRetrofit(ApiModuleForSaveSamplesImages instance, String baseURL,
      OkHttpClient client) {
    // If provideRetrofit returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideRetrofit(baseURL, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
