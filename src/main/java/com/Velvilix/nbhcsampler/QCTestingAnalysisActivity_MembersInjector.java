/*
 * Injects a MytaskPresenter into a QCTestingAnalysisActivity: create wraps the provider, and each
 * injectMembers call takes one presenter from it and assigns it.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a QCTestingAnalysisActivity from its provider.
 */
public final class QCTestingAnalysisActivity_MembersInjector implements MembersInjector<QCTestingAnalysisActivity> {
  private final Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider;

  public QCTestingAnalysisActivity_MembersInjector(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QCTestingAnalysisActivity> create(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    return new QCTestingAnalysisActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QCTestingAnalysisActivity instance) {
    // get() runs on each injection, so a recreated activity receives whatever the provider yields
    // at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Can be called directly, without a provider, to set a presenter already at hand.
   */
  public static void injectPresenter(QCTestingAnalysisActivity instance, MyTaskActivityMVP.MytaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
