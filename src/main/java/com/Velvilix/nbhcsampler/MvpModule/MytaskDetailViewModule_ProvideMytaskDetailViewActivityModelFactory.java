/*
 * Supplies the detail view model. Each get() takes one repository from its provider and hands it
 * to the module's provideMytaskDetailViewActivityModel, which must return non-null.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskDetailViewActivityMVP;
import com.Velvilix.nbhcsampler.Repositories.MyTaskDetailViewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MytaskDetailViewModule_ProvideMytaskDetailViewActivityModelFactory implements Factory<MyTaskDetailViewActivityMVP.MytaskdetailviewModel> {
  private final MytaskDetailViewModule module;

  /**
   * Read once per get(), so each model is built around whichever repository this provider returns
   * at that call.
   */
  private final Provider<MyTaskDetailViewRepository> myTaskRepositoryProvider;

  public MytaskDetailViewModule_ProvideMytaskDetailViewActivityModelFactory(
      MytaskDetailViewModule module,
      Provider<MyTaskDetailViewRepository> myTaskRepositoryProvider) {
    this.module = module;
    this.myTaskRepositoryProvider = myTaskRepositoryProvider;
  }

  @Override
  public MyTaskDetailViewActivityMVP.MytaskdetailviewModel get() {
    return proxyProvideMytaskDetailViewActivityModel(module, myTaskRepositoryProvider.get());
  }

  public static MytaskDetailViewModule_ProvideMytaskDetailViewActivityModelFactory create(
      MytaskDetailViewModule module,
      Provider<MyTaskDetailViewRepository> myTaskRepositoryProvider) {
    return new MytaskDetailViewModule_ProvideMytaskDetailViewActivityModelFactory(module, myTaskRepositoryProvider);
  }

  public static MyTaskDetailViewActivityMVP.MytaskdetailviewModel proxyProvideMytaskDetailViewActivityModel(MytaskDetailViewModule instance, MyTaskDetailViewRepository repository) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.provideMytaskDetailViewActivityModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
