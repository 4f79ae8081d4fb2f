/*
 * Supplies RejectActivityMVP.RejectPresenter instances to Dagger by wrapping RejectModule's
 * provider method. The factory keeps the module and two providers. Each get call asks both
 * providers for a value, hands them to provideRejectPresenter, then rejects a null result. The
 * static create and proxy methods let callers build the factory or call the module method without
 * holding a factory instance.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.RejectActivityMVP;
import com.Velvilix.nbhcsampler.http.UploadDeepDiggingImagesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RejectModule_ProvideRejectPresenterFactory implements Factory<RejectActivityMVP.RejectPresenter> {
  private final RejectModule module;

  private final Provider<UploadDeepDiggingImagesApiService> uploadDeepDiggingImagesApiServiceProvider;

  private final Provider<RejectActivityMVP.RejectModel> modelProvider;

  public RejectModule_ProvideRejectPresenterFactory(
      RejectModule module,
      Provider<UploadDeepDiggingImagesApiService> uploadDeepDiggingImagesApiServiceProvider,
      Provider<RejectActivityMVP.RejectModel> modelProvider) {
    this.module = module;
    this.uploadDeepDiggingImagesApiServiceProvider = uploadDeepDiggingImagesApiServiceProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public RejectActivityMVP.RejectPresenter get() {
    // Both providers are queried on every call, so whether the service and model are shared or
    // fresh depends on how those providers are scoped.
    return proxyProvideRejectPresenter(
        module, uploadDeepDiggingImagesApiServiceProvider.get(), modelProvider.get());
  }

  public static RejectModule_ProvideRejectPresenterFactory create(RejectModule module,
      Provider<UploadDeepDiggingImagesApiService> uploadDeepDiggingImagesApiServiceProvider,
      Provider<RejectActivityMVP.RejectModel> modelProvider) {
    return new RejectModule_ProvideRejectPresenterFactory(
        module, uploadDeepDiggingImagesApiServiceProvider, modelProvider);
  }

  public static RejectActivityMVP.RejectPresenter proxyProvideRejectPresenter(
      RejectModule instance,
      UploadDeepDiggingImagesApiService uploadDeepDiggingImagesApiService,
      RejectActivityMVP.RejectModel model) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNull(
        instance.provideRejectPresenter(uploadDeepDiggingImagesApiService, model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
