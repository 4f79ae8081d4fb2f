/*
 * Dagger members injector that fills CHRQCResultActivity's presenter field from a Provider. Each
 * injectMembers call asks the provider for an instance, and the static injectPresenter writes the
 * package-private field directly.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CHRQCResultActivity_MembersInjector implements MembersInjector<CHRQCResultActivity> {
  private final Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider;

  public CHRQCResultActivity_MembersInjector(
      Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CHRQCResultActivity> create(
      Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    return new CHRQCResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CHRQCResultActivity instance) {
    // Whether get() returns a shared or a new presenter depends on how the provider is bound, not
    // on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CHRQCResultActivity instance,
      MyTaskActivityMVP.MytaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
