/*
 * Puts a presenter into MyTaskDetailView, just as the MyTaskActivity injector does. injectMembers
 * takes one presenter from the provider per call, and injectPresenter assigns it straight to the
 * activity's field, so that field has to stay reachable from this package.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskDetailViewActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTaskDetailView_MembersInjector
    implements MembersInjector<MyTaskDetailView> {
  private final Provider<MyTaskDetailViewActivityMVP.MytaskdetailviewPresenter> presenterProvider;

  public MyTaskDetailView_MembersInjector(
      Provider<MyTaskDetailViewActivityMVP.MytaskdetailviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyTaskDetailView> create(
      Provider<MyTaskDetailViewActivityMVP.MytaskdetailviewPresenter> presenterProvider) {
    return new MyTaskDetailView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyTaskDetailView instance) {
    // The provider is asked again for each injected instance, and its binding decides whether the
    // same presenter comes back.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MyTaskDetailView instance, MyTaskDetailViewActivityMVP.MytaskdetailviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
