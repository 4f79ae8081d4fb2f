/*
 * Supplies an OkHttpClient by calling the module's provideClient, which takes no arguments, on
 * every get(). The static proxyProvideClient makes the same null-checked call directly.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModuleForGetStackDetails_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApiModuleForGetStackDetails module;

  public ApiModuleForGetStackDetails_ProvideClientFactory(ApiModuleForGetStackDetails module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideClient(module);
  }

  public static ApiModuleForGetStackDetails_ProvideClientFactory create(ApiModuleForGetStackDetails module) {
    return new ApiModuleForGetStackDetails_ProvideClientFactory(module);
  }

  public static OkHttpClient proxyProvideClient(ApiModuleForGetStackDetails instance) {
    // A null client from the module stops here with a NullPointerException instead of reaching
    // later steps.
    return Preconditions.checkNotNull(instance.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
