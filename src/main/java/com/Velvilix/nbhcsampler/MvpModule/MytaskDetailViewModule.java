/*
 * Module wiring the task detail screen. Eight API service types (laboratories, stacks on
 * warehouse, sampler details, stack images, signature, samples, commodity and stack-layer images)
 * feed both a MyTaskDetailViewMemoryRepository and the presenter itself. The repository backs a
 * MytaskDetailViewModel, which is also passed to the presenter. So the presenter receives the
 * services directly as well as through the model. With no scope annotations, each request builds a
 * fresh presenter, model and repository.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskDetailViewActivityMVP;
import com.Velvilix.nbhcsampler.MvpModels.MytaskDetailViewModel;
import com.Velvilix.nbhcsampler.MvpPresenters.MyTaskDetailViewPresenter;
import com.Velvilix.nbhcsampler.Repositories.MyTaskDetailViewMemoryRepository;
import com.Velvilix.nbhcsampler.Repositories.MyTaskDetailViewRepository;
import com.Velvilix.nbhcsampler.http.GetLaboratoryDetailsApiService;
import com.Velvilix.nbhcsampler.http.GetStackOnWarehouseDetailsApiService;
import com.Velvilix.nbhcsampler.http.SaveCommodityImageApiService;
import com.Velvilix.nbhcsampler.http.SaveSamplerDetailsApiService;
import com.Velvilix.nbhcsampler.http.SaveSamplesImageApiService;
import com.Velvilix.nbhcsampler.http.SaveSignatureImageApiService;
import com.Velvilix.nbhcsampler.http.SaveStackImagesApiService;
import com.Velvilix.nbhcsampler.http.SaveStackLayerImagesApiService;

import dagger.Provides;

@dagger.Module
public class MytaskDetailViewModule {

    /**
     * Asks the graph for every service plus the model, so all service bindings and the model
     * binding must be resolvable before a presenter can be built.
     */
    @Provides
    public MyTaskDetailViewActivityMVP.MytaskdetailviewPresenter provideMytaskDetailViewActivityPresenter(GetLaboratoryDetailsApiService getLaboratoryDetailsApiService,
                                                                                                          GetStackOnWarehouseDetailsApiService getStackOnWarehouseDetailsApiService,
                                                                                                          SaveSamplerDetailsApiService saveSamplerDetailsApiService, SaveStackImagesApiService saveStackImagesApiService,
                                                                                                          SaveSignatureImageApiService saveSignatureImageApiService, SaveSamplesImageApiService saveSamplesImageApiService,
                                                                                                          SaveCommodityImageApiService saveCommodityImageApiService, final SaveStackLayerImagesApiService saveStackLayerImagesApiService,
    MyTaskDetailViewActivityMVP.MytaskdetailviewModel Model) {
        // Constructor arguments are positional and follow a different order from this method's
        // parameters, with the model fourth; any change to MyTaskDetailViewPresenter's constructor
        // must be mirrored here.
        return new MyTaskDetailViewPresenter(getLaboratoryDetailsApiService, getStackOnWarehouseDetailsApiService, saveSamplerDetailsApiService, Model
                , saveStackImagesApiService, saveSignatureImageApiService, saveSamplesImageApiService, saveCommodityImageApiService, saveStackLayerImagesApiService);
    }

    @Provides
    public MyTaskDetailViewActivityMVP.MytaskdetailviewModel provideMytaskDetailViewActivityModel(MyTaskDetailViewRepository myTaskDetailViewRepository) {
        return new MytaskDetailViewModel(myTaskDetailViewRepository);
    }

    /**
     * Takes the same eight services as the presenter method, listed in yet another order; each
     * must be bound elsewhere in the graph.
     */
    @Provides
    public MyTaskDetailViewRepository providMyTaskDetailViewRepository(GetLaboratoryDetailsApiService getLaboratoryDetailsApiService,
                                                                       GetStackOnWarehouseDetailsApiService getStackOnWarehouseDetailsApiService,
                                                                       SaveSamplerDetailsApiService saveSamplerDetailsApiService,
                                                                       SaveSignatureImageApiService saveSignatureImageApiService, SaveCommodityImageApiService saveCommodityImageApiService,
                                                                       SaveStackImagesApiService saveStackImagesApiService, SaveSamplesImageApiService saveSamplesImageApiService, SaveStackLayerImagesApiService saveStackLayerImagesApiService) {
        // The argument order must match MyTaskDetailViewMemoryRepository's constructor, which is
        // not the order of this method's parameters (signature and commodity services come before
        // stack images).
        return new MyTaskDetailViewMemoryRepository(getLaboratoryDetailsApiService, getStackOnWarehouseDetailsApiService, saveSamplerDetailsApiService,
                saveSignatureImageApiService, saveCommodityImageApiService, saveStackImagesApiService, saveSamplesImageApiService, saveStackLayerImagesApiService);
    }

}
