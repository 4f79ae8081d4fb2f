/*
 * Supplies a MyTaskDetailViewRepository to Dagger. The constructor stores the module and eight
 * service providers. Each get() draws one instance from every provider and passes them to the
 * module's providMyTaskDetailViewRepository. The static create builds the factory from the same
 * arguments. The static proxy method runs the module call and the null check by itself, so code
 * that already holds resolved services can use it without providers. Besides the final references
 * set in the constructor, nothing is kept between calls.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.Repositories.MyTaskDetailViewRepository;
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

public final class MytaskDetailViewModule_ProvidMyTaskDetailViewRepositoryFactory implements Factory<MyTaskDetailViewRepository> {
  /**
   * Module instance whose providMyTaskDetailViewRepository method builds the repository; this
   * factory only forwards to it.
   */
  private final MytaskDetailViewModule module;

  /**
   * Like the seven provider fields below it, this one is read only inside get(), once per call.
   * Each repository is therefore built from whatever the providers return at that moment.
   */
  private final Provider<GetLaboratoryDetailsApiService> getLaboratoryDetailsApiServiceProvider;

  private final Provider<GetStackOnWarehouseDetailsApiService>
      getStackOnWarehouseDetailsApiServiceProvider;

  private final Provider<SaveSamplerDetailsApiService> saveSamplerDetailsApiServiceProvider;

  private final Provider<SaveSignatureImageApiService> saveSignatureImageApiServiceProvider;

  private final Provider<SaveCommodityImageApiService> saveCommodityImageApiServiceProvider;

  private final Provider<SaveStackImagesApiService> saveStackImagesApiServiceProvider;

  private final Provider<SaveSamplesImageApiService> saveSamplesImageApiServiceProvider;

  private final Provider<SaveStackLayerImagesApiService> saveStackLayerImagesApiServiceProvider;

  /**
   * Stores the module and providers as given, with no null checks, so a null argument shows up
   * only later, when get() or the proxy dereferences it.
   */
  public MytaskDetailViewModule_ProvidMyTaskDetailViewRepositoryFactory(
      MytaskDetailViewModule module,
      Provider<GetLaboratoryDetailsApiService> getLaboratoryDetailsApiServiceProvider,
      Provider<GetStackOnWarehouseDetailsApiService>
          getStackOnWarehouseDetailsApiServiceProvider,
      Provider<SaveSamplerDetailsApiService> saveSamplerDetailsApiServiceProvider,
      Provider<SaveSignatureImageApiService> saveSignatureImageApiServiceProvider,
      Provider<SaveCommodityImageApiService> saveCommodityImageApiServiceProvider,
      Provider<SaveStackImagesApiService> saveStackImagesApiServiceProvider,
      Provider<SaveSamplesImageApiService> saveSamplesImageApiServiceProvider,
      Provider<SaveStackLayerImagesApiService> saveStackLayerImagesApiServiceProvider) {
    this.module = module;
    this.getLaboratoryDetailsApiServiceProvider = getLaboratoryDetailsApiServiceProvider;
    this.getStackOnWarehouseDetailsApiServiceProvider = getStackOnWarehouseDetailsApiServiceProvider;
    this.saveSamplerDetailsApiServiceProvider = saveSamplerDetailsApiServiceProvider;
    this.saveSignatureImageApiServiceProvider = saveSignatureImageApiServiceProvider;
    this.saveCommodityImageApiServiceProvider = saveCommodityImageApiServiceProvider;
    this.saveStackImagesApiServiceProvider = saveStackImagesApiServiceProvider;
    this.saveSamplesImageApiServiceProvider = saveSamplesImageApiServiceProvider;
    this.saveStackLayerImagesApiServiceProvider = saveStackLayerImagesApiServiceProvider;
  }

  /**
   * Calls get() on the eight providers in the order of the module method's parameters, then
   * delegates to the proxy method. Every parameter has a distinct type, so a misordered argument
   * fails to compile rather than passing the wrong service.
   */
  @Override
  public MyTaskDetailViewRepository get() {
    return proxyProvidMyTaskDetailViewRepository(module, getLaboratoryDetailsApiServiceProvider.get(), getStackOnWarehouseDetailsApiServiceProvider.get(), saveSamplerDetailsApiServiceProvider.get(), saveSignatureImageApiServiceProvider.get(), saveCommodityImageApiServiceProvider.get(), saveStackImagesApiServiceProvider.get(), saveSamplesImageApiServiceProvider.get(), saveStackLayerImagesApiServiceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same nine arguments in the same
   * order.
   */
  public static MytaskDetailViewModule_ProvidMyTaskDetailViewRepositoryFactory create(
      MytaskDetailViewModule module,
      Provider<GetLaboratoryDetailsApiService> getLaboratoryDetailsApiServiceProvider,
      Provider<GetStackOnWarehouseDetailsApiService>
          getStackOnWarehouseDetailsApiServiceProvider,
      Provider<SaveSamplerDetailsApiService> saveSamplerDetailsApiServiceProvider,
      Provider<SaveSignatureImageApiService> saveSignatureImageApiServiceProvider,
      Provider<SaveCommodityImageApiService> saveCommodityImageApiServiceProvider,
      Provider<SaveStackImagesApiService> saveStackImagesApiServiceProvider,
      Provider<SaveSamplesImageApiService> saveSamplesImageApiServiceProvider,
      Provider<SaveStackLayerImagesApiService> saveStackLayerImagesApiServiceProvider) {
    return new MytaskDetailViewModule_ProvidMyTaskDetailViewRepositoryFactory(module, getLaboratoryDetailsApiServiceProvider, getStackOnWarehouseDetailsApiServiceProvider, saveSamplerDetailsApiServiceProvider, saveSignatureImageApiServiceProvider, saveCommodityImageApiServiceProvider, saveStackImagesApiServiceProvider, saveSamplesImageApiServiceProvider, saveStackLayerImagesApiServiceProvider);
  }

  /**
   * Takes already-resolved services, so no provider is touched here. The module instance must be
   * non-null, or the call throws NullPointerException before any repository is built.
   */
  public static MyTaskDetailViewRepository proxyProvidMyTaskDetailViewRepository(MytaskDetailViewModule instance, GetLaboratoryDetailsApiService getLaboratoryDetailsApiService, GetStackOnWarehouseDetailsApiService getStackOnWarehouseDetailsApiService, SaveSamplerDetailsApiService saveSamplerDetailsApiService, SaveSignatureImageApiService saveSignatureImageApiService, SaveCommodityImageApiService saveCommodityImageApiService, SaveStackImagesApiService saveStackImagesApiService, SaveSamplesImageApiService saveSamplesImageApiService, SaveStackLayerImagesApiService saveStackLayerImagesApiService) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null, because that provides method is not marked nullable. A non-null result
    // is returned unchanged.
    return Preconditions.checkNotNull(instance.providMyTaskDetailViewRepository(getLaboratoryDetailsApiService, getStackOnWarehouseDetailsApiService, saveSamplerDetailsApiService, saveSignatureImageApiService, saveCommodityImageApiService, saveStackImagesApiService, saveSamplesImageApiService, saveStackLayerImagesApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
