/*
 * Produces UploadDeepDiggingImagesApiService by calling
 * ApiModuleForDeepDiggingImages.provideApiService with a Context from an injected provider, and
 * throws if that call returns null.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleForDeepDiggingImages_ProvideApiServiceFactory implements Factory<UploadDeepDiggingImagesApiService> {
  private final ApiModuleForDeepDiggingImages module;

  /**
   * Read again on each get() rather than stored, so the Context can differ between calls.
   */
  private final Provider<Context> contextProvider;

  public ApiModuleForDeepDiggingImages_ProvideApiServiceFactory(ApiModuleForDeepDiggingImages module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadDeepDiggingImagesApiService get() {
    // Nothing is cached here. Every call delegates to the module again, so any reuse depends on
    // the caller or the module.
    return proxyProvideApiService(module, contextProvider.get());
  }

  public static ApiModuleForDeepDiggingImages_ProvideApiServiceFactory create(
      ApiModuleForDeepDiggingImages module, Provider<Context> contextProvider) {
    return new ApiModuleForDeepDiggingImages_ProvideApiServiceFactory(module, contextProvider);
  }

  /** Proxies {@link ApiModuleForDeepDiggingImages#provideApiService(Context)}. */
  public static UploadDeepDiggingImagesApiService proxyProvideApiService(
      ApiModuleForDeepDiggingImages instance, Context context) {
    // checkNotNull throws NullPointerException with the given message when the module returns
    // null. Otherwise the value is returned as it is.
    return Preconditions.checkNotNull(
        instance.provideApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
