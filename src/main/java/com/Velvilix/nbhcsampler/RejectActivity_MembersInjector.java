/*
 * Gives a RejectActivity its RejectPresenter. The provider passed to create or to the constructor
 * is kept, and injectMembers asks it for a presenter each time an activity is injected.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.RejectActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a RejectActivity from its provider.
 */
public final class RejectActivity_MembersInjector implements MembersInjector<RejectActivity> {
  private final Provider<RejectActivityMVP.RejectPresenter> presenterProvider;

  public RejectActivity_MembersInjector(Provider<RejectActivityMVP.RejectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RejectActivity> create(Provider<RejectActivityMVP.RejectPresenter> presenterProvider) {
    return new RejectActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RejectActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Overwrites any presenter already in the field, so injecting the same activity twice replaces
   * the first presenter.
   */
  public static void injectPresenter(RejectActivity instance, RejectActivityMVP.RejectPresenter presenter) {
    instance.presenter = presenter;
  }
}
