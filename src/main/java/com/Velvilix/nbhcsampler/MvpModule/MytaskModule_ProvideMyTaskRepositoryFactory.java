/*
 * Supplies the task repository. Each get() resolves the assign-case API service and passes it to
 * the module's provideMyTaskRepository.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.Repositories.MyTaskRepository;
import com.Velvilix.nbhcsampler.http.GetAssignCaseDetailsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MytaskModule_ProvideMyTaskRepositoryFactory implements Factory<MyTaskRepository> {
  private final MytaskModule module;

  /**
   * Read on every get(), so the repository is built around the service instance this provider
   * returns at that moment.
   */
  private final Provider<GetAssignCaseDetailsApiService> getAssignCaseDetailsApiServiceProvider;

  public MytaskModule_ProvideMyTaskRepositoryFactory(MytaskModule module,
      Provider<GetAssignCaseDetailsApiService> getAssignCaseDetailsApiServiceProvider) {
    this.module = module;
    this.getAssignCaseDetailsApiServiceProvider = getAssignCaseDetailsApiServiceProvider;
  }

  @Override
  public MyTaskRepository get() {
    return proxyProvideMyTaskRepository(module, getAssignCaseDetailsApiServiceProvider.get());
  }

  public static MytaskModule_ProvideMyTaskRepositoryFactory create(MytaskModule module,
      Provider<GetAssignCaseDetailsApiService> getAssignCaseDetailsApiServiceProvider) {
    return new MytaskModule_ProvideMyTaskRepositoryFactory(module, getAssignCaseDetailsApiServiceProvider);
  }

  public static MyTaskRepository proxyProvideMyTaskRepository(MytaskModule instance,
      GetAssignCaseDetailsApiService apiService) {
    // checkNotNull turns a null from the module method into a NullPointerException with this
    // message. The module instance itself must also be non-null, or the call fails before reaching
    // it.
    return Preconditions.checkNotNull(instance.provideMyTaskRepository(apiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
