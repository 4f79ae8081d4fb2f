/*
 * Declares the singleton-scoped Dagger component that combines the application, presenter and HTTP
 * modules and injects the listed activities and views. App builds it once through the generated
 * DaggerApplicationComponent builder. Each screen then calls the inject overload for its own class
 * to have its fields filled. Bindings scoped with @Singleton in these modules live as long as the
 * built component, which App keeps for the whole process.
 */
package com.Velvilix.nbhcsampler.Dagger2;

import com.Velvilix.nbhcsampler.CHRCommodityDetailsActivity;
import com.Velvilix.nbhcsampler.CHROnlineQCActivity;
import com.Velvilix.nbhcsampler.CHRQCResultActivity;
import com.Velvilix.nbhcsampler.CHRSampleActivity;
import com.Velvilix.nbhcsampler.CommodityDetailsActivity;
import com.Velvilix.nbhcsampler.LoginActivity;
import com.Velvilix.nbhcsampler.MainActivity;
import com.Velvilix.nbhcsampler.MvpModule.LoginModule;
import com.Velvilix.nbhcsampler.MvpModule.MainModule;
import com.Velvilix.nbhcsampler.MvpModule.MytaskDetailViewModule;
import com.Velvilix.nbhcsampler.MvpModule.MytaskModule;
import com.Velvilix.nbhcsampler.MvpModule.RejectModule;
import com.Velvilix.nbhcsampler.MyCorporateTaskActivity;
import com.Velvilix.nbhcsampler.MyTaskActivity;
import com.Velvilix.nbhcsampler.MyTaskDetailView;
import com.Velvilix.nbhcsampler.OnlineQCActivity;
import com.Velvilix.nbhcsampler.OutwardQCTestResultActivity;
import com.Velvilix.nbhcsampler.OutwardQCTestingAnalysisActivity;
import com.Velvilix.nbhcsampler.OutwardVehicleDetailActivity;
import com.Velvilix.nbhcsampler.QCTestResultActivity;
import com.Velvilix.nbhcsampler.QCTestingAnalysisActivity;
import com.Velvilix.nbhcsampler.RejectActivity;
import com.Velvilix.nbhcsampler.VehicleDetailActivity;
import com.Velvilix.nbhcsampler.http.ApiModuleForAttendance;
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

import dagger.Component;

import javax.inject.Singleton;

/**
 * Dagger checks this graph when the code is compiled: any field a listed screen injects must be
 * provided by one of these modules, or the build fails.
 */
@Singleton
@Component (modules = {


        ApplicationModule.class,
        LoginModule.class,
        ApiModuleForLogin.class,
        MytaskModule.class,
        ApiModuleForGetAssignCaseDetails.class,
        MytaskDetailViewModule.class,
        ApiModuleForGetLaboratoryDetails.class,
        ApiModuleForGetStackDetails.class,
        MainModule.class,
        ApiModuleForAttendance.class,
        ApiModuleForSaveSamplerDetails.class,
        ApiModuleForSaveStackImages.class,
        ApiModuleForSaveSignatureImage.class,
        ApiModuleForSaveCommodityImage.class,
        ApiModuleForSaveSamplesImages.class,
        ApiModuleForSaveStackLayerImages.class,
        RejectModule.class,
        ApiModuleForDeepDiggingImages.class
})


public interface ApplicationComponent {

        // Each overload takes a concrete class because Dagger fills only the fields declared on
        // the parameter's type and its supertypes. Passing a subclass through a supertype's
        // overload would leave the subclass's own fields empty.
        void inject(LoginActivity loginActivity);

        void inject(MyTaskActivity mytaskactivity);

        void inject(MyTaskDetailView mytaskdetailview);

        void inject(MainActivity mainActivity);

        void inject(MyCorporateTaskActivity myCorporateTaskActivity);

        void inject(VehicleDetailActivity vehicleDetailActivity);

        void inject(QCTestingAnalysisActivity qcTestingAnalysisActivity);

        void inject(QCTestResultActivity qcTestResultActivity);

        void inject(CommodityDetailsActivity commodityDetailsActivity);

        void inject(RejectActivity rejectActivity);

        // The outward screens each have their own overload, even though they parallel the QC
        // testing and vehicle screens above, because member injection is tied to the exact class.
        void inject(OutwardQCTestResultActivity outwardQCTestResultActivity);

        void inject(OutwardQCTestingAnalysisActivity outwardQCTestingAnalysisActivity);

        void inject(OutwardVehicleDetailActivity outwardVehicleDetailActivity);

        void inject(OnlineQCActivity onlineQCActivity);

        // The CHR screens follow the same pattern. A new screen needs its own overload here before
        // it can call getComponent().inject(this).
        void inject(CHROnlineQCActivity chrOnlineQCActivity);

        void inject(CHRSampleActivity chrSampleActivity);

        void inject(CHRCommodityDetailsActivity chrCommodityDetailsActivity);

        void inject(CHRQCResultActivity chrQCResultActivity);

}
