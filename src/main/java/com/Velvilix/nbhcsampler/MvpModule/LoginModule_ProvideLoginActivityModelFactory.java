/*
 * Supplies LoginActivityMVP.Model to the dependency graph: get pulls a LoginRepository from its
 * provider and passes it to LoginModule.provideLoginActivityModel through the static proxy, which
 * rejects a null result. Nothing is cached here, so each get asks the provider and the module
 * again.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.LoginActivityMVP;
import com.Velvilix.nbhcsampler.Repositories.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginActivityModelFactory implements Factory<LoginActivityMVP.Model> {
  private final LoginModule module;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginModule_ProvideLoginActivityModelFactory(
      LoginModule module, Provider<LoginRepository> loginRepositoryProvider) {
    this.module = module;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginActivityMVP.Model get() {
    return proxyProvideLoginActivityModel(module, loginRepositoryProvider.get());
  }

  public static LoginModule_ProvideLoginActivityModelFactory create(
      LoginModule module, Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginModule_ProvideLoginActivityModelFactory(module, loginRepositoryProvider);
  }

  public static LoginActivityMVP.Model proxyProvideLoginActivityModel(
      LoginModule instance, LoginRepository loginRepository) {
    // Throws NullPointerException with this message if the module method returns null, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideLoginActivityModel(loginRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
