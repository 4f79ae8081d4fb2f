/*
 * Supplies a Retrofit instance through Dagger's Factory interface by combining a base URL and an
 * OkHttpClient. Each get() call asks both providers for values and hands them to the module's
 * provideRetrofit. A null result is rejected. The static create method builds the factory, and
 * proxyProvideRetrofit runs the same null-checked module call for callers that already hold the
 * two values.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModuleForGetLaboratoryDetails_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModuleForGetLaboratoryDetails module;

  private final Provider<String> baseURLProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModuleForGetLaboratoryDetails_ProvideRetrofitFactory(
      ApiModuleForGetLaboratoryDetails module, Provider<String> baseURLProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseURLProvider = baseURLProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the base URL is fetched before the client;
    // neither value is kept between calls.
    return proxyProvideRetrofit(module, baseURLProvider.get(), clientProvider.get());
  }

  public static ApiModuleForGetLaboratoryDetails_ProvideRetrofitFactory create(
      ApiModuleForGetLaboratoryDetails module, Provider<String> baseURLProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModuleForGetLaboratoryDetails_ProvideRetrofitFactory(module, baseURLProvider, clientProvider);
  }

  public static Retrofit proxyProvideRetrofit(ApiModuleForGetLaboratoryDetails instance,
      String baseURL, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideRetrofit(baseURL, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
