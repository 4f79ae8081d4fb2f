/*
 * Supplies Retrofit by passing a base URL string and an OkHttpClient, both pulled from injected
 * providers, to ApiModuleForAttendance.provideRetrofit, and rejects a null result.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModuleForAttendance_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModuleForAttendance module;

  /**
   * Supplies the baseUrl argument. provideRetrofit uses this parameter, not the module's BASE_URL
   * field, because the parameter shadows the field.
   */
  private final Provider<String> BASE_URLProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModuleForAttendance_ProvideRetrofitFactory(ApiModuleForAttendance module,
      Provider<String> BASE_URLProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.BASE_URLProvider = BASE_URLProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are queried on every call. provideRetrofit reads the module's gson field, so
    // an earlier provideClient call on the same module instance must already have set it.
    return proxyProvideRetrofit(module, BASE_URLProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModuleForAttendance_ProvideRetrofitFactory create(ApiModuleForAttendance module,
      Provider<String> BASE_URLProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModuleForAttendance_ProvideRetrofitFactory(module, BASE_URLProvider, okHttpClientProvider);
  }

  /** Proxies {@link ApiModuleForAttendance#provideRetrofit(String, OkHttpClient)}. */
  public static Retrofit proxyProvideRetrofit(ApiModuleForAttendance instance, String BASE_URL,
      OkHttpClient okHttpClient) {
    // Throws NullPointerException with this message if provideRetrofit returns null.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(BASE_URL, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
