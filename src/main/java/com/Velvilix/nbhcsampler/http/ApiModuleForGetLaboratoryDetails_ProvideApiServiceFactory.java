/*
 * Supplies GetLaboratoryDetailsApiService through the no-argument
 * ApiModuleForGetLaboratoryDetails.provideApiService, refusing a null result.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModuleForGetLaboratoryDetails_ProvideApiServiceFactory
    implements Factory<GetLaboratoryDetailsApiService> {
  /**
   * The sole dependency. No Context or other provider is needed.
   */
  private final ApiModuleForGetLaboratoryDetails module;

  public ApiModuleForGetLaboratoryDetails_ProvideApiServiceFactory(
      ApiModuleForGetLaboratoryDetails module) {
    this.module = module;
  }

  @Override
  public GetLaboratoryDetailsApiService get() {
    // Delegates on every call, and the result is not cached.
    return proxyProvideApiService(module);
  }

  public static ApiModuleForGetLaboratoryDetails_ProvideApiServiceFactory create(
      ApiModuleForGetLaboratoryDetails module) {
    return new ApiModuleForGetLaboratoryDetails_ProvideApiServiceFactory(module);
  }

  /** Proxies {@link ApiModuleForGetLaboratoryDetails#provideApiService()}. */
  public static GetLaboratoryDetailsApiService proxyProvideApiService(
      ApiModuleForGetLaboratoryDetails instance) {
    // Throws NullPointerException with this message if provideApiService returns null.
    return Preconditions.checkNotNull(
        instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
