/*
 * Builds a Retrofit for Dagger by resolving a base URL string and an OkHttpClient from their
 * providers and passing both to the module's provideRetrofit. The constructor and create only
 * store the module and providers. The static proxy takes both values directly and, like get,
 * rejects a null result.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModuleForSaveSignatureImage_ProvideRetrofitFactory
    implements Factory<Retrofit> {
  private final ApiModuleForSaveSignatureImage module;

  private final Provider<String> baseURLProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModuleForSaveSignatureImage_ProvideRetrofitFactory(
      ApiModuleForSaveSignatureImage module,
      Provider<String> baseURLProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseURLProvider = baseURLProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The URL provider is read before the client provider, and both are queried on every call with
    // nothing stored. Repeated gets therefore call provideRetrofit again with whatever the
    // providers then return.
    return proxyProvideRetrofit(module, baseURLProvider.get(), clientProvider.get());
  }

  public static ApiModuleForSaveSignatureImage_ProvideRetrofitFactory create(
      ApiModuleForSaveSignatureImage module,
      Provider<String> baseURLProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModuleForSaveSignatureImage_ProvideRetrofitFactory(
        module, baseURLProvider, clientProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      ApiModuleForSaveSignatureImage instance, String baseURL, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(baseURL, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
