/*
 * Supplies OkHttpClient through ApiModuleForAttendance.provideClient, passing it a Context from an
 * injected provider and refusing a null result.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModuleForAttendance_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApiModuleForAttendance module;

  private final Provider<Context> contextProvider;

  public ApiModuleForAttendance_ProvideClientFactory(ApiModuleForAttendance module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a new client. It also overwrites the module's gson and header fields with
    // freshly read session values.
    return proxyProvideClient(module, contextProvider.get());
  }

  public static ApiModuleForAttendance_ProvideClientFactory create(ApiModuleForAttendance module,
      Provider<Context> contextProvider) {
    return new ApiModuleForAttendance_ProvideClientFactory(module, contextProvider);
  }

  /** Proxies {@link ApiModuleForAttendance#provideClient(Context)}. */
  public static OkHttpClient proxyProvideClient(ApiModuleForAttendance instance, Context context) {
    // Throws NullPointerException carrying this message if provideClient returns null.
    return Preconditions.checkNotNull(
        instance.provideClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
