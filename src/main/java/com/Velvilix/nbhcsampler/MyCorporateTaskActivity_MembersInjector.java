/*
 * Bound to one presenter provider at construction, the injector fetches a presenter from it each
 * time injectMembers runs and assigns it with the static injectPresenter. Until that happens the
 * activity's presenter is null, so the activity may use it only after its component has injected
 * it. The field cannot be private, since it is set from here.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a MyCorporateTaskActivity from its provider.
 */
public final class MyCorporateTaskActivity_MembersInjector implements MembersInjector<MyCorporateTaskActivity> {
  private final Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider;

  public MyCorporateTaskActivity_MembersInjector(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCorporateTaskActivity> create(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    return new MyCorporateTaskActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyCorporateTaskActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyCorporateTaskActivity instance, MyTaskActivityMVP.MytaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
