/*
 * Supplies Retrofit by passing a base URL string and an OkHttpClient from two injected providers
 * to ApiModuleForGetAssignCaseDetails.provideRetrofit, and rejects a null result.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModuleForGetAssignCaseDetails_ProvideRetrofitFactory
    implements Factory<Retrofit> {
  private final ApiModuleForGetAssignCaseDetails module;

  /**
   * Any String binding can fill this provider. The URL used is whatever the wiring supplied when
   * this factory was created.
   */
  private final Provider<String> BASE_URLProvider;

  /**
   * Supplies the client separately from the URL, so the client need not come from this module's
   * provideClient.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModuleForGetAssignCaseDetails_ProvideRetrofitFactory(
      ApiModuleForGetAssignCaseDetails module,
      Provider<String> BASE_URLProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.BASE_URLProvider = BASE_URLProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are called on every get(), URL first, so each Retrofit is built from their
    // current values.
    return proxyProvideRetrofit(module, BASE_URLProvider.get(), okHttpClientProvider.get());
  }

  public static ApiModuleForGetAssignCaseDetails_ProvideRetrofitFactory create(
      ApiModuleForGetAssignCaseDetails module,
      Provider<String> BASE_URLProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModuleForGetAssignCaseDetails_ProvideRetrofitFactory(
        module, BASE_URLProvider, okHttpClientProvider);
  }

  /** Proxies {@link ApiModuleForGetAssignCaseDetails#provideRetrofit(String, OkHttpClient)}. */
  public static Retrofit proxyProvideRetrofit(
      ApiModuleForGetAssignCaseDetails instance, String BASE_URL, OkHttpClient okHttpClient) {
    // Throws NullPointerException with this message when provideRetrofit returns null.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(BASE_URL, okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
