/*
 * Supplies RejectRepository instances to Dagger from RejectModule.provideRejectRepository, feeding
 * it the upload service taken from the stored provider. get delegates to the static proxy method,
 * which calls the module and then rejects a null result; create only wraps the constructor.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.Repositories.RejectRepository;
import com.Velvilix.nbhcsampler.http.UploadDeepDiggingImagesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RejectModule_ProvideRejectRepositoryFactory implements Factory<RejectRepository> {
  private final RejectModule module;

  private final Provider<UploadDeepDiggingImagesApiService> uploadDeepDiggingImagesApiServiceProvider;

  public RejectModule_ProvideRejectRepositoryFactory(
      RejectModule module,
      Provider<UploadDeepDiggingImagesApiService> uploadDeepDiggingImagesApiServiceProvider) {
    this.module = module;
    this.uploadDeepDiggingImagesApiServiceProvider = uploadDeepDiggingImagesApiServiceProvider;
  }

  @Override
  public RejectRepository get() {
    // A service value is requested from the provider on each get, so sharing follows that
    // provider's scope.
    return proxyProvideRejectRepository(
        module, uploadDeepDiggingImagesApiServiceProvider.get());
  }

  public static RejectModule_ProvideRejectRepositoryFactory create(
      RejectModule module,
      Provider<UploadDeepDiggingImagesApiService> uploadDeepDiggingImagesApiServiceProvider) {
    return new RejectModule_ProvideRejectRepositoryFactory(
        module, uploadDeepDiggingImagesApiServiceProvider);
  }

  public static RejectRepository proxyProvideRejectRepository(
      RejectModule instance,
      UploadDeepDiggingImagesApiService uploadDeepDiggingImagesApiService) {
    // A null from provideRejectRepository becomes a NullPointerException here instead of reaching
    // the class being injected.
    return Preconditions.checkNotNull(
        instance.provideRejectRepository(uploadDeepDiggingImagesApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
