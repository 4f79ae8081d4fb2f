/*
 * Supplies the SaveStackImagesApiService to Dagger by passing a Context from its provider into the
 * module's provideApiService. A static proxy serves callers that already have the Context, and
 * both paths check the result for null.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleForSaveStackImages_ProvideApiServiceFactory
    implements Factory<SaveStackImagesApiService> {
  private final ApiModuleForSaveStackImages module;

  private final Provider<Context> contextProvider;

  public ApiModuleForSaveStackImages_ProvideApiServiceFactory(
      ApiModuleForSaveStackImages module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveStackImagesApiService get() {
    // Each get fetches the Context and invokes the module afresh.
    return proxyProvideApiService(module, contextProvider.get());
  }

  public static ApiModuleForSaveStackImages_ProvideApiServiceFactory create(
      ApiModuleForSaveStackImages module, Provider<Context> contextProvider) {
    return new ApiModuleForSaveStackImages_ProvideApiServiceFactory(module, contextProvider);
  }

  public static SaveStackImagesApiService proxyProvideApiService(
      ApiModuleForSaveStackImages instance, Context context) {
    // A null service from provideApiService raises a NullPointerException carrying this message
    // rather than becoming a null binding.
    return Preconditions.checkNotNull(
        instance.provideApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
