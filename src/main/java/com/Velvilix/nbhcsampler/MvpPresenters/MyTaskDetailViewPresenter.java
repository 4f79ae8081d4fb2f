/*
 * Acts as the presenter between a task detail screen and nine collaborators passed to the
 * constructor: eight network services from the http package and a model. Most methods only forward
 * to the view, and only after checking that setView has attached one. The network methods build
 * request arguments, run the call on a background scheduler and deliver results on the Android
 * main thread. They report progress, server messages or errors back through the view. Each
 * request's Disposable goes into one CompositeDisposable, and rxUnsubscribe clears it to drop
 * pending requests when the screen goes away.
 */
package com.Velvilix.nbhcsampler.MvpPresenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskDetailViewActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.GetLaboratoryDetail;
import com.Velvilix.nbhcsampler.PojoClasses.GetStackOnWarehouseDetail;
import com.Velvilix.nbhcsampler.PojoClasses.SaveCommodityImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveDetailsResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveSignatureImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveStackImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.StackImages;
import com.Velvilix.nbhcsampler.PojoClasses.uploadSaveSamplerDetails;
import com.Velvilix.nbhcsampler.http.GetLaboratoryDetailsApiService;
import com.Velvilix.nbhcsampler.http.GetStackOnWarehouseDetailsApiService;
import com.Velvilix.nbhcsampler.http.SaveCommodityImageApiService;
import com.Velvilix.nbhcsampler.http.SaveSamplerDetailsApiService;
import com.Velvilix.nbhcsampler.http.SaveSamplesImageApiService;
import com.Velvilix.nbhcsampler.http.SaveSignatureImageApiService;
import com.Velvilix.nbhcsampler.http.SaveStackImagesApiService;
import com.Velvilix.nbhcsampler.http.SaveStackLayerImagesApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds a view reference that may be null and hands all UI work to it; public methods that touch
 * the view check that reference first, so calls made before setView do nothing or return null.
 */
public class MyTaskDetailViewPresenter implements MyTaskDetailViewActivityMVP.MytaskdetailviewPresenter {

    /**
     * Set only by setView; the request callbacks read this field when results arrive, which may be
     * long after the request started.
     */
    MyTaskDetailViewActivityMVP.MytaskdetailviewView view;//MvpView codes
    /**
     * rxUnsubscribe disposes it only when it is non-null and not already disposed.
     */
    private Disposable subscription = null;//used for rxjava
    /**
     * Receives the Disposable of every request started here, added in each observer's onSubscribe;
     * it is cleared rather than disposed, so it stays usable for requests made after
     * rxUnsubscribe.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    MyTaskDetailViewActivityMVP.MytaskdetailviewModel model;

    /**
     * Queried by getLabss with no arguments.
     */
    GetLaboratoryDetailsApiService getLaboratoryDetailsApiService;//Get laboratory details api service

    /**
     * Used by uploadSaveDetailsData.
     */
    SaveSamplerDetailsApiService saveSamplerDetailsApiService;//upload sampler details api service

    /**
     * Queried by getStacks with the two warehouse values read from the view.
     */
    GetStackOnWarehouseDetailsApiService getStackOnWarehouseDetailsApiService;//Get stack on warehouser details api service

    /**
     * Used by uploadstackImagesdetails, which receives an image part the caller has already built.
     */
    SaveStackImagesApiService saveStackImagesApiService;

    /**
     * Used by uplodSignatureImageResultsFromNetwork.
     */
    SaveSignatureImageApiService saveSignatureImageApiService;

    /**
     * Used by uplodSamplesImageResultsFromNetwork.
     */
    SaveSamplesImageApiService saveSamplesImageApiService;

    /**
     * Used by uplodCommodityImageResultsFromNetwork.
     */
    SaveCommodityImageApiService saveCommodityImageApiService;

    /**
     * Used by uploadstackImagesLayerdetails; its upload method has the same name as the one on the
     * stack image service.
     */
    SaveStackLayerImagesApiService saveStackLayerImagesApiService;

    /**
     * Takes every collaborator up front, so the presenter creates no services itself. The
     * parameter order differs from the field order (the model comes fourth), so callers must
     * follow this signature. The view is not a parameter and must be attached later with setView
     * before any method has an effect.
     */
    public MyTaskDetailViewPresenter(GetLaboratoryDetailsApiService getLaboratoryDetailsApiService, GetStackOnWarehouseDetailsApiService getStackOnWarehouseDetailsApiService, SaveSamplerDetailsApiService saveSamplerDetailsApiService, MyTaskDetailViewActivityMVP.MytaskdetailviewModel model, SaveStackImagesApiService saveStackImagesApiService, SaveSignatureImageApiService saveSignatureImageApiService, SaveSamplesImageApiService saveSamplesImageApiService, SaveCommodityImageApiService saveCommodityImageApiService, SaveStackLayerImagesApiService saveStackLayerImagesApiService) {
        this.model = model;
        this.getLaboratoryDetailsApiService = getLaboratoryDetailsApiService;
        this.getStackOnWarehouseDetailsApiService = getStackOnWarehouseDetailsApiService;
        this.saveSamplerDetailsApiService = saveSamplerDetailsApiService;
        this.saveStackImagesApiService = saveStackImagesApiService;
        this.saveSignatureImageApiService = saveSignatureImageApiService;
        this.saveSamplesImageApiService = saveSamplesImageApiService;
        this.saveCommodityImageApiService = saveCommodityImageApiService;
        this.saveStackLayerImagesApiService = saveStackLayerImagesApiService;
    }

    /**
     * Method for setting the view
     * @param view
     */
    @Override
    public void setView(MyTaskDetailViewActivityMVP.MytaskdetailviewView view) {
        // Replacing the view does not cancel requests already in flight; their callbacks report to
        // whichever view is stored when they fire.
        this.view = view;
    }

    /**
     * The view reads its own launch intent; the presenter keeps none of that data.
     */
    @Override
    public void getintentdata() {
        if (view != null) {
            view.getIntentData();
        }
    }

    /**
     * Permission handling lives in the view; this only triggers it when a view is attached.
     */
    @Override
    public void getpermission() {
        if (view != null) {
            view.permission();
        }

    }

    /**
     * Click wiring belongs to the view; without a view this call is dropped.
     */
    @Override
    public void onClickImplementation() {
        if (view != null) {
            view.onClickImplementation();
        }
    }


    /**
     * Loads the stacks for the warehouse the view reports and hands the list to
     * view.updateStackData. Progress is shown first and closed in onError or onComplete, or closed
     * straight away when either warehouse value is empty.
     */
    @Override
    public void getStacks() {
        if (view != null) {
            view.showProgress();
            // Both values must be non-empty. For example, a code of "" with any name skips the
            // request and takes the else branch. Both getters are called again below to build the
            // request.
            if(!view.getWarhouseName().equals("") && !view.getWarhouseSode().equals("")) {
                // The getWarhouseSode value is passed first, then getWarhouseName. subscribeOn(io)
                // runs the request off the main thread, and observeOn(mainThread) brings callbacks
                // back to it, which the view calls need.
                getStackOnWarehouseDetailsApiService.getStackDetails(view.getWarhouseSode(), view.getWarhouseName()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<GetStackOnWarehouseDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets rxUnsubscribe cancel this request if the
                        // screen goes away before it finishes.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<GetStackOnWarehouseDetail> stackOnWarehouseDetails) {
                        // The list reaches the view as received, empty or not; progress stays up
                        // until onComplete, which follows this call for a completed response.
                        view.updateStackData(stackOnWarehouseDetails);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows a fixed message instead of the exception text. Progress must be
                        // closed here too, because onComplete is not called after an error.
                        view.showSnackbar("Error occurred");
                        view.dismissProgress();
                    }

                    @Override
                    public void onComplete() {
                        view.dismissProgress();
                    }
                });
            }else{
                // Reached when either value equals the empty string; progress is dismissed at once
                // because no request will close it.
                view.showSnackbar("Warehous Code & Warehouse Name is missing");
                view.dismissProgress();
            }
        }
    }

    /**
     * Fetches the full laboratory list with no filter and passes it to view.updateLabData. Unlike
     * getStacks it checks no input, so the request starts whenever a view is attached.
     */
    @Override
    public void getLabss() {
        if (view != null) {
            // Opened before the request so the screen shows activity while the list loads;
            // onComplete or onError closes it.
            view.showProgress();
            getLaboratoryDetailsApiService.getLabDetails().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<GetLaboratoryDetail>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(List<GetLaboratoryDetail> laboratoryDetails) {
                    // Logs only the list size under the tag size; an empty list is still passed on
                    // to the view.
                    Log.e("size",""+laboratoryDetails.size());
                    view.updateLabData(laboratoryDetails);
                }

                @Override
                public void onError(Throwable e) {
                    // Handled the same way as in getStacks: a fixed message, and progress closed
                    // here because onComplete will not follow an error.
                    view.showSnackbar("Error occurred");
                    view.dismissProgress();
                }

                @Override
                public void onComplete() {
                    view.dismissProgress();
                }
            });
        }
    }

    /**
     * Call this when the view goes away: disposing the pending requests stops their callbacks from
     * reaching a screen that no longer exists.
     */
    @Override
    public void rxUnsubscribe() {
        //Unsubscribing the subscription for memory leakage
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        // clear() disposes every tracked request but keeps the composite open, so requests started
        // after this call are still collected and can be cancelled.
        disposables.clear();
    }

    /**
     * Adding a stack is handled by the view; the presenter holds no stack state of its own.
     */
    @Override
    public void AddStack() {
        if (view != null) {
            view.AddStack();
        }
    }

    /**
     * The camera is launched by the view; nothing comes back to the presenter through this call.
     */
    @Override
    public void cameraIntent() {
        if (view != null) {
            view.cameraIntent();
        }
    }

    /**
     * The message reaches the user only if a view is attached; otherwise it is dropped without
     * notice.
     */
    @Override
    public void ShowMessage(String message) {
        if(view!=null){
            view.ShowMessage(message);
        }
    }

    /**
     * The conversion is done by the view. Returns null when no view is attached, so callers must
     * handle a null Uri.
     */
    @Override
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        if(view!=null){
            return view.getImageUri(inContext,inImage);
        }
        return null;
    }

    /**
     * Path lookup is done by the view; the result is null without one, so check it before building
     * a File from it.
     */
    @Override
    public String getRealPathFromURI(Uri uri) {
        if(view!=null){
            return view.getRealPathFromURI(uri);
        }
        return null;
    }

    /**
     * Forwards to the view when one is attached.
     */
    @Override
    public void dothework() {
        if(view!=null){
            view.dothework();
        }
    }

    /**
     * Public route to the view's snackbar for other callers; the request callbacks in this class
     * call the view directly instead.
     */
    @Override
    public void showSnackbar(String message) {
        if (view != null) {
            view.showSnackbar(message);
        }
    }

    /**
     * Passes the stack image list to the view as received; the presenter keeps no copy in a field.
     */
    @Override
    public void updatestackImageData(List<StackImages> images) {
        if(view!=null){
            view.updatestackImageData(images);
        }
    }

    /**
     * The view interprets the type string; the presenter does no checking of its value.
     */
    @Override
    public void stacktype(String type) {
        if(view!=null){
            view.stacktype(type);
        }
    }

    /**
     * Same pattern as stacktype: the string goes to the view unchecked.
     */
    @Override
    public void selection(String type) {
        if(view!=null){
            view.selection(type);
        }
    }

    /**
     * Same pattern as selection, for a radio-button value.
     */
    @Override
    public void selection1(String radiobtn) {
        if(view!=null){
            view.selection1(radiobtn);
        }
    }


    /**
     * Submission is handed to the view; no request is started here.
     */
    @Override
    public void finalSubmit() {
        if(view!=null){
            view.finalSubmit();
        }
    }

    /**
     * Opens the plain progress indicator that getStacks and getLabss also use; the uploads use
     * showProgressfinal instead.
     */
    @Override
    public void showProgress() {
        if(view!=null){
            view.showProgress();
        }
    }

    /**
     * Closes the plain indicator; the upload callbacks close theirs with dismissProgressfinal and
     * a message.
     */
    @Override
    public void dismissProgress() {
        if(view!=null){
            view.dismissProgress();
        }
    }

    /**
     * Forwards to the view when one is attached.
     */
    @Override
    public void Submit() {
        if(view!=null){
            view.Submit();
        }
    }

    /**
     * Forwards to the view when one is attached.
     */
    @Override
    public void showSnackbarDone() {
        if(view!=null){
            view.showSnackbarDone();
        }
    }

    /**
     * The view method has a different name, updatesampleData; the list is passed on as received.
     */
    @Override
    public void updateSamplerlistData(List<uploadSaveSamplerDetails> cases) {
        if(view!=null){
            view.updatesampleData(cases);
        }
    }

    /**
     * Uploads one commodity record as a multipart request made of eight text parts and an optional
     * image. Progress opens with a label and closes through dismissProgressfinal with the server's
     * message, a fallback text, or the exception message.
     */
    @Override
    public void uplodCommodityImageResultsFromNetwork(String commodityPkid, String commodityCode, String lotno, String blobRefno, String caseno, String clientcode, String checkflag, String file_size, File file) {
        if (view != null) {
            view.showProgressfinal("Uploading Commodity Details");
            // create partfile from file
            // create RequestBody instance from file
            MultipartBody.Part commodityImage = null;
            // Each text value is wrapped the same way, as a text/plain part. The service takes
            // them by position, so the order in the call below must match its parameters.
            RequestBody commodityPkIdBody = RequestBody.create(
                    MediaType.parse("text/plain"), commodityPkid);
            RequestBody commodityCodeBody = RequestBody.create(
                    MediaType.parse("text/plain"), commodityCode);
            RequestBody lotnoBody = RequestBody.create(
                    MediaType.parse("text/plain"), lotno);
            RequestBody blobRefnoBody = RequestBody.create(
                    MediaType.parse("text/plain"), blobRefno);
            RequestBody casenoBody = RequestBody.create(
                    MediaType.parse("text/plain"), caseno);
            RequestBody clientCodeBody = RequestBody.create(
                    MediaType.parse("text/plain"), clientcode);
            RequestBody checkFlagBody = RequestBody.create(
                    MediaType.parse("text/plain"), checkflag);
            RequestBody fileSizeBody = RequestBody.create(
                    MediaType.parse("text/plain"), file_size);
            // A null file leaves commodityImage null, and that null is passed to the service; the
            // eight text parts are built and passed either way.
            if (file != null) {
                RequestBody requestFile = RequestBody.create(
                        MediaType.parse("image/*"), file);
                // MultipartBody.Part is used to send also the actual commodity image file name
                commodityImage = MultipartBody.Part.createFormData("commodity_pic", file.getName(), requestFile);
            }

            // Unlike the other requests, this one subscribes on Schedulers.newThread(), which
            // starts a fresh thread for each call instead of reusing the io pool; callbacks still
            // arrive on the main thread.
            saveCommodityImageApiService.uploadCommodityImageDetails(
                    commodityPkIdBody, commodityCodeBody, lotnoBody, blobRefnoBody,
                    casenoBody, clientCodeBody, checkFlagBody, fileSizeBody,
                    commodityImage)

                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SaveCommodityImagesResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Tracked so that rxUnsubscribe can cancel the upload.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(SaveCommodityImagesResponse response) {
                            //Hit NEXT when you get RESPONSE
                            if (response != null) {
                                // The view is checked again because setView may have replaced it
                                // with null since the upload began.
                                if (view != null) {
                                    Log.e("resp", "UploadCommodityDocument response>>" + response.getStatus());
                                    // Shows the server's msg field; getStatus is only logged, so a
                                    // failed status closes progress the same way as a success.
                                    view.dismissProgressfinal(response.getMsg());
                                }
                            } else {
                                if (view != null) {
                                    Log.e("resp", "null");
                                    // A null response still closes progress, with a fixed
                                    // commodity-specific text.
                                    view.dismissProgressfinal("Didn't get response from server for commodity image");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.e(">>", "UploadCommodityDocument response>>" + e.getMessage());
                            // Shows the raw exception message, which Throwable allows to be null.
                            view.dismissProgressfinal(e.getMessage());

                        }

                        // Nothing to do here because onNext has already closed progress for the
                        // single response.
                        @Override
                        public void onComplete() {
                            //nothing to do here
                        }
                    });

        }
    }

    //Save Details Api
    @Override
    public void uploadSaveDetailsData(uploadSaveSamplerDetails list, String nMasterGroupId, String stackno) {
        // Sends one sampler detail record by passing each getter of list as a separate positional
        // argument, followed by stackno, nMasterGroupId, the case type and a literal true. list
        // must not be null, because its getters are read before the request is made.
        if (view != null) {
            view.showProgressfinal("Uploading Details");
            // Argument position is the only link to the service's parameters. For example,
            // inserting a value before getsLotNo would shift every later value into the wrong
            // slot. stackno and nMasterGroupId come from this method's arguments, separate from
            // the getsStackNo and getnMasterGroupId values of list sent earlier.
            saveSamplerDetailsApiService.getSaveSamplerDetails(
                    list.getnGroupId(),
                    list.getsLotNo(),
                    list.getnNoOfSampleBags(),
                    list.getsCollectedBy(),
                    list.getnLabId(),
                    list.getsSampleRefNo(),
                    list.getsPackingDetails(),
                    list.getnLastUpdatedUserId(),
                    list.getdLastUpdatedDate(),
                    list.getdSamplingDate(),
                    list.getnBagWeight(),
                    list.getnNoOfBags(),
                    list.getsPurposeOfStorage(),
                    list.getnSampleVolumeId(),
                    list.getdCreatedDate(),
                    list.getdSamplingDispDate(),
                    list.getsQATag(),
                    list.getsStackNo(),
                    list.getsStackingCondition(),
                    list.getdSampleRetainedDate(),
                    list.getsCADNo(),
                    list.getnQCType(),
                    list.getnRevalidationCounter(),
                    list.getnMasterGroupId(),
                    list.getsLABPlace(),
                    list.getdSampleReceiptatLab(),
                    list.getsSampleDrawnby(),
                    list.getsSealno(),
                    list.getsSamplingPlace(),
                    list.getsSamplingType(),
                    list.getScommodityType(),
                    list.getISdiggingdone(),
                    list.getCaseid(),
                    list.getInquiryid(),
                    list.getBankname(),
                    list.getBranch(),
                    list.getClientname(),
                    list.getClientcode(),
                    list.getSamplqt(),
                    list.getUnitofm(),
                    list.getStackNOnlineSampling(),
                    list.getStackNOnlineWise(),
                    list.getWarehousename(),
                    list.getWarehousecode(),
                    list.getsSamplingAssignType(),
                    list.getSamplingqtin(),
                    list.getSealtypefor(),
                    list.getBagestatefor(),
                    list.getIcsstatefor(),
                    list.getCommodity(),
                    list.getCommodityCode(),
                    stackno,
                    nMasterGroupId,
                    list.getCaseType(),
                    true
            )
                    .subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SaveDetailsResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Tracked so that rxUnsubscribe can cancel the save.
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(SaveDetailsResponse response) {
                            // The user sees the response's msg; a null response gets a fixed
                            // fallback text instead.
                            if (response != null) {
                                Log.e("SSD resp>>", "SaveSamplerDetails" + response.getMsg());
                                view.dismissProgressfinal(response.getMsg());
                            } else {
                                Log.e("resp", "null");
                                view.dismissProgressfinal("Didn't get response from server for saving details");
                            }
                        }

                        //here when error
                        @Override
                        public void onError(Throwable e) {
                            // Prints the stack trace and logs the message under its own tag, then
                            // reports the message to the view.
                            e.printStackTrace();
                            Log.e("errorSSD resp>>", "SaveSamplerDetails" + e.getMessage());
                            view.dismissProgressfinal(e.getMessage());
                            String error = e.getMessage();
                        }

                        @Override
                        public void onComplete() {
                            //nothing to do here
                        }
                    });
        }
    }

    //Uploading Samples Images with parcel Images
    @Override
    public void uplodSamplesImageResultsFromNetwork(String loginNo, String samplerGroupId, String lotNo, String blobRefNo, String parcel_image_id, String caseno, String checkflag, String file_size, File file) {
        // Uploads a sample image with eight text parts. It mirrors the commodity upload, but runs
        // on the io scheduler and carries parcel_image_id in place of the commodity fields.
        if (view != null) {
            view.showProgressfinal("Uploading Sample Images");
            // create partfile from file
            // create RequestBody instance from file
            MultipartBody.Part signImage = null;
            // The local body names differ from the parameter names (samplerGroupId becomes
            // samplerIdBody, for example), so check the pairing when editing.
            RequestBody loginNoBody = RequestBody.create(
                    MediaType.parse("text/plain"), loginNo);
            RequestBody samplerIdBody = RequestBody.create(
                    MediaType.parse("text/plain"), samplerGroupId);
            RequestBody lotNobody = RequestBody.create(
                    MediaType.parse("text/plain"), lotNo);
            RequestBody blobRefNoBody = RequestBody.create(
                    MediaType.parse("text/plain"), blobRefNo);
            RequestBody parcelImageIdBody = RequestBody.create(
                    MediaType.parse("text/plain"), parcel_image_id);
            RequestBody caseNoBody = RequestBody.create(
                    MediaType.parse("text/plain"), caseno);
            RequestBody checkFlagBody = RequestBody.create(
                    MediaType.parse("text/plain"), checkflag);
            RequestBody fileSizeBody = RequestBody.create(
                    MediaType.parse("text/plain"), file_size);
            // A null file leaves the part null. Otherwise the part is sent under the field name
            // signature_pic, the same name the signature upload uses.
            if (file != null) {
                RequestBody requestFile = RequestBody.create(
                        MediaType.parse("image/*"), file);
                // MultipartBody.Part is used to send also the actual parcelImage file name
                signImage = MultipartBody.Part.createFormData("signature_pic", file.getName(), requestFile);
            }
            // Nine positional arguments with the image last; the response is read as
            // SaveSignatureImagesResponse, the same type the signature upload uses.
            saveSamplesImageApiService.uploadSamplesImageDetails(
                    loginNoBody, samplerIdBody, lotNobody, blobRefNoBody,
                    parcelImageIdBody, caseNoBody, checkFlagBody, fileSizeBody,
                    signImage)

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SaveSignatureImagesResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(SaveSignatureImagesResponse response) {
                            //Hit NEXT when you get RESPONSE
                            if (response != null) {
                                // Rechecked because the view may have been cleared while the
                                // upload ran.
                                if (view != null) {
                                    Log.e("resp", "" + response.getStatus());
                                    view.dismissProgressfinal(response.getMsg());
                                }
                            } else {
                                if (view != null) {
                                    Log.e("resp", "null");
                                    view.dismissProgressfinal("Didn't get response for sample images upload");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.e("resp", "" + e.getMessage());
                            view.dismissProgressfinal(e.getMessage());

                        }

                        @Override
                        public void onComplete() {
                            //nothing to do here

                        }
                    });

        }
    }

    //Uploading Signature Image
    @Override
    public void uplodSignatureImageResultsFromNetwork(String loginNo, String samplerGroupId, String lotNo, String blobRefNo, String sign_id, String caseno, String checkflag, String file_size, File file) {
        // Uploads a signature image with the same eight kinds of text part as the sample upload,
        // with sign_id in place of parcel_image_id.
        if (view != null) {
            // create partfile from file
            // create RequestBody instance from file
            view.showProgressfinal("Uploading Signature");
            // Stays null when file is null, and is then passed as the first argument of the
            // service call.
            MultipartBody.Part signImage = null;
            RequestBody loginNoBody = RequestBody.create(
                    MediaType.parse("text/plain"), loginNo);
            RequestBody samplerIdBody = RequestBody.create(
                    MediaType.parse("text/plain"), samplerGroupId);
            RequestBody lotNobody = RequestBody.create(
                    MediaType.parse("text/plain"), lotNo);
            RequestBody blobRefNoBody = RequestBody.create(
                    MediaType.parse("text/plain"), blobRefNo);
            RequestBody signIdBody = RequestBody.create(
                    MediaType.parse("text/plain"), sign_id);
            RequestBody caseNoBody = RequestBody.create(
                    MediaType.parse("text/plain"), caseno);
            RequestBody checkFlagBody = RequestBody.create(
                    MediaType.parse("text/plain"), checkflag);
            RequestBody fileSizeBody = RequestBody.create(
                    MediaType.parse("text/plain"), file_size);
            if (file != null) {
                RequestBody requestFile = RequestBody.create(
                        MediaType.parse("image/*"), file);
                // MultipartBody.Part is used to send also the actual signature image file name
                signImage = MultipartBody.Part.createFormData("signature_pic", file.getName(), requestFile);
            }

            // The order differs from the sample upload: the image part comes first and the case
            // number last, after the file size. This order must match the service's parameters
            // exactly.
            saveSignatureImageApiService.uploadSignatureImageDetails(
                    signImage, loginNoBody, samplerIdBody, lotNobody,
                    blobRefNoBody, signIdBody, checkFlagBody, fileSizeBody,
                    caseNoBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SaveSignatureImagesResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(SaveSignatureImagesResponse response) {
                            //Hit NEXT when you get RESPONSE
                            if (response != null) {
                                if (view != null) {
                                    // Progress is closed with the server's msg before the status
                                    // is logged.
                                    view.dismissProgressfinal(response.getMsg());
                                    Log.e("resp", "" + response.getStatus());
                                }
                            } else {
                                if (view != null) {
                                    Log.e("resp", "null");
                                    view.dismissProgressfinal("Didn't get response from server for signature");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.e("resp", "" + e.getMessage());
                            view.dismissProgressfinal(e.getMessage());
                            String error = e.getMessage();
                        }

                        @Override
                        public void onComplete() {
                            //nothing to do here

                        }
                    });

        }
    }

    //Uploading Stack Images Data
    @Override
    public void uploadstackImagesdetails(String sata_Stack_Pkid, String data_stack_no, String data_stack_imageId, String blob_ref_no, String data_group_id, String case_no, String check_flag, String file_size,  String data_stack_keyid, MultipartBody.Part stackImage) {
        // Uploads one stack image whose multipart file part the caller has already built, so this
        // method only wraps the nine text values; stackImage is passed on as given, including
        // null.
        if (view != null) {
            view.showProgressfinal("Uploading Stack Images");
            // create RequestBody instances from the text fields

             RequestBody data_stack_PkidBody = RequestBody.create(
                    MediaType.parse("text/plain"), sata_Stack_Pkid);
            // The bodies are created in a different order than they are sent. The call below fixes
            // the order: pkid, stack no, image id, blob ref, group id, case no, check flag, file
            // size, key id, then the image.
            RequestBody data_stack_noBody = RequestBody.create(
                    MediaType.parse("text/plain"), data_stack_no);
            RequestBody blob_ref_noBody = RequestBody.create(
                    MediaType.parse("text/plain"), blob_ref_no);
            RequestBody data_group_idBody = RequestBody.create(
                    MediaType.parse("text/plain"), data_group_id);
            RequestBody case_noBody = RequestBody.create(
                    MediaType.parse("text/plain"), case_no);
            RequestBody check_flagBody = RequestBody.create(
                    MediaType.parse("text/plain"), check_flag);
            RequestBody data_stack_imageIdBody = RequestBody.create(
                    MediaType.parse("text/plain"), data_stack_imageId);
            RequestBody data_stack_keyidBody = RequestBody.create(
                    MediaType.parse("text/plain"), data_stack_keyid);
            RequestBody file_sizeBody = RequestBody.create(
                    MediaType.parse("text/plain"), file_size);

            // Runs on the io scheduler and reports through dismissProgressfinal like the other
            // uploads.
            saveStackImagesApiService.uploadStackImagesDetails(
                    data_stack_PkidBody, data_stack_noBody, data_stack_imageIdBody, blob_ref_noBody,
                    data_group_idBody, case_noBody, check_flagBody, file_sizeBody,
                    data_stack_keyidBody, stackImage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SaveStackImagesResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        // Rechecked because the view may have been cleared while the upload ran.
                        @Override
                        public void onNext(SaveStackImagesResponse response) {
                            //Hit NEXT when you get RESPONSE
                            if (response != null) {
                                if (view != null) {
                                    Log.e("resp", "" + response.getStatus());
                                    view.dismissProgressfinal(response.getMsg());
                                }
                            } else {
                                if (view != null) {
                                    Log.e("resp", "null");
                                    view.dismissProgressfinal("Didn't get response fro server for Stack Images");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.e("resp", "" + e.getMessage());
                            view.dismissProgressfinal(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            //nothing to do here

                        }
                    });

        }
    }

    //Uploading Stack Layer Images Data
    @Override
    public void uploadstackImagesLayerdetails(String sata_Stack_Pkid, String data_stack_layerno,String data_stack_imageId, String blob_ref_no,  String data_group_id,String case_no,String check_flag,String file_size, String data_stack_keyid, MultipartBody.Part stackImage) {
        // Same shape as uploadstackImagesdetails, but sent through the layer service, with the
        // layer number in the slot that carries the stack number there.
        if (view != null) {
            view.showProgressfinal("Uploading Layer Images");
            // create RequestBody instances from the text fields

            RequestBody data_stack_PkidBody = RequestBody.create(
                    MediaType.parse("text/plain"), sata_Stack_Pkid);
            // The layer number body goes in second position in the call below, right after the
            // pkid.
            RequestBody data_stack_layernoBody = RequestBody.create(
                    MediaType.parse("text/plain"), data_stack_layerno);
            RequestBody blob_ref_noBody = RequestBody.create(
                    MediaType.parse("text/plain"), blob_ref_no);
            RequestBody data_group_idBody = RequestBody.create(
                    MediaType.parse("text/plain"), data_group_id);
            RequestBody case_noBody = RequestBody.create(
                    MediaType.parse("text/plain"), case_no);
            RequestBody check_flagBody = RequestBody.create(
                    MediaType.parse("text/plain"), check_flag);
            RequestBody data_stack_imageIdBody = RequestBody.create(
                    MediaType.parse("text/plain"), data_stack_imageId);
            RequestBody data_stack_keyidBody = RequestBody.create(
                    MediaType.parse("text/plain"), data_stack_keyid);
            RequestBody file_sizeBody = RequestBody.create(
                    MediaType.parse("text/plain"), file_size);

            // The layer service's method has the same name and response type as the stack
            // service's, so these callbacks match the stack upload except for the fallback text.
            saveStackLayerImagesApiService.uploadStackImagesDetails(
                    data_stack_PkidBody, data_stack_layernoBody, data_stack_imageIdBody, blob_ref_noBody,
                    data_group_idBody, case_noBody, check_flagBody, file_sizeBody,
                    data_stack_keyidBody, stackImage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<SaveStackImagesResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        // A null body gets a layer-specific fallback message, so the user can tell
                        // which upload returned nothing.
                        @Override
                        public void onNext(SaveStackImagesResponse response) {
                            //Hit NEXT when you get RESPONSE
                            if (response != null) {
                                if (view != null) {
                                    Log.e("resp", "" + response.getStatus());
                                    view.dismissProgressfinal(response.getMsg());
                                }
                            } else {
                                if (view != null) {
                                    Log.e("resp", "null");
                                    view.dismissProgressfinal("Didn't get response from server for Layer Images");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            Log.e("resp", "" + e.getMessage());
                            view.dismissProgressfinal(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            //nothing to do here

                        }
                    });

        }
    }

}
