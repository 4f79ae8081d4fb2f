/*
 * Supplies Retrofit by handing a base URL string and an OkHttpClient, each fetched from its own
 * injected provider, to ApiModuleForDeepDiggingImages.provideRetrofit, and refuses a null result.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModuleForDeepDiggingImages_ProvideRetrofitFactory
    implements Factory<Retrofit> {
  private final ApiModuleForDeepDiggingImages module;

  /**
   * Typed only as a String provider, so the base URL that arrives here is decided wherever this
   * factory is created.
   */
  private final Provider<String> BASE_URLProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModuleForDeepDiggingImages_ProvideRetrofitFactory(
      ApiModuleForDeepDiggingImages module,
      Provider<String> BASE_URLProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.BASE_URLProvider = BASE_URLProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The URL provider is queried before the client provider, in argument order, and both are
    // queried again on every call.
    return proxyProvideRetrofit(module, BASE_URLProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModuleForDeepDiggingImages_ProvideRetrofitFactory create(
      ApiModuleForDeepDiggingImages module,
      Provider<String> BASE_URLProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModuleForDeepDiggingImages_ProvideRetrofitFactory(
        module, BASE_URLProvider, okHttpClientProvider);
  }

  /** Proxies {@link ApiModuleForDeepDiggingImages#provideRetrofit(String, OkHttpClient)}. */
  public static Retrofit proxyProvideRetrofit(
      ApiModuleForDeepDiggingImages instance, String BASE_URL, OkHttpClient okHttpClient) {
    // Throws NullPointerException carrying this message when provideRetrofit returns null.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(BASE_URL, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
