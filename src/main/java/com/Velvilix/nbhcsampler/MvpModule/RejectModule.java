/*
 * Dagger module for the reject screen. The upload API service feeds the repository and the
 * presenter, the repository feeds the model, and the presenter combines model and service.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.RejectActivityMVP;
import com.Velvilix.nbhcsampler.MvpModels.RejectViewModel;
import com.Velvilix.nbhcsampler.MvpPresenters.RejectPresenter;
import com.Velvilix.nbhcsampler.Repositories.RejectRepository;
import com.Velvilix.nbhcsampler.Repositories.RejectViewRepository;
import com.Velvilix.nbhcsampler.http.UploadDeepDiggingImagesApiService;

import dagger.Provides;

@dagger.Module
public class RejectModule {

    @Provides
    public RejectActivityMVP.RejectPresenter provideRejectPresenter(UploadDeepDiggingImagesApiService apiService, RejectActivityMVP.RejectModel model){
        // RejectPresenter takes the model first and the service second, the reverse of this
        // method's parameters.
        return new RejectPresenter(model,apiService);
    }
    @Provides
    public RejectActivityMVP.RejectModel provideRejectModel(RejectRepository repository){
        return new RejectViewModel(repository);
    }

    @Provides
    public RejectRepository provideRejectRepository(UploadDeepDiggingImagesApiService apiService){
        return new RejectViewRepository(apiService);
    }
}
