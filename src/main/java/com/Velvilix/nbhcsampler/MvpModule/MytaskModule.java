/*
 * Dagger module for the task list screen. The assign-case API service feeds both the repository
 * and the presenter, the repository feeds the model, and the model joins the service in the
 * presenter.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.MvpModels.MytaskModel;
import com.Velvilix.nbhcsampler.MvpPresenters.MyTaskPresenter;
import com.Velvilix.nbhcsampler.Repositories.MyTaskRepository;
import com.Velvilix.nbhcsampler.Repositories.MytaskMemoryRepository;
import com.Velvilix.nbhcsampler.http.GetAssignCaseDetailsApiService;

import dagger.Provides;

@dagger.Module
public class MytaskModule {

    @Provides
    public MyTaskActivityMVP.MytaskPresenter provideLoginActivityPresenter(GetAssignCaseDetailsApiService apiService, MyTaskActivityMVP.MytaskModel model){
        return new MyTaskPresenter(apiService,model);
    }

    @Provides
    public MyTaskActivityMVP.MytaskModel provideLoginActivityModel(MyTaskRepository repository){
        return new MytaskModel(repository);
    }

    @Provides
    public MyTaskRepository provideMyTaskRepository(GetAssignCaseDetailsApiService apiService){
        // The repository binding is MytaskMemoryRepository around the same service type the
        // presenter receives. Changing the class here changes what every model built from this
        // binding reads.
        return new MytaskMemoryRepository(apiService);
    }
}
