/*
 * Supplies the API service from the login module. Each get() takes an Android Context from its
 * provider and passes it to the module's provideApiService. The static create builds the factory,
 * and proxyProvideApiService runs the same null-checked call given a Context directly.
 */
package com.Velvilix.nbhcsampler.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModuleForLogin_ProvideApiServiceFactory implements Factory<LoginApiService> {
  private final ApiModuleForLogin module;

  private final Provider<Context> contextProvider;

  public ApiModuleForLogin_ProvideApiServiceFactory(ApiModuleForLogin module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginApiService get() {
    // The Context is requested at each call rather than stored when the factory is constructed.
    return proxyProvideApiService(module, contextProvider.get());
  }

  public static ApiModuleForLogin_ProvideApiServiceFactory create(ApiModuleForLogin module,
      Provider<Context> contextProvider) {
    return new ApiModuleForLogin_ProvideApiServiceFactory(module, contextProvider);
  }

  public static LoginApiService proxyProvideApiService(ApiModuleForLogin instance, Context context) {
    // A null service causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
