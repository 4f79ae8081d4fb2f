/*
 * Puts a presenter into MyTaskActivity. create wraps a provider; injectMembers takes one presenter
 * from it per call and passes it to the static injectPresenter, which assigns the field directly,
 * so that field must stay non-private and the activity must stay in this package.
 */
package com.Velvilix.nbhcsampler;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTaskActivity_MembersInjector implements MembersInjector<MyTaskActivity> {
  private final Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider;

  public MyTaskActivity_MembersInjector(Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyTaskActivity> create(
      Provider<MyTaskActivityMVP.MytaskPresenter> presenterProvider) {
    return new MyTaskActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyTaskActivity instance) {
    // Whether successive activities share one presenter depends on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MyTaskActivity instance, MyTaskActivityMVP.MytaskPresenter presenter) {
    instance.presenter = presenter;
  }
}
