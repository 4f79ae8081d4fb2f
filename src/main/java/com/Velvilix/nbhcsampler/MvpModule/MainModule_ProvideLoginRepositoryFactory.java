/*
 * Supplies MainRepository: get takes an AttendanceApiService from the provider stored in
 * loginApiServiceProvider and passes it to MainModule.provideLoginRepository, which wraps it in a
 * MainMemoryRepository. The static proxy checks the result is non-null.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.Repositories.MainRepository;
import com.Velvilix.nbhcsampler.http.AttendanceApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLoginRepositoryFactory implements Factory<MainRepository> {
  private final MainModule module;

  /**
   * Despite its name, this holds the AttendanceApiService provider that get queries on every call.
   */
  private final Provider<AttendanceApiService> loginApiServiceProvider;

  public MainModule_ProvideLoginRepositoryFactory(
      MainModule module, Provider<AttendanceApiService> loginApiServiceProvider) {
    this.module = module;
    this.loginApiServiceProvider = loginApiServiceProvider;
  }

  @Override
  public MainRepository get() {
    return proxyProvideLoginRepository(module, loginApiServiceProvider.get());
  }

  public static MainModule_ProvideLoginRepositoryFactory create(
      MainModule module, Provider<AttendanceApiService> loginApiServiceProvider) {
    return new MainModule_ProvideLoginRepositoryFactory(module, loginApiServiceProvider);
  }

  public static MainRepository proxyProvideLoginRepository(
      MainModule instance, AttendanceApiService loginApiService) {
    return Preconditions.checkNotNull(
        instance.provideLoginRepository(loginApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
