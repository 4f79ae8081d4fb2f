/*
 * Supplies LoginRepository: get takes a LoginApiService from its provider and runs
 * LoginModule.provideLoginRepository on it through the static proxy. The proxy fails with
 * NullPointerException if that method returns null, and nothing is cached between calls.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.Repositories.LoginRepository;
import com.Velvilix.nbhcsampler.http.LoginApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final LoginModule module;

  private final Provider<LoginApiService> loginApiServiceProvider;

  public LoginModule_ProvideLoginRepositoryFactory(
      LoginModule module, Provider<LoginApiService> loginApiServiceProvider) {
    this.module = module;
    this.loginApiServiceProvider = loginApiServiceProvider;
  }

  @Override
  public LoginRepository get() {
    return proxyProvideLoginRepository(module, loginApiServiceProvider.get());
  }

  public static LoginModule_ProvideLoginRepositoryFactory create(
      LoginModule module, Provider<LoginApiService> loginApiServiceProvider) {
    return new LoginModule_ProvideLoginRepositoryFactory(module, loginApiServiceProvider);
  }

  /**
   * Static entry point used by get and callable directly with an explicit LoginApiService; it
   * applies the same null check.
   */
  public static LoginRepository proxyProvideLoginRepository(
      LoginModule instance, LoginApiService loginApiService) {
    return Preconditions.checkNotNull(
        instance.provideLoginRepository(loginApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
