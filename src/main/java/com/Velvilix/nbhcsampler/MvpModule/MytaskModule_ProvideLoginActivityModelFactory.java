/*
 * Supplies the task list model. Each get() takes one repository from its provider and passes it to
 * the module's provideLoginActivityModel, which must not return null.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.Repositories.MyTaskRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MytaskModule_ProvideLoginActivityModelFactory implements Factory<MyTaskActivityMVP.MytaskModel> {
  private final MytaskModule module;

  /**
   * Read once per get(), so each model wraps whichever repository this provider returns at that
   * call.
   */
  private final Provider<MyTaskRepository> myTaskRepositoryProvider;

  public MytaskModule_ProvideLoginActivityModelFactory(MytaskModule module,
      Provider<MyTaskRepository> myTaskRepositoryProvider) {
    this.module = module;
    this.myTaskRepositoryProvider = myTaskRepositoryProvider;
  }

  @Override
  public MyTaskActivityMVP.MytaskModel get() {
    return proxyProvideLoginActivityModel(module, myTaskRepositoryProvider.get());
  }

  public static MytaskModule_ProvideLoginActivityModelFactory create(MytaskModule module,
      Provider<MyTaskRepository> myTaskRepositoryProvider) {
    return new MytaskModule_ProvideLoginActivityModelFactory(module, myTaskRepositoryProvider);
  }

  public static MyTaskActivityMVP.MytaskModel proxyProvideLoginActivityModel(MytaskModule instance,
      MyTaskRepository repository) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message; otherwise the model is returned as is.
    return Preconditions.checkNotNull(instance.provideLoginActivityModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
