/*
 * Builds a Retrofit instance for the commodity-image module from a base URL and an OkHttpClient.
 * Both are drawn from providers whenever get() runs and then passed to provideRetrofit. The static
 * create assembles the factory. proxyProvideRetrofit performs the null-checked module call for
 * callers that already have both values.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModuleForSaveCommodityImage_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModuleForSaveCommodityImage module;

  private final Provider<String> baseURLProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModuleForSaveCommodityImage_ProvideRetrofitFactory(ApiModuleForSaveCommodityImage module,
      Provider<String> baseURLProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseURLProvider = baseURLProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Left-to-right argument evaluation means the base URL is obtained before the client on every
    // call.
    return proxyProvideRetrofit(module, baseURLProvider.get(), clientProvider.get());
  }

  public static ApiModuleForSaveCommodityImage_ProvideRetrofitFactory create(
      ApiModuleForSaveCommodityImage module, Provider<String> baseURLProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModuleForSaveCommodityImage_ProvideRetrofitFactory(module, baseURLProvider, clientProvider);
  }

  public static Retrofit proxyProvideRetrofit(ApiModuleForSaveCommodityImage instance, String baseURL,
      OkHttpClient client) {
    // A null from provideRetrofit raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(baseURL, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
