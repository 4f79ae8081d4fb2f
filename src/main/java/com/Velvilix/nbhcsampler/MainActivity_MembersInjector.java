/*
 * The presenter comes from presenterProvider on each injectMembers call. It is written into
 * MainActivity's presenter field by the static injectPresenter, which a component may also call
 * directly. The field is assigned from outside the class, so it must keep at least package
 * visibility.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MainActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a MainActivity from its provider.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityMVP.Presenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainActivityMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainActivityMVP.Presenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainActivity instance, MainActivityMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
