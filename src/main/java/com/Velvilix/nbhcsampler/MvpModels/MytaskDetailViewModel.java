/*
 * Model for the task detail screen that forwards each call, one to one, to the
 * MyTaskDetailViewRepository passed to its constructor, and returns that repository's Observable.
 * Two reads fetch laboratories and the stacks for a warehouse and client. The other calls upload
 * sampler details, signature and commodity images (given as a File), and stack and stack-layer
 * images (given as a ready MultipartBody.Part). No state beyond the repository reference is kept,
 * so any required call order comes from the repository or server rather than from here.
 */
package com.Velvilix.nbhcsampler.MvpModels;

import com.Velvilix.nbhcsampler.MvpInterfaces.MyTaskDetailViewActivityMVP;
import com.Velvilix.nbhcsampler.PojoClasses.GetLaboratoryDetail;
import com.Velvilix.nbhcsampler.PojoClasses.GetStackOnWarehouseDetail;
import com.Velvilix.nbhcsampler.PojoClasses.SaveCommodityImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveDetailsResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveSignatureImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveStackImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.uploadSaveSamplerDetails;
import com.Velvilix.nbhcsampler.Repositories.MyTaskDetailViewRepository;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class MytaskDetailViewModel implements MyTaskDetailViewActivityMVP.MytaskdetailviewModel {

    /**
     * Only dependency; it is set once in the constructor and every method goes through it.
     */
    private MyTaskDetailViewRepository myTaskDetailViewRepository;

    public MytaskDetailViewModel(MyTaskDetailViewRepository myTaskDetailViewRepository) {
        this.myTaskDetailViewRepository = myTaskDetailViewRepository;
    }

    @Override
    public Observable<List<GetLaboratoryDetail>> getlabs() {
        return myTaskDetailViewRepository.getLabResultData();
    }

    /**
     * Warehouse and client ids reach the repository unchanged, and the stack list is emitted
     * exactly as the repository produces it.
     */
    @Override
    public Observable<List<GetStackOnWarehouseDetail>> getStocks(String warehouseId, String clientId) {
        return myTaskDetailViewRepository.getStackResultData(warehouseId,clientId);
    }

    @Override
    public Observable<SaveDetailsResponse> uplodSaveSamplerDetailsResultData(uploadSaveSamplerDetails uploadSaveSamplesDetails, String Caseid, String Saveassigneelat) {
        return myTaskDetailViewRepository.uplodSaveSamplerDetailsResultData(uploadSaveSamplesDetails,Caseid,Saveassigneelat);
    }

    /**
     * The File is passed on untouched, together with the case, input, lab and preparation ids and
     * the assignee latitude and longitude as strings.
     */
    @Override
    public Observable<SaveSignatureImagesResponse> uplodSignatureImageResultData(String Caseid, String InputId, String LabAssigneeId, String LabId, String SamplePreparationId, String SamplePreparationLaboratoryID, String Saveassigneelat, String SaveAssigneelng, File file) {
        return myTaskDetailViewRepository.uplodSignatureImageResultData(Caseid,InputId,LabAssigneeId,LabId,SamplePreparationId,SamplePreparationLaboratoryID,Saveassigneelat,SaveAssigneelng,file);
    }

    @Override
    public Observable<SaveCommodityImagesResponse> uplodCommodityImageeResultData(String Caseid, String InputId, String LabAssigneeId, String LabId, String SamplePreparationId, String SamplePreparationLaboratoryID, String Saveassigneelat, String SaveAssigneelng, File file) {
        return myTaskDetailViewRepository.uplodCommodityImageeResultData(Caseid,InputId,LabAssigneeId,LabId,SamplePreparationId,SamplePreparationLaboratoryID,Saveassigneelat,SaveAssigneelng,file);
    }

    /**
     * Stack uploads differ from the File-based ones: the caller must already have built the
     * MultipartBody.Part, and location arrives as one coordinates string rather than as separate
     * latitude and longitude.
     */
    @Override
    public Observable<SaveStackImagesResponse> uploadstackImagesdetails(String Caseid, String remark, String TaskType, String coordinates, String InputId, String LabAssigneeId, String LabId, String SamplePreparationId, String SamplePreparationLaboratoryID, MultipartBody.Part file) {
        return myTaskDetailViewRepository.uploadstackImagesdetails(Caseid,remark,TaskType,coordinates,InputId,LabAssigneeId,LabId,SamplePreparationId,SamplePreparationLaboratoryID,file);
    }

    /**
     * Same parameters as uploadstackImagesdetails, but routed to the repository's
     * uploadstackImagesLayerdetails, so layer images use a separate repository call and result
     * stream.
     */
    @Override
    public Observable<SaveStackImagesResponse> uploadstackImagesLayersdetails(String Caseid, String remark, String TaskType, String coordinates, String InputId, String LabAssigneeId, String LabId, String SamplePreparationId, String SamplePreparationLaboratoryID, MultipartBody.Part file) {
        return myTaskDetailViewRepository.uploadstackImagesLayerdetails(Caseid,remark,TaskType,coordinates,InputId,LabAssigneeId,LabId,SamplePreparationId,SamplePreparationLaboratoryID,file);
    }



}
