/*
 * Supplies GetAssignCaseDetailsApiService by calling the no-argument
 * ApiModuleForGetAssignCaseDetails.provideApiService, and rejects a null result.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModuleForGetAssignCaseDetails_ProvideApiServiceFactory
    implements Factory<GetAssignCaseDetailsApiService> {
  /**
   * The only dependency. Unlike the factories that take a Context, this one consults no provider.
   */
  private final ApiModuleForGetAssignCaseDetails module;

  public ApiModuleForGetAssignCaseDetails_ProvideApiServiceFactory(
      ApiModuleForGetAssignCaseDetails module) {
    this.module = module;
  }

  @Override
  public GetAssignCaseDetailsApiService get() {
    // Delegates on every call without caching.
    return proxyProvideApiService(module);
  }

  public static ApiModuleForGetAssignCaseDetails_ProvideApiServiceFactory create(
      ApiModuleForGetAssignCaseDetails module) {
    return new ApiModuleForGetAssignCaseDetails_ProvideApiServiceFactory(module);
  }

  /** Proxies {@link ApiModuleForGetAssignCaseDetails#provideApiService()}. */
  public static GetAssignCaseDetailsApiService proxyProvideApiService(
      ApiModuleForGetAssignCaseDetails instance) {
    // Throws NullPointerException with this message when provideApiService returns null.
    return Preconditions.checkNotNull(
        instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
