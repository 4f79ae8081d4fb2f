/*
 * Supplies the detail view presenter. Each get() pulls one instance from each of eight service
 * providers plus the model provider, then passes all nine to the module's
 * provideMytaskDetailViewActivityPresenter. The presenter thus receives the services directly as
 * well as the model. Whether those objects are shared with other bindings depends on the providers
 * passed in, not on this class. The constructor and create only store references. The static proxy
 * performs the module call and the non-null check for callers that already hold resolved values.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskDetailViewActivityMVP;
import com.Velvilix.nbhcsampler.http.GetLaboratoryDetailsApiService;
import com.Velvilix.nbhcsampler.http.GetStackOnWarehouseDetailsApiService;
import com.Velvilix.nbhcsampler.http.SaveCommodityImageApiService;
import com.Velvilix.nbhcsampler.http.SaveSamplerDetailsApiService;
import com.Velvilix.nbhcsampler.http.SaveSamplesImageApiService;
import com.Velvilix.nbhcsampler.http.SaveSignatureImageApiService;
import com.Velvilix.nbhcsampler.http.SaveStackImagesApiService;
import com.Velvilix.nbhcsampler.http.SaveStackLayerImagesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MytaskDetailViewModule_ProvideMytaskDetailViewActivityPresenterFactory implements Factory<MyTaskDetailViewActivityMVP.MytaskdetailviewPresenter> {
  /**
   * Module whose provideMytaskDetailViewActivityPresenter method constructs the presenter; this
   * class never builds one itself.
   */
  private final MytaskDetailViewModule module;

  private final Provider<GetLaboratoryDetailsApiService> getLaboratoryDetailsApiServiceProvider;

  private final Provider<GetStackOnWarehouseDetailsApiService>
      getStackOnWarehouseDetailsApiServiceProvider;

  private final Provider<SaveSamplerDetailsApiService> saveSamplerDetailsApiServicProvider;

  /**
   * The stack images service comes before the signature service here, and samples before
   * commodity, unlike the repository factory. The order follows this module method's parameter
   * list, so the two factories cannot be edited by copying one argument list into the other.
   */
  private final Provider<SaveStackImagesApiService> saveStackImagesApiServiceProvider;

  private final Provider<SaveSignatureImageApiService> saveSignatureImageApiServiceProvider;

  private final Provider<SaveSamplesImageApiService> saveSamplesImageApiServiceProvider;

  private final Provider<SaveCommodityImageApiService> saveCommodityImageApiServiceProvider;

  private final Provider<SaveStackLayerImagesApiService> saveStackLayerImagesApiServiceProvider;

  /**
   * Resolved last in get(), after all eight services, so an exception from a service provider
   * occurs before the model is requested.
   */
  private final Provider<MyTaskDetailViewActivityMVP.MytaskdetailviewModel> modelProvider;

  /**
   * Assigns the ten references without validation; they stay fixed for the life of the factory.
   */
  public MytaskDetailViewModule_ProvideMytaskDetailViewActivityPresenterFactory(
      MytaskDetailViewModule module,
      Provider<GetLaboratoryDetailsApiService> getLaboratoryDetailsApiServiceProvider,
      Provider<GetStackOnWarehouseDetailsApiService>
          getStackOnWarehouseDetailsApiServiceProvider,
      Provider<SaveSamplerDetailsApiService> saveSamplerDetailsApiServicProvider,
      Provider<SaveStackImagesApiService> saveStackImagesApiServiceProvider,
      Provider<SaveSignatureImageApiService> saveSignatureImageApiServiceProvider,
      Provider<SaveSamplesImageApiService> saveSamplesImageApiServiceProvider,
      Provider<SaveCommodityImageApiService> saveCommodityImageApiServiceProvider,
      Provider<SaveStackLayerImagesApiService> saveStackLayerImagesApiServiceProvider,
      Provider<MyTaskDetailViewActivityMVP.MytaskdetailviewModel> modelProvider) {
    this.module = module;
    this.getLaboratoryDetailsApiServiceProvider = getLaboratoryDetailsApiServiceProvider;
    this.getStackOnWarehouseDetailsApiServiceProvider = getStackOnWarehouseDetailsApiServiceProvider;
    this.saveSamplerDetailsApiServicProvider = saveSamplerDetailsApiServicProvider;
    this.saveStackImagesApiServiceProvider = saveStackImagesApiServiceProvider;
    this.saveSignatureImageApiServiceProvider = saveSignatureImageApiServiceProvider;
    this.saveSamplesImageApiServiceProvider = saveSamplesImageApiServiceProvider;
    this.saveCommodityImageApiServiceProvider = saveCommodityImageApiServiceProvider;
    this.saveStackLayerImagesApiServiceProvider = saveStackLayerImagesApiServiceProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Calls get() again on every provider for each presenter request. This factory shares only the
   * module between requests; whether the providers hand back the same objects is up to them.
   */
  @Override
  public MyTaskDetailViewActivityMVP.MytaskdetailviewPresenter get() {
    return proxyProvideMytaskDetailViewActivityPresenter(module, getLaboratoryDetailsApiServiceProvider.get(), getStackOnWarehouseDetailsApiServiceProvider.get(), saveSamplerDetailsApiServicProvider.get(), saveStackImagesApiServiceProvider.get(), saveSignatureImageApiServiceProvider.get(), saveSamplesImageApiServiceProvider.get(), saveCommodityImageApiServiceProvider.get(), saveStackLayerImagesApiServiceProvider.get(), modelProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same ten arguments in the same order.
   */
  public static MytaskDetailViewModule_ProvideMytaskDetailViewActivityPresenterFactory create(
      MytaskDetailViewModule module,
      Provider<GetLaboratoryDetailsApiService> getLaboratoryDetailsApiServiceProvider,
      Provider<GetStackOnWarehouseDetailsApiService>
          getStackOnWarehouseDetailsApiServiceProvider,
      Provider<SaveSamplerDetailsApiService> saveSamplerDetailsApiServicProvider,
      Provider<SaveStackImagesApiService> saveStackImagesApiServiceProvider,
      Provider<SaveSignatureImageApiService> saveSignatureImageApiServiceProvider,
      Provider<SaveSamplesImageApiService> saveSamplesImageApiServiceProvider,
      Provider<SaveCommodityImageApiService> saveCommodityImageApiServiceProvider,
      Provider<SaveStackLayerImagesApiService> saveStackLayerImagesApiServiceProvider,
      Provider<MyTaskDetailViewActivityMVP.MytaskdetailviewModel> modelProvider) {
    return new MytaskDetailViewModule_ProvideMytaskDetailViewActivityPresenterFactory(module, getLaboratoryDetailsApiServiceProvider, getStackOnWarehouseDetailsApiServiceProvider, saveSamplerDetailsApiServicProvider, saveStackImagesApiServiceProvider, saveSignatureImageApiServiceProvider, saveSamplesImageApiServiceProvider, saveCommodityImageApiServiceProvider, saveStackLayerImagesApiServiceProvider, modelProvider);
  }

  /**
   * Takes resolved values, so it can be called without providers. A null instance throws
   * NullPointerException when the module method is invoked.
   */
  public static MyTaskDetailViewActivityMVP.MytaskdetailviewPresenter proxyProvideMytaskDetailViewActivityPresenter(MytaskDetailViewModule instance, GetLaboratoryDetailsApiService getLaboratoryDetailsApiService, GetStackOnWarehouseDetailsApiService getStackOnWarehouseDetailsApiService, SaveSamplerDetailsApiService saveSamplerDetailsApiService, SaveStackImagesApiService saveStackImagesApiService, SaveSignatureImageApiService saveSignatureImageApiService, SaveSamplesImageApiService saveSamplesImageApiService, SaveCommodityImageApiService saveCommodityImageApiService, SaveStackLayerImagesApiService saveStackLayerImagesApiService, MyTaskDetailViewActivityMVP.MytaskdetailviewModel model) {
    // A null presenter from the module method is turned into a NullPointerException with this
    // message rather than being returned.
    return Preconditions.checkNotNull(instance.provideMytaskDetailViewActivityPresenter(getLaboratoryDetailsApiService, getStackOnWarehouseDetailsApiService, saveSamplerDetailsApiService, saveStackImagesApiService, saveSignatureImageApiService, saveSamplesImageApiService, saveCommodityImageApiService, saveStackLayerImagesApiService, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
