/*
 * Holds one provider and, on injectMembers, fetches a presenter from it and stores it in the
 * activity's presenter field through injectPresenter. The static create and injectPresenter let a
 * component build the injector or set a presenter without an injector instance. The field must not
 * be private, since it is assigned directly from here.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a CHRSampleActivity from its provider.
 */
public final class CHRSampleActivity_MembersInjector implements MembersInjector<CHRSampleActivity> {
  private final Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider;

  public CHRSampleActivity_MembersInjector(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CHRSampleActivity> create(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    return new CHRSampleActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CHRSampleActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CHRSampleActivity instance, MyTaskActivityMVP.MytaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
