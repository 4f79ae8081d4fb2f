/*
 * Builds a Retrofit instance from a base URL and an OkHttpClient, both pulled from providers each
 * time get() runs. The two values are passed to the module's provideRetrofit, and a null result is
 * refused. The static create assembles the factory, and proxyProvideRetrofit performs the module
 * call for callers that already hold both values.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModuleForGetStackDetails_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModuleForGetStackDetails module;

  private final Provider<String> baseURLProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModuleForGetStackDetails_ProvideRetrofitFactory(ApiModuleForGetStackDetails module,
      Provider<String> baseURLProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseURLProvider = baseURLProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the base-URL provider is consulted before the
    // client provider on every call.
    return proxyProvideRetrofit(module, baseURLProvider.get(), clientProvider.get());
  }

  public static ApiModuleForGetStackDetails_ProvideRetrofitFactory create(
      ApiModuleForGetStackDetails module, Provider<String> baseURLProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModuleForGetStackDetails_ProvideRetrofitFactory(module, baseURLProvider, clientProvider);
  }

  public static Retrofit proxyProvideRetrofit(ApiModuleForGetStackDetails instance, String baseURL,
      OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideRetrofit(baseURL, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
