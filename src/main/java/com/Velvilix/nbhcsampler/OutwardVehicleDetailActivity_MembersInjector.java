/*
 * Fills the injected presenter field of OutwardVehicleDetailActivity from a Provider.
 * injectMembers asks the provider for a value on each call and assigns it directly, which is why
 * the field cannot be private.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutwardVehicleDetailActivity_MembersInjector implements MembersInjector<OutwardVehicleDetailActivity> {
  private final Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider;

  public OutwardVehicleDetailActivity_MembersInjector(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OutwardVehicleDetailActivity> create(
      Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    return new OutwardVehicleDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OutwardVehicleDetailActivity instance) {
    // A new value is fetched from the provider on each injection; whether it is shared depends on
    // how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      OutwardVehicleDetailActivity instance, MyTaskActivityMVP.MytaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
