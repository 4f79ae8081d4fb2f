/*
 * Supplies OutwardQCTestingAnalysisActivity's presenter from a Provider. create wraps the
 * provider, and injectMembers fetches one presenter per call and passes it to injectPresenter.
 * injectPresenter assigns it directly to the activity's presenter field, so that field must be
 * visible from this package.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutwardQCTestingAnalysisActivity_MembersInjector implements MembersInjector<OutwardQCTestingAnalysisActivity> {
  private final Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider;

  public OutwardQCTestingAnalysisActivity_MembersInjector(
      Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OutwardQCTestingAnalysisActivity> create(
      Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    return new OutwardQCTestingAnalysisActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OutwardQCTestingAnalysisActivity instance) {
    // provider.get runs once per injection; the binding behind the provider decides whether each
    // activity gets its own presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OutwardQCTestingAnalysisActivity instance,
      MyTaskActivityMVP.MytaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
