/*
 * Serves laboratory and stack lookups and sends sampler details and images to their services. The
 * two lookups call their memory method first and fall back to the network through switchIfEmpty.
 * They share one timestamp, so a miss on either one restarts the 20 s window for both. The save
 * and upload methods go straight to their services. The multipart methods wrap each String
 * argument in a text/plain RequestBody and add one image part, which is either built here from a
 * File or passed in ready-made. The only state is the two lists and the timestamp.
 */
package com.Velvilix.nbhcsampler.Repositories;

import com.Velvilix.nbhcsampler.PojoClasses.GetLaboratoryDetail;
import com.Velvilix.nbhcsampler.PojoClasses.GetStackOnWarehouseDetail;
import com.Velvilix.nbhcsampler.PojoClasses.SaveCommodityImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveDetailsResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveSignatureImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveStackImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.uploadSaveSamplerDetails;
import com.Velvilix.nbhcsampler.http.GetLaboratoryDetailsApiService;
import com.Velvilix.nbhcsampler.http.GetStackOnWarehouseDetailsApiService;
import com.Velvilix.nbhcsampler.http.SaveCommodityImageApiService;
import com.Velvilix.nbhcsampler.http.SaveSamplerDetailsApiService;
import com.Velvilix.nbhcsampler.http.SaveSamplesImageApiService;
import com.Velvilix.nbhcsampler.http.SaveSignatureImageApiService;
import com.Velvilix.nbhcsampler.http.SaveStackImagesApiService;
import com.Velvilix.nbhcsampler.http.SaveStackLayerImagesApiService;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Because of memory cache, second and other calls to repository’s getResultData() won’t go to network while the cache holds results.
 * They will just get results from memory.
 * The timeout is set to 20000 milliseconds.
 * After it expires, results are considered invalid by isUpToDate(), so they will be loaded from network.
 */
public class MyTaskDetailViewMemoryRepository implements MyTaskDetailViewRepository {
    /**
     * 20 * 1000 gives 20000 ms. The freshness check uses a strict less-than, so exactly 20000 ms
     * after the timestamp counts as stale.
     */
    private static final long STALE_MS = 20 * 1000;

    /**
     * Each field holds one service per endpoint. All of them are set once in the constructor and
     * never reassigned.
     */
    private GetLaboratoryDetailsApiService getLaboratoryDetailsApiService;
    private GetStackOnWarehouseDetailsApiService getStackOnWarehouseDetailsApiService;
    private SaveSamplerDetailsApiService saveSamplerDetailsApiService;
    private SaveSignatureImageApiService saveSignatureImageApiService;
    private SaveCommodityImageApiService saveCommodityImageApiService;
    private SaveStackImagesApiService saveStackImagesApiService;
    private SaveSamplesImageApiService saveSamplesImageApiService;
    private SaveStackLayerImagesApiService saveStackLayerImagesApiService;
    /**
     * Only ever cleared in the code shown, never filled, so while empty the memory path falls back
     * to the network.
     */
    private List<GetStackOnWarehouseDetail> getStackOnWarehouseDetailList;
    /**
     * Like the stack list, this list is only cleared in the code shown, never filled, so the lab
     * memory path also ends up on the network.
     */
    private List<GetLaboratoryDetail> getLaboratoryDetailList;


    /**
     * This is a timeStamp for in memory cache.
     * If stored time stamp is more then 20000ms ago then as per STALE_MS constant,
     * isUpToDate() will return false
     * and repository will fetch data from remote dataSource
     */
    private long timestamp;

    /**
     * Takes all eight services in a fixed positional order. Callers must pass them in this order,
     * because several share no type-based check beyond their own interface.
     */
    public MyTaskDetailViewMemoryRepository(GetLaboratoryDetailsApiService getLaboratoryDetailsApiService, GetStackOnWarehouseDetailsApiService getStackOnWarehouseDetailsApiService, SaveSamplerDetailsApiService saveSamplerDetailsApiService, SaveSignatureImageApiService saveSignatureImageApiService, SaveCommodityImageApiService saveCommodityImageApiService, SaveStackImagesApiService saveStackImagesApiService, SaveSamplesImageApiService saveSamplesImageApiService, SaveStackLayerImagesApiService saveStackLayerImagesApiService) {
        this.getLaboratoryDetailsApiService = getLaboratoryDetailsApiService;
        this.getStackOnWarehouseDetailsApiService = getStackOnWarehouseDetailsApiService;
        this.saveSamplerDetailsApiService = saveSamplerDetailsApiService;
        this.saveSignatureImageApiService = saveSignatureImageApiService;
        this.saveCommodityImageApiService = saveCommodityImageApiService;
        this.saveStackImagesApiService = saveStackImagesApiService;
        this.saveSamplesImageApiService = saveSamplesImageApiService;
        this.saveStackLayerImagesApiService = saveStackLayerImagesApiService;
        // The clock starts at construction, but both lists start empty, so the first lookups still
        // go to the network.
        timestamp = System.currentTimeMillis();
        getStackOnWarehouseDetailList = new ArrayList<>();
        // The lists are created here so the isEmpty and clear calls in the memory methods never
        // meet a null field.
        getLaboratoryDetailList = new ArrayList<>();

    }

    /**
     * Example: with timestamp at 1000 ms, a call at 15000 ms gives 14000 < 20000 and returns true.
     * A call at 21000 ms gives 20000, which is not below the limit, and returns false.
     */
    public boolean isUpToDate() {
        return System.currentTimeMillis() - timestamp < STALE_MS;
    }


    /**
     * Implements the interface method whose parameters are declared as (wareHouseId,
     * warehouseStackId). Callers bind by position, so the first argument arrives here as
     * warehouseStackId.
     */
    @Override
    public Observable<List<GetStackOnWarehouseDetail>> getStackResultsFromNetwork(String warehouseStackId, String wareHouseId) {
        // Passes wareHouseId first and warehouseStackId second, the reverse of this method's own
        // parameter order.
        return getStackOnWarehouseDetailsApiService.getStackDetails(wareHouseId, warehouseStackId);
    }

    /**
     * Is there avaialable cache
     */
    @Override
    public Observable<List<GetStackOnWarehouseDetail>> getStackResultsFromMemory(String warehouseStackId, String wareHouseId) {
        // When fresh and not empty, this emits the list itself as one item; an empty list falls
        // back to the network through switchIfEmpty.
        if (isUpToDate() && !getStackOnWarehouseDetailList.isEmpty()) {
            return Observable.fromArray(getStackOnWarehouseDetailList);
        } else {
            // Need to refresh results? Update timestamp and return empty Observable to fallback to network.
            timestamp = System.currentTimeMillis();
            // The timestamp is reset before this empty return; an empty list still falls back to
            // the network.
            getStackOnWarehouseDetailList.clear();
            // Because the timestamp is shared, this reset also moves the freshness window that
            // getLabResultsFromMemory checks.
            return Observable.empty();
        }
    }

    @Override
    public Observable<List<GetStackOnWarehouseDetail>> getStackResultData(String warehouseStackId, String wareHouseId) {
        // Both calls run when this method is called, not when it is subscribed: freshness is
        // judged at assembly and the network Observable is built every time. The network
        // Observable is only subscribed if the memory Observable completes without emitting.
        return getStackResultsFromMemory(warehouseStackId, wareHouseId).switchIfEmpty(getStackResultsFromNetwork( warehouseStackId, wareHouseId));
    }

    // below code for getLaboratory Detail Repository

    @Override
    public Observable<List<GetLaboratoryDetail>> getLabResultsFromNetwork() {
        // Takes no arguments and returns the service Observable unchanged. Nothing here stores its
        // result in getLaboratoryDetailList.
        return getLaboratoryDetailsApiService.getLabDetails();
    }

    /**
     * Is there avaialable cache
     */
    @Override
    public Observable<List<GetLaboratoryDetail>> getLabResultsFromMemory() {
        // Same rule as the stack cache: while fresh and not empty, the list is emitted and the
        // network is skipped.
        if (isUpToDate() && !getLaboratoryDetailList.isEmpty()) {
            return Observable.fromArray(getLaboratoryDetailList);
        } else {
            // Need to refresh results? Update timestamp and return empty Observable to fallback to network.
            timestamp = System.currentTimeMillis();
            // Example: a lab miss at t = 0 resets the shared timestamp. A stack call at t = 5 s
            // then sees the window as fresh, but still falls back to the network because its list
            // is empty.
            getLaboratoryDetailList.clear();
            return Observable.empty();
        }
    }

    /**
     * As with the stack lookup, the memory check runs when this method is called, so a later
     * subscription does not re-check the freshness.
     */
    @Override
    public Observable<List<GetLaboratoryDetail>> getLabResultData() {
        // The network source is only subscribed when memory completes without items, that is after
        // the shared 20 s window has lapsed or while the cache is empty.
        return getLabResultsFromMemory().switchIfEmpty(getLabResultsFromNetwork());
    }


    /**
     * Sends the request straight to the service without touching the caches or the timestamp.
     */
    @Override
    public Observable<SaveDetailsResponse> uplodSaveSamplerDetailsResultsFromNetwork(uploadSaveSamplerDetails uploadSaveSamplerDetails, String callerDate, String sampleLabel) {
       // Every getter of the payload is passed positionally, so the order must match the service's
       // parameter list. The method's own sampleLabel goes before callerDate, and the caseType and
       // a literal true come last.
       return saveSamplerDetailsApiService.getSaveSamplerDetails(uploadSaveSamplerDetails.getnGroupId(),uploadSaveSamplerDetails.getsLotNo(),uploadSaveSamplerDetails.getnNoOfSampleBags(),uploadSaveSamplerDetails.getsCollectedBy(),uploadSaveSamplerDetails.getnLabId(),uploadSaveSamplerDetails.getsSampleRefNo(),uploadSaveSamplerDetails.getsPackingDetails(),uploadSaveSamplerDetails.getnLastUpdatedUserId(),uploadSaveSamplerDetails.getdLastUpdatedDate(),uploadSaveSamplerDetails.getdSamplingDate(),uploadSaveSamplerDetails.getnBagWeight(), uploadSaveSamplerDetails.getnNoOfBags(),uploadSaveSamplerDetails.getsPurposeOfStorage(),uploadSaveSamplerDetails.getnSampleVolumeId(),uploadSaveSamplerDetails.getdCreatedDate(),uploadSaveSamplerDetails.getdSamplingDispDate(),uploadSaveSamplerDetails.getsQATag(),uploadSaveSamplerDetails.getsStackNo(),uploadSaveSamplerDetails.getsStackingCondition(),uploadSaveSamplerDetails.getdSampleRetainedDate(),uploadSaveSamplerDetails.getsCADNo(),uploadSaveSamplerDetails.getnQCType(),uploadSaveSamplerDetails.getnRevalidationCounter(),uploadSaveSamplerDetails.getnMasterGroupId(),uploadSaveSamplerDetails.getsLABPlace(),uploadSaveSamplerDetails.getdSampleReceiptatLab(),uploadSaveSamplerDetails.getsSampleDrawnby(),uploadSaveSamplerDetails.getsSealno(),uploadSaveSamplerDetails.getsSamplingPlace(),uploadSaveSamplerDetails.getsSamplingType(),uploadSaveSamplerDetails.getScommodityType(),uploadSaveSamplerDetails.getISdiggingdone(),uploadSaveSamplerDetails.getCaseid(),uploadSaveSamplerDetails.getInquiryid(),uploadSaveSamplerDetails.getBankname(),uploadSaveSamplerDetails.getBranch(),uploadSaveSamplerDetails.getClientname(),uploadSaveSamplerDetails.getClientcode(),uploadSaveSamplerDetails.getSamplqt(),uploadSaveSamplerDetails.getUnitofm(),uploadSaveSamplerDetails.getStackNOnlineSampling(),uploadSaveSamplerDetails.getStackNOnlineWise(),uploadSaveSamplerDetails.getWarehousename(),uploadSaveSamplerDetails.getWarehousecode(),uploadSaveSamplerDetails.getsSamplingAssignType(),uploadSaveSamplerDetails.getSamplingqtin(),uploadSaveSamplerDetails.getSealtypefor(),uploadSaveSamplerDetails.getBagestatefor(),uploadSaveSamplerDetails.getIcsstatefor(),uploadSaveSamplerDetails.getCommodity(),uploadSaveSamplerDetails.getCommodityCode(),sampleLabel,callerDate,uploadSaveSamplerDetails.getCaseType(),true);
    }

    /**
     * Builds the same request twice. The second is subscribed only if the first completes without
     * emitting a response. If the first emits, one request is sent. If it errors, the error passes
     * through and the second is not subscribed.
     */
    @Override
    public Observable<SaveDetailsResponse> uplodSaveSamplerDetailsResultData(uploadSaveSamplerDetails uploadSaveSamplerDetails, String callerDate, String sampleLabel) {
        return uplodSaveSamplerDetailsResultsFromNetwork(uploadSaveSamplerDetails, callerDate,sampleLabel).switchIfEmpty(uplodSaveSamplerDetailsResultsFromNetwork(uploadSaveSamplerDetails, callerDate,sampleLabel));
    }

//  *****************************   Signature Image Repository * *******************************

    @Override
    public Observable<SaveSignatureImagesResponse> uplodSignatureImageResultsFromNetwork(String ickCaseID, String ickcomments, String ickimagetype, String ickisFromLoan, String ickLabId, String ickLotNo, String ickModifiedBy, String ickstatusId, File signatureImageFile) {
        // Each of these eight fields becomes its own text/plain RequestBody, so the service
        // receives them as separate multipart parts rather than a JSON body.
        RequestBody icksignatureCaseID = RequestBody.create(MediaType.parse("text/plain"), ickCaseID);
        RequestBody icksignaturecomments = RequestBody.create(MediaType.parse("text/plain"), ickcomments);
        RequestBody icksignatureimagetype = RequestBody.create(MediaType.parse("text/plain"), ickimagetype);
        RequestBody icksignatureisFromLoan = RequestBody.create(MediaType.parse("text/plain"), ickisFromLoan);
        RequestBody icksignatureLabId = RequestBody.create(MediaType.parse("text/plain"), ickLabId);
        RequestBody icksignatureLotNo = RequestBody.create(MediaType.parse("text/plain"), ickLotNo);
        RequestBody icksignatureModifiedBy = RequestBody.create(MediaType.parse("text/plain"), ickModifiedBy);
        RequestBody icksignaturestatusId = RequestBody.create(MediaType.parse("text/plain"), ickstatusId);


        // The image part stays null when no file is given, and that null is passed on to the
        // service as it is.
        MultipartBody.Part signatureFile = null;
        if (signatureImageFile != null) {
            RequestBody signatureFileBody = RequestBody.create(MediaType.parse("image/*"), signatureImageFile);

            // The part's form name is "signature_pic" and its filename is the File's own name, so
            // two files with the same name reach the server under the same filename.
            signatureFile = MultipartBody.Part.createFormData("signature_pic", signatureImageFile.getName(), signatureFileBody);
        }
       // Here the file part goes first and the ModifiedBy body precedes the LotNo body, which
       // differs from this method's parameter order. The service matches these arguments by
       // position.
       return saveSignatureImageApiService.uploadSignatureImageDetails(signatureFile,icksignatureCaseID, icksignaturecomments, icksignatureimagetype, icksignatureisFromLoan, icksignatureLabId, icksignatureModifiedBy, icksignatureLotNo, icksignaturestatusId);
    }

    @Override
    public Observable<SaveSignatureImagesResponse> uplodSignatureImageResultData(String ickCaseID, String ickcomments, String ickimagetype, String ickisFromLoan, String ickLabId, String ickLotNo, String ickModifiedBy, String ickstatusId, File signatureImageFile) {
        // Uses the same doubled pattern as the sampler details: the second upload is subscribed
        // only if the first completes without a response.
        return  uplodSignatureImageResultsFromNetwork(ickCaseID, ickcomments,ickimagetype,ickisFromLoan,ickLabId,ickLotNo,ickModifiedBy,ickstatusId,signatureImageFile).switchIfEmpty(uplodSignatureImageResultsFromNetwork(ickCaseID, ickcomments,ickimagetype,ickisFromLoan,ickLabId,ickLotNo,ickModifiedBy,ickstatusId,signatureImageFile));
    }


    // ***************************** Commodity Image Repository *******************************
    
    @Override
    public Observable<SaveCommodityImagesResponse> uplodCommodityImageeResultData(String snpmajorsamplingno, String snpicsno, String snpbasecamp, String snpagencycode, String snpuserid, String snpisOnline, String snpModifiedBy, String snpcaseId, File commodityImageFile) {
        // These eight text/plain bodies are built from the String arguments in their declared
        // order.
        RequestBody snpmajorsamplingnoimage = RequestBody.create(MediaType.parse("text/plain"), snpmajorsamplingno);
        RequestBody snpicsnoimage = RequestBody.create(MediaType.parse("text/plain"), snpicsno);
        RequestBody snpbasecampimage = RequestBody.create(MediaType.parse("text/plain"), snpbasecamp);
        RequestBody snpagencycodeimage = RequestBody.create(MediaType.parse("text/plain"), snpagencycode);
        RequestBody snpuseridimage = RequestBody.create(MediaType.parse("text/plain"), snpuserid);
        RequestBody snpisOnlineimage = RequestBody.create(MediaType.parse("text/plain"), snpisOnline);
        RequestBody snpModifiedByimage = RequestBody.create(MediaType.parse("text/plain"), snpModifiedBy);
        RequestBody snpcaseIdimage = RequestBody.create(MediaType.parse("text/plain"), snpcaseId);


        // The commodity file is optional: with a null File the service receives a null part.
        MultipartBody.Part commodityFileImage = null;
        if (commodityImageFile != null) {
            RequestBody commodityFileBodyImage = RequestBody.create(MediaType.parse("image/*"), commodityImageFile);

            // The form name here is "commodity_pic", and the filename comes from the File.
            commodityFileImage = MultipartBody.Part.createFormData("commodity_pic", commodityImageFile.getName(), commodityFileBodyImage);
        }
        // Unlike the signature upload, the file part is the last argument here, after the eight
        // text bodies.
        return saveCommodityImageApiService.uploadCommodityImageDetails(snpmajorsamplingnoimage, snpicsnoimage, snpbasecampimage, snpagencycodeimage, snpuseridimage, snpisOnlineimage, snpModifiedByimage, snpcaseIdimage,commodityFileImage);
    }

    // *****************************stack Image Saving repository **********************************


    @Override
    public Observable<SaveStackImagesResponse> uploadstackImagesdetails(String ckcaseID, String cksamlplingtag, String cksamplingtype, String cksampleqt, String cklabid, String ckunitofmeasurement, String ckuserid, String ckisonline, String ckstacksno, MultipartBody.Part stackImagesCoomodity) {
        // These nine text/plain bodies are built from the String arguments one for one.
        RequestBody ckcaseIDImages = RequestBody.create(MediaType.parse("text/plain"), ckcaseID);
        RequestBody cksamlplingtagImages = RequestBody.create(MediaType.parse("text/plain"), cksamlplingtag);
        RequestBody cksamplingtypeImages = RequestBody.create(MediaType.parse("text/plain"), cksamplingtype);
        RequestBody cksampleqtImages = RequestBody.create(MediaType.parse("text/plain"), cksampleqt);
        RequestBody cklabidImages = RequestBody.create(MediaType.parse("text/plain"), cklabid);
        RequestBody ckunitofmeasurementImages = RequestBody.create(MediaType.parse("text/plain"), ckunitofmeasurement);
        RequestBody ckuseridImages = RequestBody.create(MediaType.parse("text/plain"), ckuserid);
        RequestBody ckisonlineImages = RequestBody.create(MediaType.parse("text/plain"), ckisonline);
        RequestBody ckstacksnoImages = RequestBody.create(MediaType.parse("text/plain"), ckstacksno);




        // The caller builds the image part, including its form name and media type, and it is
        // passed through unchanged after the nine text bodies.
        return saveStackImagesApiService.uploadStackImagesDetails(ckcaseIDImages, cksamlplingtagImages, cksamplingtypeImages, cksampleqtImages, cklabidImages, ckunitofmeasurementImages, ckuseridImages, ckisonlineImages, ckstacksnoImages,stackImagesCoomodity);
    }


    /**
     * The fields and part handling are the same as uploadstackImagesdetails, but the request goes
     * to saveStackLayerImagesApiService instead.
     */
    @Override
    public Observable<SaveStackImagesResponse> uploadstackImagesLayerdetails(String ckcaseID, String cksamlplingtag, String cksamplingtype, String cksampleqt, String cklabid, String ckunitofmeasurement, String ckuserid, String ckisonline, String ckstacksno, MultipartBody.Part stackImagesCoomodity) {
        RequestBody ckcaseIDLayer = RequestBody.create(MediaType.parse("text/plain"), ckcaseID);
        RequestBody cksamlplingtagLayer = RequestBody.create(MediaType.parse("text/plain"), cksamlplingtag);
        RequestBody cksamplingtypeLayer = RequestBody.create(MediaType.parse("text/plain"), cksamplingtype);
        RequestBody cksampleqtLayer = RequestBody.create(MediaType.parse("text/plain"), cksampleqt);
        RequestBody cklabidLayer = RequestBody.create(MediaType.parse("text/plain"), cklabid);
        RequestBody ckunitofmeasurementLayer = RequestBody.create(MediaType.parse("text/plain"), ckunitofmeasurement);
        RequestBody ckuseridLayer = RequestBody.create(MediaType.parse("text/plain"), ckuserid);
        RequestBody ckisonlineLayer = RequestBody.create(MediaType.parse("text/plain"), ckisonline);
        RequestBody ckstacksnoLayer = RequestBody.create(MediaType.parse("text/plain"), ckstacksno);




        // The caller-built part is again the last argument, after the nine layer text bodies.
        return saveStackLayerImagesApiService.uploadStackImagesDetails(ckcaseIDLayer, cksamlplingtagLayer, cksamplingtypeLayer, cksampleqtLayer, cklabidLayer, ckunitofmeasurementLayer, ckuseridLayer, ckisonlineLayer, ckstacksnoLayer,stackImagesCoomodity);
    }
}
