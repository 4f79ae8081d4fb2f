/*
 * Supplies OkHttpClient from the no-argument ApiModuleForGetAssignCaseDetails.provideClient,
 * rejecting a null result.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModuleForGetAssignCaseDetails_ProvideClientFactory
    implements Factory<OkHttpClient> {
  private final ApiModuleForGetAssignCaseDetails module;

  public ApiModuleForGetAssignCaseDetails_ProvideClientFactory(
      ApiModuleForGetAssignCaseDetails module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Each call asks the module again. Nothing is cached in this factory.
    return proxyProvideClient(module);
  }

  public static ApiModuleForGetAssignCaseDetails_ProvideClientFactory create(ApiModuleForGetAssignCaseDetails module) {
    return new ApiModuleForGetAssignCaseDetails_ProvideClientFactory(module);
  }

  /** Proxies {@link ApiModuleForGetAssignCaseDetails#provideClient()}. */
  public static OkHttpClient proxyProvideClient(ApiModuleForGetAssignCaseDetails instance) {
    // Throws NullPointerException with this message if provideClient returns null.
    return Preconditions.checkNotNull(
        instance.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
