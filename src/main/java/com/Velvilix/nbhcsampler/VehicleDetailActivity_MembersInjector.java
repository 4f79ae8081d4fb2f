/*
 * Assigns a MytaskPresenter to a VehicleDetailActivity. The constructor or create keeps the
 * provider, and injectMembers pulls one presenter from it for each activity.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a VehicleDetailActivity from its provider.
 */
public final class VehicleDetailActivity_MembersInjector implements MembersInjector<VehicleDetailActivity> {
  private final Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider;

  public VehicleDetailActivity_MembersInjector(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VehicleDetailActivity> create(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    return new VehicleDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VehicleDetailActivity instance) {
    // The provider is consulted on every call and its result is not cached here, so each injected
    // activity gets the provider's current result.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static entry point for setting the presenter directly; it replaces any value already in the
   * field.
   */
  public static void injectPresenter(VehicleDetailActivity instance, MyTaskActivityMVP.MytaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
