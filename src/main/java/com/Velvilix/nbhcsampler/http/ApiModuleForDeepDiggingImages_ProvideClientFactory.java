/*
 * Supplies OkHttpClient from ApiModuleForDeepDiggingImages.provideClient, taking its Context from
 * an injected provider and rejecting a null client.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModuleForDeepDiggingImages_ProvideClientFactory implements Factory<OkHttpClient> {
  /**
   * Held for the factory's whole lifetime, so every get() calls into the same module object.
   */
  private final ApiModuleForDeepDiggingImages module;

  private final Provider<Context> contextProvider;

  public ApiModuleForDeepDiggingImages_ProvideClientFactory(ApiModuleForDeepDiggingImages module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Delegates anew on every call and stores no result in this class.
    return proxyProvideClient(module, contextProvider.get());
  }

  public static ApiModuleForDeepDiggingImages_ProvideClientFactory create(ApiModuleForDeepDiggingImages module,
      Provider<Context> contextProvider) {
    return new ApiModuleForDeepDiggingImages_ProvideClientFactory(module, contextProvider);
  }

  /** Proxies {@link ApiModuleForDeepDiggingImages#provideClient(Context)}. */
  public static OkHttpClient proxyProvideClient(ApiModuleForDeepDiggingImages instance,
      Context context) {
    // Throws NullPointerException with this message if provideClient returns null.
    return Preconditions.checkNotNull(
        instance.provideClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
