/*
 * Module wiring the main screen: an AttendanceApiService becomes a MainMemoryRepository, that
 * repository backs a MainModel, and the model is handed to a MainPresenter. None of these methods
 * has a scope annotation, so each request builds new objects down the chain.
 */
package com.Velvilix.nbhcsampler.MvpModule;

import com.Velvilix.nbhcsampler.MvpInterfaces.MainActivityMVP;
import com.Velvilix.nbhcsampler.MvpModels.MainModel;
import com.Velvilix.nbhcsampler.MvpPresenters.MainPresenter;
import com.Velvilix.nbhcsampler.Repositories.MainMemoryRepository;
import com.Velvilix.nbhcsampler.Repositories.MainRepository;
import com.Velvilix.nbhcsampler.http.AttendanceApiService;

import dagger.Provides;

@dagger.Module
public class MainModule {

    @Provides
    public MainActivityMVP.Presenter provideLoginActivityPresenter(MainActivityMVP.Model model) {
        return new MainPresenter(model);
    }

    @Provides
    public MainActivityMVP.Model provideLoginActivityModel(MainRepository mainRepository) {
        return new MainModel(mainRepository);
    }

    @Provides
    public MainRepository provideLoginRepository(AttendanceApiService attendanceApiServiceApiService) {
        return new MainMemoryRepository(attendanceApiServiceApiService);
    }
}
