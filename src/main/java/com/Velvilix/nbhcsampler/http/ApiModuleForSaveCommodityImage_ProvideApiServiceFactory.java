/*
 * Supplies the commodity-image API service. Each get() obtains an Android Context from its
 * provider and passes it to the module's provideApiService. The static create builds the factory
 * from a module and a Context provider, and proxyProvideApiService performs the same null-checked
 * call for a caller holding a Context.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleForSaveCommodityImage_ProvideApiServiceFactory implements Factory<SaveCommodityImageApiService> {
  private final ApiModuleForSaveCommodityImage module;

  private final Provider<Context> contextProvider;

  public ApiModuleForSaveCommodityImage_ProvideApiServiceFactory(ApiModuleForSaveCommodityImage module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveCommodityImageApiService get() {
    // The Context is looked up through the provider on each call; the factory never caches it.
    return proxyProvideApiService(module, contextProvider.get());
  }

  public static ApiModuleForSaveCommodityImage_ProvideApiServiceFactory create(
      ApiModuleForSaveCommodityImage module, Provider<Context> contextProvider) {
    return new ApiModuleForSaveCommodityImage_ProvideApiServiceFactory(module, contextProvider);
  }

  public static SaveCommodityImageApiService proxyProvideApiService(
      ApiModuleForSaveCommodityImage instance, Context context) {
    // If provideApiService returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
