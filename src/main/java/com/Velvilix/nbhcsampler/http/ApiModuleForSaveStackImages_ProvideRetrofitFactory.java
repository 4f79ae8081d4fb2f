/*
 * Produces a Retrofit for the stack-image module from two provided inputs, a base URL string and
 * an OkHttpClient, which are both handed to provideRetrofit. The constructor and create only store
 * the module and providers; the work happens when get or the static proxy runs.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModuleForSaveStackImages_ProvideRetrofitFactory
    implements Factory<Retrofit> {
  private final ApiModuleForSaveStackImages module;

  private final Provider<String> baseURLProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModuleForSaveStackImages_ProvideRetrofitFactory(
      ApiModuleForSaveStackImages module,
      Provider<String> baseURLProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseURLProvider = baseURLProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The URL provider is read before the client provider, each on every call.
    return proxyProvideRetrofit(module, baseURLProvider.get(), clientProvider.get());
  }

  public static ApiModuleForSaveStackImages_ProvideRetrofitFactory create(
      ApiModuleForSaveStackImages module,
      Provider<String> baseURLProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModuleForSaveStackImages_ProvideRetrofitFactory(
        module, baseURLProvider, clientProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      ApiModuleForSaveStackImages instance, String baseURL, OkHttpClient client) {
    // A null Retrofit from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(baseURL, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
