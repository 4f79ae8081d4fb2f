/*
 * Supplies MainActivityMVP.Model: get takes a MainRepository from its provider and passes it to
 * MainModule.provideLoginActivityModel through the static proxy, which rejects null. With the
 * module shown, each get therefore yields a new MainModel over whatever repository the provider
 * returned.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.MainActivityMVP;
import com.Velvilix.nbhcsampler.Repositories.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLoginActivityModelFactory implements Factory<MainActivityMVP.Model> {
  private final MainModule module;

  private final Provider<MainRepository> mainRepositoryProvider;

  public MainModule_ProvideLoginActivityModelFactory(
      MainModule module, Provider<MainRepository> mainRepositoryProvider) {
    this.module = module;
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MainActivityMVP.Model get() {
    return proxyProvideLoginActivityModel(module, mainRepositoryProvider.get());
  }

  public static MainModule_ProvideLoginActivityModelFactory create(
      MainModule module, Provider<MainRepository> mainRepositoryProvider) {
    return new MainModule_ProvideLoginActivityModelFactory(module, mainRepositoryProvider);
  }

  public static MainActivityMVP.Model proxyProvideLoginActivityModel(
      MainModule instance, MainRepository mainRepository) {
    // MainModule.provideLoginActivityModel always returns a new MainModel, so with that module
    // this check cannot fail.
    return Preconditions.checkNotNull(
        instance.provideLoginActivityModel(mainRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
