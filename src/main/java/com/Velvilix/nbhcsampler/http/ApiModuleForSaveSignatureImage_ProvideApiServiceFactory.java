/*
 * Supplies the signature-image API service. Each get() obtains an Android Context from its
 * provider and passes it to the module's provideApiService, refusing a null result. The static
 * create builds the factory from a module and a Context provider, and proxyProvideApiService
 * performs the same call for a caller holding a Context.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleForSaveSignatureImage_ProvideApiServiceFactory implements Factory<SaveSignatureImageApiService> {
  private final ApiModuleForSaveSignatureImage module;

  private final Provider<Context> contextProvider;

  public ApiModuleForSaveSignatureImage_ProvideApiServiceFactory(
      ApiModuleForSaveSignatureImage module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SaveSignatureImageApiService get() {
    // The Context is requested from the provider at every call; the factory stores only the
    // provider.
    return proxyProvideApiService(module, contextProvider.get());
  }

  public static ApiModuleForSaveSignatureImage_ProvideApiServiceFactory create(
      ApiModuleForSaveSignatureImage module, Provider<Context> contextProvider) {
    return new ApiModuleForSaveSignatureImage_ProvideApiServiceFactory(module, contextProvider);
  }

  public static SaveSignatureImageApiService proxyProvideApiService(
      ApiModuleForSaveSignatureImage instance, Context context) {
    // A null service from the module produces a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
