/*
 * Supplies the API service object by calling the module's provideApiService, which takes no
 * arguments, each time get() runs. No other dependency is needed. The static create wraps a module
 * in a new factory, and proxyProvideApiService performs the same call without one.
 */
package com.Velvilix.nbhcsampler.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModuleForGetStackDetails_ProvideApiServiceFactory implements Factory<GetStackOnWarehouseDetailsApiService> {
  private final ApiModuleForGetStackDetails module;

  public ApiModuleForGetStackDetails_ProvideApiServiceFactory(ApiModuleForGetStackDetails module) {
    this.module = module;
  }

  @Override
  public GetStackOnWarehouseDetailsApiService get() {
    return proxyProvideApiService(module);
  }

  public static ApiModuleForGetStackDetails_ProvideApiServiceFactory create(ApiModuleForGetStackDetails module) {
    return new ApiModuleForGetStackDetails_ProvideApiServiceFactory(module);
  }

  public static GetStackOnWarehouseDetailsApiService proxyProvideApiService(
      ApiModuleForGetStackDetails instance) {
    // If the module returns null, a NullPointerException carrying this message is thrown, so
    // dependents never receive null.
    return Preconditions.checkNotNull(instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
