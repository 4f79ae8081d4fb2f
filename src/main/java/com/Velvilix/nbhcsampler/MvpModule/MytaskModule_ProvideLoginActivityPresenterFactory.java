/*
 * Supplies the task list presenter. Each get() resolves one API service and one model from their
 * providers and passes both to the module's provideLoginActivityPresenter. The static proxy does
 * the same call and null check for values already in hand.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.http.GetAssignCaseDetailsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MytaskModule_ProvideLoginActivityPresenterFactory implements Factory<MyTaskActivityMVP.MytaskPresenter> {
  private final MytaskModule module;

  /**
   * Resolved before the model in get(), matching the order of the module method's parameters.
   */
  private final Provider<GetAssignCaseDetailsApiService> getAssignCaseDetailsApiServiceProvider;

  /**
   * Read once per get(), so each presenter receives the model this provider returns at that call.
   */
  private final Provider<MyTaskActivityMVP.MytaskModel> modelProvider;

  public MytaskModule_ProvideLoginActivityPresenterFactory(MytaskModule module,
      Provider<GetAssignCaseDetailsApiService> getAssignCaseDetailsApiServiceProvider,
      Provider<MyTaskActivityMVP.MytaskModel> modelProvider) {
    this.module = module;
    this.getAssignCaseDetailsApiServiceProvider = getAssignCaseDetailsApiServiceProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyTaskActivityMVP.MytaskPresenter get() {
    // Each call resolves both providers again, so this factory itself holds no presenter between
    // requests.
    return proxyProvideLoginActivityPresenter(module, getAssignCaseDetailsApiServiceProvider.get(), modelProvider.get());
  }

  public static MytaskModule_ProvideLoginActivityPresenterFactory create(MytaskModule module,
      Provider<GetAssignCaseDetailsApiService> getAssignCaseDetailsApiServiceProvider,
      Provider<MyTaskActivityMVP.MytaskModel> modelProvider) {
    return new MytaskModule_ProvideLoginActivityPresenterFactory(module, getAssignCaseDetailsApiServiceProvider, modelProvider);
  }

  public static MyTaskActivityMVP.MytaskPresenter proxyProvideLoginActivityPresenter(
      MytaskModule instance, GetAssignCaseDetailsApiService apiService,
      MyTaskActivityMVP.MytaskModel model) {
    // A null presenter from the module becomes a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideLoginActivityPresenter(apiService, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
