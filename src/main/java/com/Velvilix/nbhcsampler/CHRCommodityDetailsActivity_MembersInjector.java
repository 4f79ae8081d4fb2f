/*
 * Each injectMembers call asks presenterProvider for a presenter and writes it into the activity
 * through the static injectPresenter, which a component can also call directly with a presenter it
 * already holds. The activity's presenter field must stay visible within this package for the
 * assignment to compile, and it is null until injection runs.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a CHRCommodityDetailsActivity from its provider.
 */
public final class CHRCommodityDetailsActivity_MembersInjector implements MembersInjector<CHRCommodityDetailsActivity> {
  private final Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider;

  public CHRCommodityDetailsActivity_MembersInjector(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CHRCommodityDetailsActivity> create(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    return new CHRCommodityDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CHRCommodityDetailsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CHRCommodityDetailsActivity instance, MyTaskActivityMVP.MytaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
