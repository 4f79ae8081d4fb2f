/*
 * Builds a Retrofit instance from a base URL and an OkHttpClient, each drawn from its provider
 * when get() runs. Both are handed to the module's provideRetrofit. The static
 * proxyProvideRetrofit performs that null-checked call directly, and create wraps the module and
 * providers in a new factory.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModuleForLogin_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModuleForLogin module;

  private final Provider<String> baseURLProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModuleForLogin_ProvideRetrofitFactory(ApiModuleForLogin module,
      Provider<String> baseURLProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseURLProvider = baseURLProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The base URL is fetched before the client because Java evaluates arguments left to right.
    return proxyProvideRetrofit(module, baseURLProvider.get(), clientProvider.get());
  }

  public static ApiModuleForLogin_ProvideRetrofitFactory create(ApiModuleForLogin module,
      Provider<String> baseURLProvider, Provider<OkHttpClient> clientProvider) {
    return new ApiModuleForLogin_ProvideRetrofitFactory(module, baseURLProvider, clientProvider);
  }

  public static Retrofit proxyProvideRetrofit(ApiModuleForLogin instance, String baseURL,
      OkHttpClient client) {
    // A null Retrofit from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(baseURL, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
