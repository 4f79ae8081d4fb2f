/*
 * Supplies LoginActivityMVP.Presenter: get obtains a model from modelProvider and passes it to
 * LoginModule.provideLoginActivityPresenter through the static proxy, which checks the result is
 * non-null. The factory holds no presenter instance, so every get repeats this chain.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.LoginActivityMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginActivityPresenterFactory implements Factory<LoginActivityMVP.Presenter> {
  private final LoginModule module;

  private final Provider<LoginActivityMVP.Model> modelProvider;

  public LoginModule_ProvideLoginActivityPresenterFactory(
      LoginModule module, Provider<LoginActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginActivityMVP.Presenter get() {
    // The model provider is queried on every get, so the model binding's scoping decides whether
    // presenters share a single model.
    return proxyProvideLoginActivityPresenter(module, modelProvider.get());
  }

  public static LoginModule_ProvideLoginActivityPresenterFactory create(
      LoginModule module, Provider<LoginActivityMVP.Model> modelProvider) {
    return new LoginModule_ProvideLoginActivityPresenterFactory(module, modelProvider);
  }

  public static LoginActivityMVP.Presenter proxyProvideLoginActivityPresenter(
      LoginModule instance, LoginActivityMVP.Model model) {
    return Preconditions.checkNotNull(
        instance.provideLoginActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
