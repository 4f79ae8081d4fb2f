/*
 * Supplies OutwardQCTestResultActivity's presenter from a Provider. create wraps the provider, and
 * injectMembers fetches one presenter on each call. injectPresenter then writes it straight into
 * the activity's presenter field, which therefore has to be visible from this package.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutwardQCTestResultActivity_MembersInjector implements MembersInjector<OutwardQCTestResultActivity> {
  private final Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider;

  public OutwardQCTestResultActivity_MembersInjector(
      Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OutwardQCTestResultActivity> create(
      Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    return new OutwardQCTestResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OutwardQCTestResultActivity instance) {
    // Calls provider.get once for each injection; whether the presenter is new or shared depends
    // on the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OutwardQCTestResultActivity instance,
      MyTaskActivityMVP.MytaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
