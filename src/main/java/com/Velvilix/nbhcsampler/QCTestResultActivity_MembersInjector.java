/*
 * Dagger calls injectMembers with an activity; this class asks its provider for a presenter and
 * stores it in the activity's presenter field.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a QCTestResultActivity from its provider.
 */
public final class QCTestResultActivity_MembersInjector implements MembersInjector<QCTestResultActivity> {
  private final Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider;

  public QCTestResultActivity_MembersInjector(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QCTestResultActivity> create(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    return new QCTestResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QCTestResultActivity instance) {
    // The provider is asked on every call, so whether two activities share a presenter depends on
    // how the provider was bound, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a component can set the field with a presenter it already holds.
   */
  public static void injectPresenter(QCTestResultActivity instance, MyTaskActivityMVP.MytaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
