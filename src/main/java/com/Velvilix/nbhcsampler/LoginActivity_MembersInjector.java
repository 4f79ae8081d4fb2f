/*
 * injectMembers takes one presenter from presenterProvider and sets it on the LoginActivity via
 * the static injectPresenter. LoginActivity reaches its component's inject only after the
 * logged-in check, so on that early path its presenter stays null.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.LoginActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a LoginActivity from its provider.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginActivityMVP.Presenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginActivityMVP.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginActivityMVP.Presenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginActivity instance, LoginActivityMVP.Presenter presenter) {
    instance.presenter = presenter;
  }
}
