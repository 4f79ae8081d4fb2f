/*
 * Supplies OkHttpClient from the no-argument ApiModuleForGetLaboratoryDetails.provideClient,
 * rejecting a null client.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModuleForGetLaboratoryDetails_ProvideClientFactory
    implements Factory<OkHttpClient> {
  private final ApiModuleForGetLaboratoryDetails module;

  public ApiModuleForGetLaboratoryDetails_ProvideClientFactory(
      ApiModuleForGetLaboratoryDetails module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Each call goes back to the module. Nothing is stored here.
    return proxyProvideClient(module);
  }

  public static ApiModuleForGetLaboratoryDetails_ProvideClientFactory create(ApiModuleForGetLaboratoryDetails module) {
    return new ApiModuleForGetLaboratoryDetails_ProvideClientFactory(module);
  }

  /** Proxies {@link ApiModuleForGetLaboratoryDetails#provideClient()}. */
  public static OkHttpClient proxyProvideClient(ApiModuleForGetLaboratoryDetails instance) {
    // Throws NullPointerException with this message when provideClient returns null.
    return Preconditions.checkNotNull(
        instance.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
