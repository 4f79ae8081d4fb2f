/*
 * Wires each app screen to its presenter. Each inject call builds a presenter together with its
 * model, repository and HTTP service objects, then hands it to the screen through that screen's
 * members injector. The nested Builder collects module instances, creates defaults for any left
 * unset, and refuses to build without an ApplicationModule. The only state shared across calls is
 * the Context provider, memoized with DoubleCheck; every other object is requested anew from its
 * module on each call. Calls go in the order builder(), optional setters, build(), then inject
 * once per screen instance.
 */
package com.Velvilix.nbhcsampler.Dagger2;

import android.content.Context;

import com.Velvilix.nbhcsampler.CHRCommodityDetailsActivity;
import com.Velvilix.nbhcsampler.CHRCommodityDetailsActivity_MembersInjector;
import com.Velvilix.nbhcsampler.CHROnlineQCActivity;
import com.Velvilix.nbhcsampler.CHROnlineQCActivity_MembersInjector;
import com.Velvilix.nbhcsampler.CHRQCResultActivity;
import com.Velvilix.nbhcsampler.CHRQCResultActivity_MembersInjector;
import com.Velvilix.nbhcsampler.CHRSampleActivity;
import com.Velvilix.nbhcsampler.CHRSampleActivity_MembersInjector;
import com.Velvilix.nbhcsampler.CommodityDetailsActivity;
import com.Velvilix.nbhcsampler.CommodityDetailsActivity_MembersInjector;
import com.Velvilix.nbhcsampler.LoginActivity;
import com.Velvilix.nbhcsampler.LoginActivity_MembersInjector;
import com.Velvilix.nbhcsampler.MainActivity;
import com.Velvilix.nbhcsampler.MainActivity_MembersInjector;
import com.Velvilix.nbhcsampler.MvpInterfaces.LoginActivityMVP;
import com.Velvilix.nbhcsampler.MvpInterfaces.MainActivityMVP;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskActivityMVP;
import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskDetailViewActivityMVP;
import com.Velvilix.nbhcsampler.MvpInterfaces.RejectActivityMVP;
import com.Velvilix.nbhcsampler.MvpModule.LoginModule;
import com.Velvilix.nbhcsampler.MvpModule.LoginModule_ProvideLoginActivityModelFactory;
import com.Velvilix.nbhcsampler.MvpModule.LoginModule_ProvideLoginActivityPresenterFactory;
import com.Velvilix.nbhcsampler.MvpModule.LoginModule_ProvideLoginRepositoryFactory;
import com.Velvilix.nbhcsampler.MvpModule.MainModule;
import com.Velvilix.nbhcsampler.MvpModule.MainModule_ProvideLoginActivityModelFactory;
import com.Velvilix.nbhcsampler.MvpModule.MainModule_ProvideLoginActivityPresenterFactory;
import com.Velvilix.nbhcsampler.MvpModule.MainModule_ProvideLoginRepositoryFactory;
import com.Velvilix.nbhcsampler.MvpModule.MytaskDetailViewModule;
import com.Velvilix.nbhcsampler.MvpModule.MytaskDetailViewModule_ProvidMyTaskDetailViewRepositoryFactory;
import com.Velvilix.nbhcsampler.MvpModule.MytaskDetailViewModule_ProvideMytaskDetailViewActivityModelFactory;
import com.Velvilix.nbhcsampler.MvpModule.MytaskDetailViewModule_ProvideMytaskDetailViewActivityPresenterFactory;
import com.Velvilix.nbhcsampler.MvpModule.MytaskModule;
import com.Velvilix.nbhcsampler.MvpModule.MytaskModule_ProvideLoginActivityModelFactory;
import com.Velvilix.nbhcsampler.MvpModule.MytaskModule_ProvideLoginActivityPresenterFactory;
import com.Velvilix.nbhcsampler.MvpModule.MytaskModule_ProvideMyTaskRepositoryFactory;
import com.Velvilix.nbhcsampler.MvpModule.RejectModule;
import com.Velvilix.nbhcsampler.MvpModule.RejectModule_ProvideRejectModelFactory;
import com.Velvilix.nbhcsampler.MvpModule.RejectModule_ProvideRejectPresenterFactory;
import com.Velvilix.nbhcsampler.MvpModule.RejectModule_ProvideRejectRepositoryFactory;
import com.Velvilix.nbhcsampler.MyCorporateTaskActivity;
import com.Velvilix.nbhcsampler.MyCorporateTaskActivity_MembersInjector;
import com.Velvilix.nbhcsampler.MyTaskActivity;
import com.Velvilix.nbhcsampler.MyTaskActivity_MembersInjector;
import com.Velvilix.nbhcsampler.MyTaskDetailView;
import com.Velvilix.nbhcsampler.MyTaskDetailView_MembersInjector;
import com.Velvilix.nbhcsampler.OnlineQCActivity;
import com.Velvilix.nbhcsampler.OnlineQCActivity_MembersInjector;
import com.Velvilix.nbhcsampler.OutwardQCTestResultActivity;
import com.Velvilix.nbhcsampler.OutwardQCTestResultActivity_MembersInjector;
import com.Velvilix.nbhcsampler.OutwardQCTestingAnalysisActivity;
import com.Velvilix.nbhcsampler.OutwardQCTestingAnalysisActivity_MembersInjector;
import com.Velvilix.nbhcsampler.OutwardVehicleDetailActivity;
import com.Velvilix.nbhcsampler.OutwardVehicleDetailActivity_MembersInjector;
import com.Velvilix.nbhcsampler.QCTestResultActivity;
import com.Velvilix.nbhcsampler.QCTestResultActivity_MembersInjector;
import com.Velvilix.nbhcsampler.QCTestingAnalysisActivity;
import com.Velvilix.nbhcsampler.QCTestingAnalysisActivity_MembersInjector;
import com.Velvilix.nbhcsampler.RejectActivity;
import com.Velvilix.nbhcsampler.RejectActivity_MembersInjector;
import com.Velvilix.nbhcsampler.Repositories.LoginRepository;
import com.Velvilix.nbhcsampler.Repositories.MainRepository;
import com.Velvilix.nbhcsampler.Repositories.MyTaskDetailViewRepository;
import com.Velvilix.nbhcsampler.Repositories.MyTaskRepository;
import com.Velvilix.nbhcsampler.Repositories.RejectRepository;
import com.Velvilix.nbhcsampler.VehicleDetailActivity;
import com.Velvilix.nbhcsampler.VehicleDetailActivity_MembersInjector;
import com.Velvilix.nbhcsampler.http.ApiModuleForAttendance;
import com.Velvilix.nbhcsampler.http.ApiModuleForAttendance_ProvideApiServiceFactory;
import com.Velvilix.nbhcsampler.http.ApiModuleForDeepDiggingImages;
import com.Velvilix.nbhcsampler.http.ApiModuleForDeepDiggingImages_ProvideApiServiceFactory;
import com.Velvilix.nbhcsampler.http.ApiModuleForGetAssignCaseDetails;
import com.Velvilix.nbhcsampler.http.ApiModuleForGetAssignCaseDetails_ProvideApiServiceFactory;
import com.Velvilix.nbhcsampler.http.ApiModuleForGetLaboratoryDetails;
import com.Velvilix.nbhcsampler.http.ApiModuleForGetLaboratoryDetails_ProvideApiServiceFactory;
import com.Velvilix.nbhcsampler.http.ApiModuleForGetStackDetails;
import com.Velvilix.nbhcsampler.http.ApiModuleForGetStackDetails_ProvideApiServiceFactory;
import com.Velvilix.nbhcsampler.http.ApiModuleForLogin;
import com.Velvilix.nbhcsampler.http.ApiModuleForLogin_ProvideApiServiceFactory;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveCommodityImage;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveCommodityImage_ProvideApiServiceFactory;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveSamplerDetails;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveSamplerDetails_ProvideApiServiceFactory;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveSamplesImages;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveSamplesImages_ProvideApiServiceFactory;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveSignatureImage;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveSignatureImage_ProvideApiServiceFactory;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveStackImages;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveStackImages_ProvideApiServiceFactory;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveStackLayerImages;
import com.Velvilix.nbhcsampler.http.ApiModuleForSaveStackLayerImages_ProvideApiServiceFactory;
import com.Velvilix.nbhcsampler.http.AttendanceApiService;
import com.Velvilix.nbhcsampler.http.LoginApiService;
import com.Velvilix.nbhcsampler.http.SaveCommodityImageApiService;
import com.Velvilix.nbhcsampler.http.SaveSamplerDetailsApiService;
import com.Velvilix.nbhcsampler.http.SaveSamplesImageApiService;
import com.Velvilix.nbhcsampler.http.SaveSignatureImageApiService;
import com.Velvilix.nbhcsampler.http.SaveStackImagesApiService;
import com.Velvilix.nbhcsampler.http.SaveStackLayerImagesApiService;
import com.Velvilix.nbhcsampler.http.UploadDeepDiggingImagesApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The component itself caches nothing except the Context provider, so each getter below calls its
 * module's provider method again on every use. Whether two calls hand back the same object depends
 * entirely on the module methods. Within this class, two screens injected from one component each
 * trigger their own full presenter build.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * Each module field is final and assigned once in the constructor. The getters read these
     * fields and pass the module to its matching factory proxy along with the already-built
     * dependencies.
     */
    private final LoginModule loginModule;
    private final ApiModuleForLogin apiModuleForLogin;
    private final ApiModuleForGetAssignCaseDetails apiModuleForGetAssignCaseDetails;
    private final MytaskModule mytaskModule;
    private final MainModule mainModule;
    private final ApiModuleForAttendance apiModuleForAttendance;
    private final ApiModuleForGetLaboratoryDetails apiModuleForGetLaboratoryDetails;
    private final ApiModuleForGetStackDetails apiModuleForGetStackDetails;
    private final ApiModuleForSaveSamplerDetails apiModuleForSaveSamplerDetails;
    private final ApiModuleForSaveStackImages apiModuleForSaveStackImages;
    private final ApiModuleForSaveSignatureImage apiModuleForSaveSignatureImage;
    private final ApiModuleForSaveSamplesImages apiModuleForSaveSamplesImages;
    private final ApiModuleForSaveCommodityImage apiModuleForSaveCommodityImage;
    private final ApiModuleForSaveStackLayerImages apiModuleForSaveStackLayerImages;
    private final MytaskDetailViewModule mytaskDetailViewModule;
    private final ApiModuleForDeepDiggingImages apiModuleForDeepDiggingImages;
    private final RejectModule rejectModule;
    /**
     * This field is not final because it is assigned in initialize rather than directly in the
     * constructor body. It holds a DoubleCheck wrapper, so the ApplicationModule's context factory
     * runs at most once per component and its result is reused by every service getter that takes
     * a Context. It must be non-null before any of those getters runs; the constructor ensures
     * this by calling initialize before the instance is returned from build.
     */
    private Provider<Context> provideContextProvider;

    /**
     * The constructor is private, so only Builder.build creates instances, and only after it has
     * replaced every null module with a default. The ApplicationModule is not kept as a field; it
     * reaches the object graph only through provideContextProvider.
     */
    private DaggerApplicationComponent(LoginModule loginModuleParam, ApiModuleForLogin apiModuleForLoginParam, ApplicationModule applicationModuleParam, MytaskModule mytaskModuleParam, ApiModuleForGetAssignCaseDetails apiModuleForGetAssignCaseDetailsParam, MainModule mainModuleParam, ApiModuleForAttendance apiModuleForAttendanceParam, MytaskDetailViewModule mytaskDetailViewModuleParam, ApiModuleForGetLaboratoryDetails apiModuleForGetLaboratoryDetailsParam, ApiModuleForGetStackDetails apiModuleForGetStackDetailsParam, ApiModuleForSaveSamplerDetails apiModuleForSaveSamplerDetailsParam, ApiModuleForSaveStackImages apiModuleForSaveStackImagesParam, ApiModuleForSaveSignatureImage apiModuleForSaveSignatureImageParam, ApiModuleForSaveSamplesImages apiModuleForSaveSamplesImagesParam, ApiModuleForSaveCommodityImage apiModuleForSaveCommodityImageParam, ApiModuleForSaveStackLayerImages apiModuleForSaveStackLayerImagesParam, RejectModule rejectModuleParam, ApiModuleForDeepDiggingImages apiModuleForDeepDiggingImagesParam) {
        this.apiModuleForLogin = apiModuleForLoginParam;
        this.loginModule = loginModuleParam;
        this.apiModuleForGetAssignCaseDetails = apiModuleForGetAssignCaseDetailsParam;
        this.mytaskModule = mytaskModuleParam;
        this.apiModuleForAttendance = apiModuleForAttendanceParam;
        this.mainModule = mainModuleParam;
        this.apiModuleForGetLaboratoryDetails = apiModuleForGetLaboratoryDetailsParam;
        this.apiModuleForGetStackDetails = apiModuleForGetStackDetailsParam;
        this.apiModuleForSaveSamplerDetails = apiModuleForSaveSamplerDetailsParam;
        this.apiModuleForSaveStackImages = apiModuleForSaveStackImagesParam;
        this.apiModuleForSaveSignatureImage = apiModuleForSaveSignatureImageParam;
        this.apiModuleForSaveSamplesImages = apiModuleForSaveSamplesImagesParam;
        this.apiModuleForSaveCommodityImage = apiModuleForSaveCommodityImageParam;
        this.apiModuleForSaveStackLayerImages = apiModuleForSaveStackLayerImagesParam;
        this.mytaskDetailViewModule = mytaskDetailViewModuleParam;
        this.apiModuleForDeepDiggingImages = apiModuleForDeepDiggingImagesParam;
        this.rejectModule = rejectModuleParam;
        // initialize runs last so that the context provider exists before any inject call. Every
        // Context-taking service getter dereferences it.
        initialize(loginModuleParam, apiModuleForLoginParam, applicationModuleParam, mytaskModuleParam, apiModuleForGetAssignCaseDetailsParam, mainModuleParam, apiModuleForAttendanceParam, mytaskDetailViewModuleParam, apiModuleForGetLaboratoryDetailsParam, apiModuleForGetStackDetailsParam, apiModuleForSaveSamplerDetailsParam, apiModuleForSaveStackImagesParam, apiModuleForSaveSignatureImageParam, apiModuleForSaveSamplesImagesParam, apiModuleForSaveCommodityImageParam, apiModuleForSaveStackLayerImagesParam, rejectModuleParam, apiModuleForDeepDiggingImagesParam);
    }

    /**
     * The Builder's constructor is private, so this is the only way to obtain one from outside the
     * class.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * This is the bottom of the login chain: the login API module receives the memoized Context.
     * The first get() on the provider triggers the ApplicationModule's context factory, and later
     * get() calls anywhere in the component return that same result.
     */
    private LoginApiService getLoginApiService() {
        return ApiModuleForLogin_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForLogin, provideContextProvider.get());
    }

    /**
     * Each call builds a new service via getLoginApiService and passes it to the repository
     * provider; nothing is kept between calls.
     */
    private LoginRepository getLoginRepository() {
        return LoginModule_ProvideLoginRepositoryFactory.proxyProvideLoginRepository(loginModule, getLoginApiService());
    }

    /**
     * Builds the login screen's model over a freshly built repository.
     */
    private LoginActivityMVP.Model getModel() {
        return LoginModule_ProvideLoginActivityModelFactory.proxyProvideLoginActivityModel(loginModule, getLoginRepository());
    }

    /**
     * Builds the full login chain in one call: presenter from model, model from repository,
     * repository from service, service from Context. All of these except the Context come from
     * fresh module calls. Only injectLoginActivity uses it.
     */
    private LoginActivityMVP.Presenter getPresenter() {
        return LoginModule_ProvideLoginActivityPresenterFactory.proxyProvideLoginActivityPresenter(loginModule, getModel());
    }

    /**
     * Unlike the login service, the assign-case service factory is called with its module alone
     * and no Context.
     */
    private MyTaskRepository getMyTaskRepository() {
        return MytaskModule_ProvideMyTaskRepositoryFactory.proxyProvideMyTaskRepository(mytaskModule, ApiModuleForGetAssignCaseDetails_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForGetAssignCaseDetails));
    }

    /**
     * The factory name refers to a login model but belongs to MytaskModule. It returns the
     * MytaskModel built over a new task repository.
     */
    private MyTaskActivityMVP.MytaskModel getMytaskModel() {
        return MytaskModule_ProvideLoginActivityModelFactory.proxyProvideLoginActivityModel(mytaskModule, getMyTaskRepository());
    }

    /**
     * The assign-case service factory is called here for the presenter and again, through
     * getMytaskModel and getMyTaskRepository, for the repository. One presenter build therefore
     * invokes that module method twice; whether both calls yield one object rests on the module.
     * Fourteen of the eighteen inject targets receive a presenter from this method.
     */
    private MyTaskActivityMVP.MytaskPresenter getMytaskPresenter() {
        return MytaskModule_ProvideLoginActivityPresenterFactory.proxyProvideLoginActivityPresenter(mytaskModule, ApiModuleForGetAssignCaseDetails_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForGetAssignCaseDetails), getMytaskModel());
    }

    /**
     * Builds the attendance service that backs the main screen's chain, passing the memoized
     * Context.
     */
    private AttendanceApiService getAttendanceApiService() {
        return ApiModuleForAttendance_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForAttendance, provideContextProvider.get());
    }

    /**
     * The MainModule factory is named for a login repository but produces a MainRepository, here
     * built over a new attendance service.
     */
    private MainRepository getMainRepository() {
        return MainModule_ProvideLoginRepositoryFactory.proxyProvideLoginRepository(mainModule, getAttendanceApiService());
    }

    /**
     * The 2 suffix separates this MainActivityMVP model getter from getModel, which returns the
     * LoginActivityMVP type.
     */
    private MainActivityMVP.Model getModel2() {
        return MainModule_ProvideLoginActivityModelFactory.proxyProvideLoginActivityModel(mainModule, getMainRepository());
    }

    /**
     * Builds the main screen's chain: presenter from model, model from MainRepository, repository
     * from the attendance service, service from Context. Only injectMainActivity uses it.
     */
    private MainActivityMVP.Presenter getPresenter2() {
        return MainModule_ProvideLoginActivityPresenterFactory.proxyProvideLoginActivityPresenter(mainModule, getModel2());
    }

    /**
     * The six save and upload getters below share one shape. Each passes its own module plus the
     * shared Context and returns whatever the module yields. All six feed both the detail-view
     * repository and the detail-view presenter.
     */
    private SaveSamplerDetailsApiService getSaveSamplerDetailsApiService() {
        return ApiModuleForSaveSamplerDetails_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForSaveSamplerDetails, provideContextProvider.get());
    }

    /**
     * Supplies the stack-images service, which appears in both the detail-view repository and
     * presenter argument lists.
     */
    private SaveStackImagesApiService getSaveStackImagesApiService() {
        return ApiModuleForSaveStackImages_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForSaveStackImages, provideContextProvider.get());
    }

    /**
     * Supplies the signature-image service; like the others it reads the memoized Context on every
     * call.
     */
    private SaveSignatureImageApiService getSaveSignatureImageApiService() {
        return ApiModuleForSaveSignatureImage_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForSaveSignatureImage, provideContextProvider.get());
    }

    /**
     * Supplies the samples-image service for the detail-view repository and presenter.
     */
    private SaveSamplesImageApiService getSaveSamplesImageApiService() {
        return ApiModuleForSaveSamplesImages_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForSaveSamplesImages, provideContextProvider.get());
    }

    /**
     * Supplies the commodity-image service for the detail-view repository and presenter.
     */
    private SaveCommodityImageApiService getSaveCommodityImageApiService() {
        return ApiModuleForSaveCommodityImage_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForSaveCommodityImage, provideContextProvider.get());
    }

    /**
     * Supplies the stack-layer image service, which is always the last service argument in both
     * detail-view calls.
     */
    private SaveStackLayerImagesApiService getSaveStackLayerImagesApiService() {
        return ApiModuleForSaveStackLayerImages_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForSaveStackLayerImages, provideContextProvider.get());
    }

    /**
     * Gathers eight services for the repository. The laboratory and stack details services are
     * built without Context; the six save services are built with it. The order here is sampler,
     * signature, commodity, stack, samples, stack layer, and it must follow the repository
     * provider's parameter list.
     */
    private MyTaskDetailViewRepository getMyTaskDetailViewRepository() {
        return MytaskDetailViewModule_ProvidMyTaskDetailViewRepositoryFactory.proxyProvidMyTaskDetailViewRepository(mytaskDetailViewModule, ApiModuleForGetLaboratoryDetails_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForGetLaboratoryDetails), ApiModuleForGetStackDetails_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForGetStackDetails), getSaveSamplerDetailsApiService(), getSaveSignatureImageApiService(), getSaveCommodityImageApiService(), getSaveStackImagesApiService(), getSaveSamplesImageApiService(), getSaveStackLayerImagesApiService());
    }

    /**
     * Wraps a newly built detail-view repository in the detail-view model.
     */
    private MyTaskDetailViewActivityMVP.MytaskdetailviewModel getMytaskdetailviewModel() {
        return MytaskDetailViewModule_ProvideMytaskDetailViewActivityModelFactory.proxyProvideMytaskDetailViewActivityModel(mytaskDetailViewModule, getMyTaskDetailViewRepository());
    }

    private MyTaskDetailViewActivityMVP.MytaskdetailviewPresenter getMytaskdetailviewPresenter() {
        // The presenter receives its own eight services plus the model, so one call makes every
        // service request twice: once here and once inside getMyTaskDetailViewRepository. For
        // example, one detail-view injection makes 16 service requests, 12 of which read the
        // context provider. The argument order here (sampler, stack, signature, samples,
        // commodity, stack layer) differs from the repository call. When editing, match each
        // provider's own parameter list rather than copying one call into the other.
        return MytaskDetailViewModule_ProvideMytaskDetailViewActivityPresenterFactory.proxyProvideMytaskDetailViewActivityPresenter(mytaskDetailViewModule, ApiModuleForGetLaboratoryDetails_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForGetLaboratoryDetails), ApiModuleForGetStackDetails_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForGetStackDetails), getSaveSamplerDetailsApiService(), getSaveStackImagesApiService(), getSaveSignatureImageApiService(), getSaveSamplesImageApiService(), getSaveCommodityImageApiService(), getSaveStackLayerImagesApiService(), getMytaskdetailviewModel());
    }

    /**
     * Builds the deep-digging image service with the shared Context; both the reject repository
     * and the reject presenter use it.
     */
    private UploadDeepDiggingImagesApiService getUploadDeepDiggingImagesApiService() {
        return ApiModuleForDeepDiggingImages_ProvideApiServiceFactory.proxyProvideApiService(apiModuleForDeepDiggingImages, provideContextProvider.get());
    }

    /**
     * Builds the reject screen's repository over a newly requested deep-digging service.
     */
    private RejectRepository getRejectRepository() {
        return RejectModule_ProvideRejectRepositoryFactory.proxyProvideRejectRepository(rejectModule, getUploadDeepDiggingImagesApiService());
    }

    /**
     * Builds the reject model over a fresh repository, so each model carries its own service
     * request.
     */
    private RejectActivityMVP.RejectModel getRejectModel() {
        return RejectModule_ProvideRejectModelFactory.proxyProvideRejectModel(rejectModule, getRejectRepository());
    }

    private RejectActivityMVP.RejectPresenter getRejectPresenter() {
        // Like the task presenter, this passes the service directly and also through the model's
        // repository. One call therefore requests the deep-digging service twice and reads the
        // Context provider twice, though DoubleCheck keeps the context factory to a single run per
        // component.
        return RejectModule_ProvideRejectPresenterFactory.proxyProvideRejectPresenter(rejectModule, getUploadDeepDiggingImagesApiService(), getRejectModel());
    }

    /**
     * Sets up the only memoized binding: the ApplicationModule's context factory, wrapped by
     * DoubleCheck.provider. That wrapper computes the value on the first get() and returns the
     * same value afterwards, using double-checked locking so concurrent first calls still produce
     * one value.
     */
    private void initialize(LoginModule loginModuleParam, ApiModuleForLogin apiModuleForLoginParam, ApplicationModule applicationModuleParam, MytaskModule mytaskModuleParam, ApiModuleForGetAssignCaseDetails apiModuleForGetAssignCaseDetailsParam, MainModule mainModuleParam, ApiModuleForAttendance apiModuleForAttendanceParam, MytaskDetailViewModule mytaskDetailViewModuleParam, ApiModuleForGetLaboratoryDetails apiModuleForGetLaboratoryDetailsParam, ApiModuleForGetStackDetails apiModuleForGetStackDetailsParam, ApiModuleForSaveSamplerDetails apiModuleForSaveSamplerDetailsParam, ApiModuleForSaveStackImages apiModuleForSaveStackImagesParam, ApiModuleForSaveSignatureImage apiModuleForSaveSignatureImageParam, ApiModuleForSaveSamplesImages apiModuleForSaveSamplesImagesParam, ApiModuleForSaveCommodityImage apiModuleForSaveCommodityImageParam, ApiModuleForSaveStackLayerImages apiModuleForSaveStackLayerImagesParam, RejectModule rejectModuleParam, ApiModuleForDeepDiggingImages apiModuleForDeepDiggingImagesParam) {
        this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
    }

    /**
     * Each inject override delegates to a private helper that sets the screen's presenter through
     * its members injector. The helper returns the same screen instance, which these overrides
     * discard.
     */
    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(MyTaskActivity myTaskActivity) {
        injectMyTaskActivity(myTaskActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(MyTaskDetailView myTaskDetailView) {
        injectMyTaskDetailView(myTaskDetailView);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(RejectActivity rejectActivity) {
        injectRejectActivity(rejectActivity);
    }

    /**
     * From this override on, each screen is served by injectors that all pass a getMytaskPresenter
     * result, so their presenters share one type and one module setup.
     */
    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(MyCorporateTaskActivity myCorporateTaskActivity) {
        injectMyCorporateTaskActivity(myCorporateTaskActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(CommodityDetailsActivity commodityDetailsActivity) {
        injectCommodityDetailsActivity(commodityDetailsActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(VehicleDetailActivity vehicleDetailActivity) {
        injectVehicleDetailActivity(vehicleDetailActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(QCTestingAnalysisActivity qCTestingAnalysisActivity) {
        injectQCTestingAnalysisActivity(qCTestingAnalysisActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(OnlineQCActivity onlineQCActivity) {
        injectOnlineQCActivity(onlineQCActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(QCTestResultActivity qCTestResultActivity) {
        injectQCTestResultActivity(qCTestResultActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(OutwardQCTestingAnalysisActivity outwardQCTestingAnalysisActivity) {
        injectOutwardQCTestingAnalysisActivity(outwardQCTestingAnalysisActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(OutwardQCTestResultActivity outwardQCTestResultActivity) {
        injectOutwardQCTestResultActivity(outwardQCTestResultActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(OutwardVehicleDetailActivity outwardVehicleDetailActivity) {
        injectOutwardVehicleDetailActivity(outwardVehicleDetailActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(CHRCommodityDetailsActivity cHRCommodityDetailsActivity) {
        injectCHRCommodityDetailsActivity(cHRCommodityDetailsActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(CHROnlineQCActivity cHROnlineQCActivity) {
        injectCHROnlineQCActivity(cHROnlineQCActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(CHRQCResultActivity cHRQCResultActivity) {
        injectCHRQCResultActivity(cHRQCResultActivity);
    }

    @Override // com.Velvilix.nbhcsampler.Dagger2.ApplicationComponent
    public void inject(CHRSampleActivity cHRSampleActivity) {
        injectCHRSampleActivity(cHRSampleActivity);
    }

    /**
     * Hands the login screen a presenter from a newly built login chain. Injecting the same screen
     * twice replaces its presenter with a second, separately built one.
     */
    private LoginActivity injectLoginActivity(LoginActivity loginActivity) {
        LoginActivity_MembersInjector.injectPresenter(loginActivity, getPresenter());
        return loginActivity;
    }

    /**
     * The task screen receives a new task presenter. Thirteen later helpers, from
     * injectMyCorporateTaskActivity onward, call the same getter, so any change to MytaskModule's
     * presenter provider reaches all of them.
     */
    private MyTaskActivity injectMyTaskActivity(MyTaskActivity myTaskActivity) {
        MyTaskActivity_MembersInjector.injectPresenter(myTaskActivity, getMytaskPresenter());
        return myTaskActivity;
    }

    /**
     * The main screen is the only user of the attendance-based chain built by getPresenter2.
     */
    private MainActivity injectMainActivity(MainActivity mainActivity) {
        MainActivity_MembersInjector.injectPresenter(mainActivity, getPresenter2());
        return mainActivity;
    }

    /**
     * This is the costliest injection: it builds the detail-view presenter, model and repository
     * plus sixteen service requests.
     */
    private MyTaskDetailView injectMyTaskDetailView(MyTaskDetailView myTaskDetailView) {
        MyTaskDetailView_MembersInjector.injectPresenter(myTaskDetailView, getMytaskdetailviewPresenter());
        return myTaskDetailView;
    }

    /**
     * The reject screen receives a presenter whose chain requests the deep-digging service twice.
     */
    private RejectActivity injectRejectActivity(RejectActivity rejectActivity) {
        RejectActivity_MembersInjector.injectPresenter(rejectActivity, getRejectPresenter());
        return rejectActivity;
    }

    /**
     * The corporate task screen reuses the task presenter type instead of having a chain of its
     * own, and gets a separately built instance per injection.
     */
    private MyCorporateTaskActivity injectMyCorporateTaskActivity(MyCorporateTaskActivity myCorporateTaskActivity) {
        MyCorporateTaskActivity_MembersInjector.injectPresenter(myCorporateTaskActivity, getMytaskPresenter());
        return myCorporateTaskActivity;
    }

    /**
     * The commodity details screen also takes the task presenter, built with two assign-case
     * service requests.
     */
    private CommodityDetailsActivity injectCommodityDetailsActivity(CommodityDetailsActivity commodityDetailsActivity) {
        CommodityDetailsActivity_MembersInjector.injectPresenter(commodityDetailsActivity, getMytaskPresenter());
        return commodityDetailsActivity;
    }

    /**
     * The vehicle detail screen gets its presenter from getMytaskPresenter, the same as the other
     * task-flow screens.
     */
    private VehicleDetailActivity injectVehicleDetailActivity(VehicleDetailActivity vehicleDetailActivity) {
        VehicleDetailActivity_MembersInjector.injectPresenter(vehicleDetailActivity, getMytaskPresenter());
        return vehicleDetailActivity;
    }

    /**
     * The QC testing analysis screen shares the task presenter type.
     */
    private QCTestingAnalysisActivity injectQCTestingAnalysisActivity(QCTestingAnalysisActivity qCTestingAnalysisActivity) {
        QCTestingAnalysisActivity_MembersInjector.injectPresenter(qCTestingAnalysisActivity, getMytaskPresenter());
        return qCTestingAnalysisActivity;
    }

    /**
     * The online QC screen shares the task presenter type; its only dependency from this component
     * is that presenter.
     */
    private OnlineQCActivity injectOnlineQCActivity(OnlineQCActivity onlineQCActivity) {
        OnlineQCActivity_MembersInjector.injectPresenter(onlineQCActivity, getMytaskPresenter());
        return onlineQCActivity;
    }

    /**
     * The QC test result screen also receives a task presenter rather than a result-specific one.
     */
    private QCTestResultActivity injectQCTestResultActivity(QCTestResultActivity qCTestResultActivity) {
        QCTestResultActivity_MembersInjector.injectPresenter(qCTestResultActivity, getMytaskPresenter());
        return qCTestResultActivity;
    }

    /**
     * The outward QC analysis screen mirrors the inward QC analysis screen and receives the same
     * presenter type.
     */
    private OutwardQCTestingAnalysisActivity injectOutwardQCTestingAnalysisActivity(OutwardQCTestingAnalysisActivity outwardQCTestingAnalysisActivity) {
        OutwardQCTestingAnalysisActivity_MembersInjector.injectPresenter(outwardQCTestingAnalysisActivity, getMytaskPresenter());
        return outwardQCTestingAnalysisActivity;
    }

    /**
     * The outward QC result screen mirrors the inward result screen and uses the same getter.
     */
    private OutwardQCTestResultActivity injectOutwardQCTestResultActivity(OutwardQCTestResultActivity outwardQCTestResultActivity) {
        OutwardQCTestResultActivity_MembersInjector.injectPresenter(outwardQCTestResultActivity, getMytaskPresenter());
        return outwardQCTestResultActivity;
    }

    /**
     * The outward vehicle screen mirrors VehicleDetailActivity; both call getMytaskPresenter.
     */
    private OutwardVehicleDetailActivity injectOutwardVehicleDetailActivity(OutwardVehicleDetailActivity outwardVehicleDetailActivity) {
        OutwardVehicleDetailActivity_MembersInjector.injectPresenter(outwardVehicleDetailActivity, getMytaskPresenter());
        return outwardVehicleDetailActivity;
    }

    /**
     * The four CHR-prefixed screens that follow also take the task presenter, each through its own
     * members injector.
     */
    private CHRCommodityDetailsActivity injectCHRCommodityDetailsActivity(CHRCommodityDetailsActivity cHRCommodityDetailsActivity) {
        CHRCommodityDetailsActivity_MembersInjector.injectPresenter(cHRCommodityDetailsActivity, getMytaskPresenter());
        return cHRCommodityDetailsActivity;
    }

    /**
     * The CHR online QC screen receives a freshly built task presenter.
     */
    private CHROnlineQCActivity injectCHROnlineQCActivity(CHROnlineQCActivity cHROnlineQCActivity) {
        CHROnlineQCActivity_MembersInjector.injectPresenter(cHROnlineQCActivity, getMytaskPresenter());
        return cHROnlineQCActivity;
    }

    /**
     * The CHR QC result screen receives a freshly built task presenter.
     */
    private CHRQCResultActivity injectCHRQCResultActivity(CHRQCResultActivity cHRQCResultActivity) {
        CHRQCResultActivity_MembersInjector.injectPresenter(cHRQCResultActivity, getMytaskPresenter());
        return cHRQCResultActivity;
    }

    /**
     * This is the last of the fourteen screens served by getMytaskPresenter.
     */
    private CHRSampleActivity injectCHRSampleActivity(CHRSampleActivity cHRSampleActivity) {
        CHRSampleActivity_MembersInjector.injectPresenter(cHRSampleActivity, getMytaskPresenter());
        return cHRSampleActivity;
    }

    /**
     * The Builder collects module instances before the component exists. Any module left unset is
     * created with its no-arg constructor inside build(), except ApplicationModule, which has no
     * default and must be supplied.
     */
    public static final class Builder {
        /**
         * Every field stays null until a setter assigns it or build() puts a default in its place.
         */
        private ApiModuleForAttendance apiModuleForAttendance;
        private ApiModuleForDeepDiggingImages apiModuleForDeepDiggingImages;
        private ApiModuleForGetAssignCaseDetails apiModuleForGetAssignCaseDetails;
        private ApiModuleForGetLaboratoryDetails apiModuleForGetLaboratoryDetails;
        private ApiModuleForGetStackDetails apiModuleForGetStackDetails;
        private ApiModuleForLogin apiModuleForLogin;
        private ApiModuleForSaveCommodityImage apiModuleForSaveCommodityImage;
        private ApiModuleForSaveSamplerDetails apiModuleForSaveSamplerDetails;
        private ApiModuleForSaveSamplesImages apiModuleForSaveSamplesImages;
        private ApiModuleForSaveSignatureImage apiModuleForSaveSignatureImage;
        private ApiModuleForSaveStackImages apiModuleForSaveStackImages;
        private ApiModuleForSaveStackLayerImages apiModuleForSaveStackLayerImages;
        private ApplicationModule applicationModule;
        private LoginModule loginModule;
        private MainModule mainModule;
        private MytaskDetailViewModule mytaskDetailViewModule;
        private MytaskModule mytaskModule;
        private RejectModule rejectModule;

        /**
         * The constructor is private, so Builders come only from
         * DaggerApplicationComponent.builder().
         */
        private Builder() {
        }

        /**
         * This is the one required setting. Preconditions.checkNotNull throws NullPointerException
         * on null, so a null never reaches the check in build.
         */
        public Builder applicationModule(ApplicationModule applicationModuleParam) {
            this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
            return this;
        }

        /**
         * This and the other setters are optional: supplying a module replaces the no-arg default
         * that build would otherwise create. Each setter returns this so calls can be chained.
         */
        public Builder loginModule(LoginModule loginModuleParam) {
            this.loginModule = Preconditions.checkNotNull(loginModuleParam);
            return this;
        }

        public Builder apiModuleForLogin(ApiModuleForLogin apiModuleForLoginParam) {
            this.apiModuleForLogin = Preconditions.checkNotNull(apiModuleForLoginParam);
            return this;
        }

        public Builder mytaskModule(MytaskModule mytaskModuleParam) {
            this.mytaskModule = Preconditions.checkNotNull(mytaskModuleParam);
            return this;
        }

        public Builder apiModuleForGetAssignCaseDetails(ApiModuleForGetAssignCaseDetails apiModuleForGetAssignCaseDetailsParam) {
            this.apiModuleForGetAssignCaseDetails = Preconditions.checkNotNull(apiModuleForGetAssignCaseDetailsParam);
            return this;
        }

        /**
         * Setting the detail-view module alone does not change the save services it receives; each
         * of those has its own setter below.
         */
        public Builder mytaskDetailViewModule(MytaskDetailViewModule mytaskDetailViewModuleParam) {
            this.mytaskDetailViewModule = Preconditions.checkNotNull(mytaskDetailViewModuleParam);
            return this;
        }

        public Builder apiModuleForGetLaboratoryDetails(ApiModuleForGetLaboratoryDetails apiModuleForGetLaboratoryDetailsParam) {
            this.apiModuleForGetLaboratoryDetails = Preconditions.checkNotNull(apiModuleForGetLaboratoryDetailsParam);
            return this;
        }

        public Builder apiModuleForGetStackDetails(ApiModuleForGetStackDetails apiModuleForGetStackDetailsParam) {
            this.apiModuleForGetStackDetails = Preconditions.checkNotNull(apiModuleForGetStackDetailsParam);
            return this;
        }

        public Builder mainModule(MainModule mainModuleParam) {
            this.mainModule = Preconditions.checkNotNull(mainModuleParam);
            return this;
        }

        public Builder apiModuleForAttendance(ApiModuleForAttendance apiModuleForAttendanceParam) {
            this.apiModuleForAttendance = Preconditions.checkNotNull(apiModuleForAttendanceParam);
            return this;
        }

        public Builder apiModuleForSaveSamplerDetails(ApiModuleForSaveSamplerDetails apiModuleForSaveSamplerDetailsParam) {
            this.apiModuleForSaveSamplerDetails = Preconditions.checkNotNull(apiModuleForSaveSamplerDetailsParam);
            return this;
        }

        public Builder apiModuleForSaveStackImages(ApiModuleForSaveStackImages apiModuleForSaveStackImagesParam) {
            this.apiModuleForSaveStackImages = Preconditions.checkNotNull(apiModuleForSaveStackImagesParam);
            return this;
        }

        public Builder apiModuleForSaveSignatureImage(ApiModuleForSaveSignatureImage apiModuleForSaveSignatureImageParam) {
            this.apiModuleForSaveSignatureImage = Preconditions.checkNotNull(apiModuleForSaveSignatureImageParam);
            return this;
        }

        public Builder apiModuleForSaveCommodityImage(ApiModuleForSaveCommodityImage apiModuleForSaveCommodityImageParam) {
            this.apiModuleForSaveCommodityImage = Preconditions.checkNotNull(apiModuleForSaveCommodityImageParam);
            return this;
        }

        public Builder apiModuleForSaveSamplesImages(ApiModuleForSaveSamplesImages apiModuleForSaveSamplesImagesParam) {
            this.apiModuleForSaveSamplesImages = Preconditions.checkNotNull(apiModuleForSaveSamplesImagesParam);
            return this;
        }

        public Builder apiModuleForSaveStackLayerImages(ApiModuleForSaveStackLayerImages apiModuleForSaveStackLayerImagesParam) {
            this.apiModuleForSaveStackLayerImages = Preconditions.checkNotNull(apiModuleForSaveStackLayerImagesParam);
            return this;
        }

        /**
         * Supplying a RejectModule changes only the reject chain; the deep-digging service still
         * comes from its own module.
         */
        public Builder rejectModule(RejectModule rejectModuleParam) {
            this.rejectModule = Preconditions.checkNotNull(rejectModuleParam);
            return this;
        }

        public Builder apiModuleForDeepDiggingImages(ApiModuleForDeepDiggingImages apiModuleForDeepDiggingImagesParam) {
            this.apiModuleForDeepDiggingImages = Preconditions.checkNotNull(apiModuleForDeepDiggingImagesParam);
            return this;
        }

        /**
         * The login module and login API module defaults are assigned before the ApplicationModule
         * check. A build that throws therefore still leaves those two fields filled in the
         * Builder.
         */
        public ApplicationComponent build() {
            if (this.loginModule == null) {
                this.loginModule = new LoginModule();
            }
            if (this.apiModuleForLogin == null) {
                this.apiModuleForLogin = new ApiModuleForLogin();
            }
            // The whole construction path sits inside this branch. With no ApplicationModule set,
            // control falls through to the throw, and none of the other defaults are created.
            if (this.applicationModule != null) {
                if (this.mytaskModule == null) {
                    this.mytaskModule = new MytaskModule();
                }
                if (this.apiModuleForGetAssignCaseDetails == null) {
                    this.apiModuleForGetAssignCaseDetails = new ApiModuleForGetAssignCaseDetails();
                }
                if (this.mainModule == null) {
                    this.mainModule = new MainModule();
                }
                if (this.apiModuleForAttendance == null) {
                    this.apiModuleForAttendance = new ApiModuleForAttendance();
                }
                if (this.mytaskDetailViewModule == null) {
                    this.mytaskDetailViewModule = new MytaskDetailViewModule();
                }
                if (this.apiModuleForGetLaboratoryDetails == null) {
                    this.apiModuleForGetLaboratoryDetails = new ApiModuleForGetLaboratoryDetails();
                }
                if (this.apiModuleForGetStackDetails == null) {
                    this.apiModuleForGetStackDetails = new ApiModuleForGetStackDetails();
                }
                if (this.apiModuleForSaveSamplerDetails == null) {
                    this.apiModuleForSaveSamplerDetails = new ApiModuleForSaveSamplerDetails();
                }
                if (this.apiModuleForSaveStackImages == null) {
                    this.apiModuleForSaveStackImages = new ApiModuleForSaveStackImages();
                }
                if (this.apiModuleForSaveSignatureImage == null) {
                    this.apiModuleForSaveSignatureImage = new ApiModuleForSaveSignatureImage();
                }
                if (this.apiModuleForSaveSamplesImages == null) {
                    this.apiModuleForSaveSamplesImages = new ApiModuleForSaveSamplesImages();
                }
                if (this.apiModuleForSaveCommodityImage == null) {
                    this.apiModuleForSaveCommodityImage = new ApiModuleForSaveCommodityImage();
                }
                if (this.apiModuleForSaveStackLayerImages == null) {
                    this.apiModuleForSaveStackLayerImages = new ApiModuleForSaveStackLayerImages();
                }
                if (this.rejectModule == null) {
                    this.rejectModule = new RejectModule();
                }
                if (this.apiModuleForDeepDiggingImages == null) {
                    this.apiModuleForDeepDiggingImages = new ApiModuleForDeepDiggingImages();
                }
                // The Builder keeps its module fields after this call. Calling build again returns
                // a second component that shares the same module objects but has its own
                // DoubleCheck context provider.
                return new DaggerApplicationComponent(this.loginModule, this.apiModuleForLogin, this.applicationModule, this.mytaskModule, this.apiModuleForGetAssignCaseDetails, this.mainModule, this.apiModuleForAttendance, this.mytaskDetailViewModule, this.apiModuleForGetLaboratoryDetails, this.apiModuleForGetStackDetails, this.apiModuleForSaveSamplerDetails, this.apiModuleForSaveStackImages, this.apiModuleForSaveSignatureImage, this.apiModuleForSaveSamplesImages, this.apiModuleForSaveCommodityImage, this.apiModuleForSaveStackLayerImages, this.rejectModule, this.apiModuleForDeepDiggingImages);
            }
            // The exception message is the ApplicationModule class's canonical name followed by "
            // must be set".
            throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
        }
    }
}
