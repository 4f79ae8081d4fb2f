/*
 * Creates a Retrofit for the stack-layer module by combining a base URL string and an
 * OkHttpClient, each from its own provider, through the module's provideRetrofit. get queries both
 * providers on every call and delegates to the static proxy, which callers holding the two values
 * can use directly.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModuleForSaveStackLayerImages_ProvideRetrofitFactory
    implements Factory<Retrofit> {
  private final ApiModuleForSaveStackLayerImages module;

  private final Provider<String> baseURLProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModuleForSaveStackLayerImages_ProvideRetrofitFactory(
      ApiModuleForSaveStackLayerImages module,
      Provider<String> baseURLProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseURLProvider = baseURLProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return proxyProvideRetrofit(module, baseURLProvider.get(), clientProvider.get());
  }

  public static ApiModuleForSaveStackLayerImages_ProvideRetrofitFactory create(
      ApiModuleForSaveStackLayerImages module,
      Provider<String> baseURLProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModuleForSaveStackLayerImages_ProvideRetrofitFactory(
        module, baseURLProvider, clientProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      ApiModuleForSaveStackLayerImages instance, String baseURL, OkHttpClient client) {
    // checkNotNull throws a NullPointerException with this message if provideRetrofit returns
    // null, so a dependent never receives a null Retrofit.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(baseURL, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
