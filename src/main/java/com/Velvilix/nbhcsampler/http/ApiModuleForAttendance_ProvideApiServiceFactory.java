/*
 * Supplies AttendanceApiService by calling ApiModuleForAttendance.provideApiService with a Context
 * taken from an injected provider, and rejects a null result.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleForAttendance_ProvideApiServiceFactory implements Factory<AttendanceApiService> {
  private final ApiModuleForAttendance module;

  /**
   * Queried on every get(), so each call can see a different Context.
   */
  private final Provider<Context> contextProvider;

  public ApiModuleForAttendance_ProvideApiServiceFactory(ApiModuleForAttendance module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AttendanceApiService get() {
    // Nothing is cached here. Each call runs provideApiService again, and that builds a new client
    // and Retrofit.
    return proxyProvideApiService(module, contextProvider.get());
  }

  public static ApiModuleForAttendance_ProvideApiServiceFactory create(ApiModuleForAttendance module,
      Provider<Context> contextProvider) {
    return new ApiModuleForAttendance_ProvideApiServiceFactory(module, contextProvider);
  }

  /** Proxies {@link ApiModuleForAttendance#provideApiService(Context)}. */
  public static AttendanceApiService proxyProvideApiService(ApiModuleForAttendance instance,
      Context context) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
