/*
 * Injection runs in two steps: injectMembers pulls one presenter from presenterProvider, then the
 * static injectPresenter assigns it to the activity's presenter field. Until the activity's
 * component performs this, presenter is null, so code that uses it must run after injection. The
 * field is written directly and therefore cannot be private.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a CommodityDetailsActivity from its provider.
 */
public final class CommodityDetailsActivity_MembersInjector implements MembersInjector<CommodityDetailsActivity> {
  private final Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider;

  public CommodityDetailsActivity_MembersInjector(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommodityDetailsActivity> create(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    return new CommodityDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommodityDetailsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommodityDetailsActivity instance, MyTaskActivityMVP.MytaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
