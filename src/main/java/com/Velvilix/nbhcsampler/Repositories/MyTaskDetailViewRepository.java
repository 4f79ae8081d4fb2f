/*
 * Declares what the task detail repository offers. Laboratory and stack lookups each come as three
 * methods: a combined result method, a memory-only method and a network-only method. Sampler
 * details and signature images pair a combined method with a network method. The commodity and
 * stack image uploads each have a single method.
 */
package com.Velvilix.nbhcsampler.Repositories;

import com.Velvilix.nbhcsampler.PojoClasses.GetLaboratoryDetail;
import com.Velvilix.nbhcsampler.PojoClasses.GetStackOnWarehouseDetail;
import com.Velvilix.nbhcsampler.PojoClasses.SaveCommodityImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveDetailsResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveSignatureImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.SaveStackImagesResponse;
import com.Velvilix.nbhcsampler.PojoClasses.uploadSaveSamplerDetails;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Interface definition for the operations that can be done with a repository.
 */
public interface MyTaskDetailViewRepository {
    /**
     * The lab lookup takes no arguments. The combined method is expected to merge the memory and
     * network results.
     */
    Observable<List<GetLaboratoryDetail>> getLabResultData();
    Observable<List<GetLaboratoryDetail>> getLabResultsFromMemory();
    Observable<List<GetLaboratoryDetail>> getLabResultsFromNetwork();

    /**
     * The stack lookups take two String identifiers passed by position.
     */
    Observable<List<GetStackOnWarehouseDetail>> getStackResultData(String warehouseStackId,String wareHouseId);
    Observable<List<GetStackOnWarehouseDetail>> getStackResultsFromMemory(String warehouseStackId,String wareHouseId);
    /**
     * The parameter names here list wareHouseId first, unlike the other two stack methods.
     * Implementations receive the values by position only.
     */
    Observable<List<GetStackOnWarehouseDetail>> getStackResultsFromNetwork(String wareHouseId,String warehouseStackId);

    /**
     * callerDate and sampleLabel are passed beside the payload object rather than taken from it.
     */
    Observable<SaveDetailsResponse> uplodSaveSamplerDetailsResultData(uploadSaveSamplerDetails uploadSaveSamplerDetails, String callerDate, String sampleLabel);
    Observable<SaveDetailsResponse> uplodSaveSamplerDetailsResultsFromNetwork(uploadSaveSamplerDetails uploadSaveSamplerDetails, String callerDate, String sampleLabel);

    /**
     * The signature file is a plain File, so the implementation builds the multipart part itself.
     */
    Observable<SaveSignatureImagesResponse> uplodSignatureImageResultData(String ickCaseID, String ickcomments, String ickimagetype, String ickisFromLoan, String ickLabId, String ickLotNo, String ickModifiedBy, String ickstatusId, File signatureImageFile);
    Observable<SaveSignatureImagesResponse> uplodSignatureImageResultsFromNetwork(String ickCaseID, String ickcomments, String ickimagetype, String ickisFromLoan, String ickLabId, String ickLotNo, String ickModifiedBy, String ickstatusId, File signatureImageFile);

    Observable<SaveCommodityImagesResponse> uplodCommodityImageeResultData(String snpmajorsamplingno, String snpicsno, String snpbasecamp, String snpagencycode, String snpuserid, String snpisOnline, String snpModifiedBy, String snpcaseId, File commodityImageFile);

    /**
     * Unlike the File-based uploads, these two take an already built MultipartBody.Part for the
     * image.
     */
    Observable<SaveStackImagesResponse> uploadstackImagesdetails(String ckcaseID, String cksamlplingtag, String cksamplingtype, String cksampleqt, String cklabid, String ckunitofmeasurement, String ckuserid, String ckisonline, String ckstacksno, MultipartBody.Part stackImagesCoomodity);
    Observable<SaveStackImagesResponse> uploadstackImagesLayerdetails(String ckcaseID, String cksamlplingtag, String cksamplingtype, String cksampleqt, String cklabid, String ckunitofmeasurement, String ckuserid, String ckisonline, String ckstacksno, MultipartBody.Part stackImagesCoomodity);
}
