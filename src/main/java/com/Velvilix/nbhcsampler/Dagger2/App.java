/*
 * Builds the app-wide dependency graph once, when the process starts, and hands it out through
 * getComponent so screens can inject their fields. Each module instance is created here and given
 * to the generated builder. The built ApplicationComponent is held for the life of the Application
 * object.
 */
package com.Velvilix.nbhcsampler.Dagger2;

import android.app.Application;

import com.Velvilix.nbhcsampler.MvpModule.LoginModule;
import com.Velvilix.nbhcsampler.MvpModule.MytaskDetailViewModule;
import com.Velvilix.nbhcsampler.MvpModule.MytaskModule;
import com.Velvilix.nbhcsampler.MvpModule.RejectModule;
import com.Velvilix.nbhcsampler.http.ApiModuleForDeepDiggingImages;
import com.Velvilix.nbhcsampler.http.ApiModuleForGetAssignCaseDetails;
import com.Velvilix.nbhcsampler.http.ApiModuleForGetLaboratoryDetails;
import com.Velvilix.nbhcsampler.http.ApiModuleForGetStackDetails;
import com.Velvilix.nbhcsampler.http.ApiModuleForLogin;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveCommodityImage;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveSamplerDetails;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveSamplesImages;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveSignatureImage;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveStackImages;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveStackLayerImages;

public class App extends Application {

    /**
     * Null until onCreate runs. Android calls Application.onCreate before any activity is created,
     * so activities that read it in their own onCreate see the built component.
     */
    private ApplicationComponent component;


    @Override
    public void onCreate() {
        super.onCreate();

        // Only ApplicationModule receives this Application. Every other module passed here is
        // built with a no-argument constructor.
        component =  DaggerApplicationComponent.builder()
            .applicationModule(new ApplicationModule(this))
                .loginModule(new LoginModule())
                .apiModuleForLogin(new ApiModuleForLogin())
                .mytaskModule(new MytaskModule())
                .apiModuleForGetAssignCaseDetails(new ApiModuleForGetAssignCaseDetails())
                .mytaskDetailViewModule(new MytaskDetailViewModule())
                .apiModuleForGetLaboratoryDetails(new ApiModuleForGetLaboratoryDetails())
                .apiModuleForGetStackDetails(new ApiModuleForGetStackDetails())
                .apiModuleForSaveSamplerDetails(new ApiModuleForSaveSamplerDetails())
                .apiModuleForSaveStackImages(new ApiModuleForSaveStackImages())
                .apiModuleForSaveSignatureImage(new ApiModuleForSaveSignatureImage())
                .apiModuleForSaveCommodityImage(new ApiModuleForSaveCommodityImage())
                .apiModuleForSaveSamplesImages(new ApiModuleForSaveSamplesImages())
                .apiModuleForSaveStackLayerImages(new ApiModuleForSaveStackLayerImages())
                .rejectModule(new RejectModule())
                .apiModuleForDeepDiggingImages(new ApiModuleForDeepDiggingImages())
                .build();


    }


    /**
     * Returns the same instance on every call, so singleton-scoped bindings are shared by every
     * screen that injects through it.
     */
    public ApplicationComponent getComponent(){
        return component;
    }
}
