/*
 * Supplies OnlineQCActivity's presenter from a Provider. create wraps the provider, and
 * injectMembers fetches one presenter on each call and hands it to injectPresenter.
 * injectPresenter assigns the activity's presenter field directly, so that field cannot be
 * private.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnlineQCActivity_MembersInjector implements MembersInjector<OnlineQCActivity> {
  private final Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider;

  public OnlineQCActivity_MembersInjector(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnlineQCActivity> create(
      Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    return new OnlineQCActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnlineQCActivity instance) {
    // Each call invokes provider.get once; whether that returns a new or shared presenter depends
    // on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OnlineQCActivity instance,
      MyTaskActivityMVP.MytaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
