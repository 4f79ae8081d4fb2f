/*
 * Supplies the reject model. Each get() takes one repository from its provider and hands it to the
 * module's provideRejectModel.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.RejectActivityMVP;
import com.Velvilix.nbhcsampler.Repositories.RejectRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RejectModule_ProvideRejectModelFactory implements Factory<RejectActivityMVP.RejectModel> {
  private final RejectModule module;

  /**
   * Read once per get(), so each model is built around the repository this provider returns at
   * that call.
   */
  private final Provider<RejectRepository> rejectRepositoryProvider;

  public RejectModule_ProvideRejectModelFactory(RejectModule module,
      Provider<RejectRepository> rejectRepositoryProvider) {
    this.module = module;
    this.rejectRepositoryProvider = rejectRepositoryProvider;
  }

  @Override
  public RejectActivityMVP.RejectModel get() {
    return proxyProvideRejectModel(module, rejectRepositoryProvider.get());
  }

  public static RejectModule_ProvideRejectModelFactory create(RejectModule module,
      Provider<RejectRepository> rejectRepositoryProvider) {
    return new RejectModule_ProvideRejectModelFactory(module, rejectRepositoryProvider);
  }

  public static RejectActivityMVP.RejectModel proxyProvideRejectModel(RejectModule instance,
      RejectRepository repository) {
    // A null from provideRejectModel becomes a NullPointerException carrying this message, so no
    // null model is ever returned.
    return Preconditions.checkNotNull(instance.provideRejectModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
