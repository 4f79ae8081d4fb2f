package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.MainActivityMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MainActivityMVP.Presenter: get fetches a model from modelProvider and passes it to
 * MainModule.provideLoginActivityPresenter, which constructs a MainPresenter around it. The static
 * proxy adds a null check, and no presenter is kept between calls.
 */
public final class MainModule_ProvideLoginActivityPresenterFactory implements Factory<MainActivityMVP.Presenter> {
  private final MainModule module;

  private final Provider<MainActivityMVP.Model> modelProvider;

  public MainModule_ProvideLoginActivityPresenterFactory(
      MainModule module, Provider<MainActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainActivityMVP.Presenter get() {
    // The model is resolved on each get, so presenters built here share a model only if that
    // binding is scoped.
    return proxyProvideLoginActivityPresenter(module, modelProvider.get());
  }

  public static MainModule_ProvideLoginActivityPresenterFactory create(
      MainModule module, Provider<MainActivityMVP.Model> modelProvider) {
    return new MainModule_ProvideLoginActivityPresenterFactory(module, modelProvider);
  }

  public static MainActivityMVP.Presenter proxyProvideLoginActivityPresenter(
      MainModule instance, MainActivityMVP.Model model) {
    return Preconditions.checkNotNull(
        instance.provideLoginActivityPresenter(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
